/*
 * Fills a ContactUsActivity's sourcePageInfo field with the PageInfo that the router's parsers
 * return for that key. Objects of another type, and null, skip the whole body.
 */
package com.melrotix.shotshort.profile.ui.activity;

import androidx.annotation.Keep;

import com.therouter.router.interceptor.AutowiredParser;

import com.melrotix.shotshort.common.bean.PageInfo;
import com.therouter.TheRouter;

@Keep
public class ContactUsActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(final Object object) {
        if(object instanceof ContactUsActivity){
            final ContactUsActivity instance = (ContactUsActivity)object;
            // Each parser is queried, and a non-null result replaces any earlier one, so the final
            // parser that returns a value wins; if no parser returns a value, the field keeps what
            // it held.
            for(AutowiredParser item : TheRouter.getParserList()) {
                try {
                    Object v = item.parse("com.melrotix.shotshort.common.bean.PageInfo", object, new com.therouter.router.AutowiredItem("com.melrotix.shotshort.common.bean.PageInfo", "sourcePageInfo", 0, "", "com.melrotix.shotshort.profile.ui.activity.ContactUsActivity", "sourcePageInfo", false, "No desc."));
                    if (v != null) {
                        // A value of another type fails this cast, and the catch below handles the
                        // exception.
                        instance.sourcePageInfo = (PageInfo) v;
                    }
                } catch (Exception e) {
                    // The exception is kept from stopping the loop. The stack trace appears only
                    // when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
