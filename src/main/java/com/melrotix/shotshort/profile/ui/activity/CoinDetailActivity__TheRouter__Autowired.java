/*
 * Fills a CoinDetailActivity's sourcePageInfo field with the PageInfo that the router's parsers
 * return for the key of the same name. Objects of any other type, and null, are left alone.
 */
package com.melrotix.shotshort.profile.ui.activity;

import androidx.annotation.Keep;

import com.therouter.router.interceptor.AutowiredParser;

import com.melrotix.shotshort.common.bean.PageInfo;
import com.therouter.TheRouter;

@Keep
public class CoinDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(final Object object) {
        if(object instanceof CoinDetailActivity){
            final CoinDetailActivity instance = (CoinDetailActivity)object;
            // All parsers run, and each non-null result replaces the previous one, so the last
            // parser to return a value decides the field; if none returns a value, the field keeps
            // its current value.
            for(AutowiredParser item : TheRouter.getParserList()) {
                try {
                    Object v = item.parse("com.melrotix.shotshort.common.bean.PageInfo", object, new com.therouter.router.AutowiredItem("com.melrotix.shotshort.common.bean.PageInfo", "sourcePageInfo", 0, "", "com.melrotix.shotshort.profile.ui.activity.CoinDetailActivity", "sourcePageInfo", false, "No desc."));
                    if (v != null) {
                        instance.sourcePageInfo = (PageInfo) v;
                    }
                } catch (Exception e) {
                    // Exceptions are swallowed so later handlers still run. They are printed only
                    // when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
