/*
 * Fills the googlePayService and userInfoService fields of a LimitChargeDialog by asking each of
 * TheRouter's registered parsers for a value keyed by the service interface name. A parser that
 * returns null leaves the field as it is, and because every parser runs in turn, a later non-null
 * result replaces an earlier one.
 */
package com.melrotix.shotshort.playet.ui.dialog;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LimitChargeDialog__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    public static void autowiredInject(Object target) {
        // Anything that is not a LimitChargeDialog, null included, falls through with no effect
        // and no error.
        if (target instanceof LimitChargeDialog) {
            LimitChargeDialog _target = (LimitChargeDialog) target;
            for (AutowiredParser _handler : TheRouter.getParserList()) {
                // Each field has its own try, so a failure on one still lets the other be set.
                // Exceptions are swallowed and printed only when TheRouter.isDebug() is true.
                try {
                    com.melrotix.shotshort.common.contract.IGooglePayService __result__googlePayService = (com.melrotix.shotshort.common.contract.IGooglePayService) _handler.parse("com.melrotix.shotshort.common.contract.IGooglePayService", _target, new AutowiredItem("com.melrotix.shotshort.common.contract.IGooglePayService", "googlePayService", 0, "", "com.melrotix.shotshort.playet.ui.dialog.LimitChargeDialog", "googlePayService", false, "No desc."));
                    // Null means the parser had nothing for this field, so the value set by an
                    // earlier parser or by the dialog itself is kept.
                    if (__result__googlePayService != null) {
                        _target.googlePayService = __result__googlePayService;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The cast sits inside the try, so a parser returning the wrong type is caught
                    // like any other failure.
                    com.melrotix.shotshort.common.contract.IUserinfoService __result__userInfoService = (com.melrotix.shotshort.common.contract.IUserinfoService) _handler.parse("com.melrotix.shotshort.common.contract.IUserinfoService", _target, new AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "userInfoService", 0, "", "com.melrotix.shotshort.playet.ui.dialog.LimitChargeDialog", "userInfoService", false, "No desc."));
                    if (__result__userInfoService != null) {
                        _target.userInfoService = __result__userInfoService;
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
