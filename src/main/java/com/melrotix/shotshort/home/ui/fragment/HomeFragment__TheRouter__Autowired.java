/*
 * Fills HomeFragment's userInfoService field through TheRouter. autowiredInject() asks each
 * registered AutowiredParser in turn to resolve the IUserinfoService route for the fragment. Each
 * non-null result is written to the field, so when several parsers succeed the last one wins, and
 * a null result leaves the field unchanged.
 */
package com.melrotix.shotshort.home.ui.fragment;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class HomeFragment__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION="1.2.2";

    public static void autowiredInject(Object owner) {
        // Owners that are not a HomeFragment, including null, are ignored without error.
        if (owner instanceof HomeFragment) {
            HomeFragment _t = (HomeFragment) owner;
            for (AutowiredParser handler : TheRouter.getParserList()) {
                try {
                    String route = "com.melrotix.shotshort.common.contract.IUserinfoService";
                    IUserinfoService target =  (IUserinfoService) handler.parse(route,
                      _t,
                      new AutowiredItem(
                        "com.melrotix.shotshort.common.contract.IUserinfoService",
                        "userInfoService",
                        0,
                        "",
                        "com.melrotix.shotshort.home.ui.fragment.HomeFragment",
                        "userInfoService",
                        false,
                        "No desc."
                      ));
                    // A null result means this parser did not resolve the route, so the field
                    // keeps whatever an earlier parser set.
                    if(target != null) {
                        _t.userInfoService = target;
                    }
                } catch (Exception e) {
                    // An exception from one handler is swallowed so the remaining handlers are
                    // still tried. The trace is printed only when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
