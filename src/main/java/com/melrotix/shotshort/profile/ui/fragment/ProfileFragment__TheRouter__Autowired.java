/*
 * Fills ProfileFragment.userInfoService through TheRouter. Each registered AutowiredParser is
 * asked in turn to resolve an IUserinfoService for that field. A non-null result is assigned, so a
 * later parser's result replaces an earlier one. Targets that are not a ProfileFragment are left
 * untouched.
 */
package com.melrotix.shotshort.profile.ui.fragment;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ProfileFragment__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof ProfileFragment) {
            ProfileFragment sample = (ProfileFragment) target;
            for (AutowiredParser handler : TheRouter.getParserList()) {
                try {
                    Object field = handler.parse("com.melrotix.shotshort.common.contract.IUserinfoService",
            sample,
            new AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "userInfoService", 0, "", "com.melrotix.shotshort.profile.ui.fragment.ProfileFragment", "userInfoService", false, "No desc."));
                IUserinfoService service = (IUserinfoService) field;
                // A null result leaves whatever value the field already holds.
                if (service != null) sample.userInfoService = service;
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
