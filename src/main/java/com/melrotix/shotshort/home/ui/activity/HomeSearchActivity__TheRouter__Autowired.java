/*
 * Fills the route-supplied fields of a HomeSearchActivity. autowiredInject ignores any other
 * target type and passes the one sourcePageInfo field through every parser in TheRouter's list. A
 * parser's non-null result overwrites the field, so when several parsers answer, the last one in
 * the list wins. Parser exceptions are swallowed and printed only in debug mode.
 */
package com.melrotix.shotshort.home.ui.activity;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.bean.PageInfo;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import java.util.Iterator;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class HomeSearchActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    public HomeSearchActivity__TheRouter__Autowired() {
    }

    public static void autowiredInject(Object target) {
        HomeSearchActivity activity;
        if (target instanceof HomeSearchActivity) {
            activity = (HomeSearchActivity)target;
            // Each parser in the list gets its turn; a parser that returns null leaves the field
            // unchanged.
            Iterator iterator = TheRouter.getParserList().iterator();

            while(iterator.hasNext()) {
                AutowiredParser autowiredProvider = (AutowiredParser)iterator.next();

                try {
                    // The lookup key and the field name are both sourcePageInfo, and the requested
                    // type is PageInfo.
                    PageInfo pageInfo = (PageInfo)autowiredProvider.parse("com.melrotix.shotshort.common.bean.PageInfo", activity, new AutowiredItem("com.melrotix.shotshort.common.bean.PageInfo", "sourcePageInfo", 0, "", "com.melrotix.shotshort.home.ui.activity.HomeSearchActivity", "sourcePageInfo", false, "No desc."));
                    if (pageInfo != null) {
                        activity.sourcePageInfo = pageInfo;
                    }
                } catch (Exception e) {
                    // Failures never escape injection; outside debug mode they are silently
                    // dropped.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
