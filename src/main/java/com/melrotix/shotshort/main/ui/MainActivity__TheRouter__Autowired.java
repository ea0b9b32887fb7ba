package com.melrotix.shotshort.main.ui;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.contract.IDialogControlService;
import com.melrotix.shotshort.common.contract.IGooglePayService;
import com.melrotix.shotshort.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class MainActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    /**
     * 你的 TheRouter apt 版本
     */
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    /**
     * 注入 {@link com.melrotix.shotshort.main.ui.MainActivity} 的自动注入参数。
     */
    public static void autowiredInject(Object target) {
        // Any other type is ignored, so passing the wrong object does nothing.
        if (!(target instanceof MainActivity)) {
            return;
        }
        MainActivity targetT = (MainActivity) target;
        // Every registered parser is tried for every field. A later parser's non-null result
        // overwrites an earlier one, and a null result leaves the field unchanged.
        for (AutowiredParser handler : TheRouter.getParserList()) {
            // Each field has its own try, so one failed parse does not stop the others. Errors are
            // printed only when TheRouter is in debug mode.
            try {
                Object val = handler.parse("com.melrotix.shotshort.common.contract.IDialogControlService", target, new AutowiredItem("com.melrotix.shotshort.common.contract.IDialogControlService", "iDialogControlService", 0, "", "com.melrotix.shotshort.main.ui.MainActivity", "iDialogControlService", false, "No desc."));
                if (val != null) {
                    targetT.dialogControlService = (IDialogControlService) val;
                }
            } catch (Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            try {
                Object val = handler.parse("com.melrotix.shotshort.common.contract.IGooglePayService", target, new AutowiredItem("com.melrotix.shotshort.common.contract.IGooglePayService", "googlePayService", 0, "", "com.melrotix.shotshort.main.ui.MainActivity", "googlePayService", false, "No desc."));
                if (val != null) {
                    targetT.googlePayService = (IGooglePayService) val;
                }
            } catch (Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            try {
                Object val = handler.parse("com.melrotix.shotshort.common.contract.IUserinfoService", target, new AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "userInfoService", 0, "", "com.melrotix.shotshort.main.ui.MainActivity", "userInfoService", false, "No desc."));
                if (val != null) {
                    targetT.userInfoService = (IUserinfoService) val;
                }
            } catch (Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            try {
                // The value is cast to Integer. Any other type throws ClassCastException, which
                // the catch swallows, and the field keeps its previous value.
                Object val = handler.parse("int", target, new AutowiredItem("int", "currentTabPosition", 0, "", "com.melrotix.shotshort.main.ui.MainActivity", "currentTabPosition", false, "No desc."));
                if (val != null) {
                    targetT.initialTab = (Integer) val;
                }
            } catch (Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
        }
    }
}
