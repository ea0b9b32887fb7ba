/*
 * Fills three fields of a CoinStoreActivity from the router's parsers: the PageInfo under
 * sourcePageInfo, and the service objects under googlePayService and userInfoService. For each
 * parser, the three keys are tried in that order, each in its own try block, so one failing key
 * does not skip the others. Objects that are not a CoinStoreActivity are ignored.
 */
package com.melrotix.shotshort.profile.ui.activity;

import androidx.annotation.Keep;

import com.therouter.router.interceptor.AutowiredParser;

import com.melrotix.shotshort.common.bean.PageInfo;
import com.melrotix.shotshort.common.contract.IGooglePayService;
import com.melrotix.shotshort.common.contract.IUserinfoService;
import com.therouter.TheRouter;

@Keep
public class CoinStoreActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(final Object object) {
        if(object instanceof CoinStoreActivity){
            final CoinStoreActivity instance = (CoinStoreActivity)object;
            // Later parsers overwrite earlier non-null results field by field. Each field ends
            // with the last non-null value returned, or keeps its prior value if every parser
            // returned null or threw.
            for(AutowiredParser item : TheRouter.getParserList()) {
                try {
                    Object v = item.parse("com.melrotix.shotshort.common.bean.PageInfo", object, new com.therouter.router.AutowiredItem("com.melrotix.shotshort.common.bean.PageInfo", "sourcePageInfo", 0, "", "com.melrotix.shotshort.profile.ui.activity.CoinStoreActivity", "sourcePageInfo", false, "No desc."));
                    if (v != null) {
                        instance.sourcePageInfo = (PageInfo) v;
                    }
                } catch (Exception e) {
                    // Outside TheRouter.isDebug() mode, failures here are silent.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // Runs even when the PageInfo lookup above threw, because that exception was
                // caught inside its own block.
                try {
                    Object v = item.parse("com.melrotix.shotshort.common.contract.IGooglePayService", object, new com.therouter.router.AutowiredItem("com.melrotix.shotshort.common.contract.IGooglePayService", "googlePayService", 0, "", "com.melrotix.shotshort.profile.ui.activity.CoinStoreActivity", "googlePayService", false, "No desc."));
                    if (v != null) {
                        instance.googlePayService = (IGooglePayService) v;
                    }
                } catch (Exception e) {
                    // A failure here still lets the userInfoService lookup below run for this
                    // parser.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // The cast to IUserinfoService throws ClassCastException if the value is of
                // another type, and this block's catch absorbs it.
                try {
                    Object v = item.parse("com.melrotix.shotshort.common.contract.IUserinfoService", object, new com.therouter.router.AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "userInfoService", 0, "", "com.melrotix.shotshort.profile.ui.activity.CoinStoreActivity", "userInfoService", false, "No desc."));
                    if (v != null) {
                        instance.userInfoService = (IUserinfoService) v;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
