/*
 * Fills an ApplyCancelAccountActivity's entryPageInfo field with the PageInfo that the router's
 * parsers return for the key sourcePageInfo. The instanceof check makes the method ignore any
 * other object, including null.
 */
package com.melrotix.shotshort.profile.ui.activity;

import androidx.annotation.Keep;

import com.therouter.router.interceptor.AutowiredParser;

import com.melrotix.shotshort.common.bean.PageInfo;
import com.therouter.TheRouter;

@Keep
public class ApplyCancelAccountActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(final Object object) {
        if(object instanceof ApplyCancelAccountActivity){
            final ApplyCancelAccountActivity instance = (ApplyCancelAccountActivity)object;
            // Every parser is tried in turn, and each non-null result overwrites the field, so the
            // last parser that returns a value wins; null results leave the current value in
            // place.
            for(AutowiredParser item : TheRouter.getParserList()) {
                try {
                    Object v = item.parse("com.melrotix.shotshort.common.bean.PageInfo", object, new com.therouter.router.AutowiredItem("com.melrotix.shotshort.common.bean.PageInfo", "sourcePageInfo", 0, "", "com.melrotix.shotshort.profile.ui.activity.ApplyCancelAccountActivity", "sourcePageInfo", false, "No desc."));
                    if (v != null) {
                        // The field name differs from the key sourcePageInfo that is read above.
                        instance.entryPageInfo = (PageInfo) v;
                    }
                } catch (Exception e) {
                    // A failing handler is caught so the loop moves on to the next one. The stack
                    // trace prints only when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
