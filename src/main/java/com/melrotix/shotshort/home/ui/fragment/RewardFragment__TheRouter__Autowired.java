/*
 * Fills RewardFragment's two service fields through TheRouter. For each registered
 * AutowiredParser, autowiredInject() first resolves the IDialogControlService route and then the
 * IUserinfoService route. The two lookups sit in separate try blocks, so an exception in the first
 * does not skip the second for the same parser. A non-null result overwrites its field, so the
 * last parser that resolves each route decides its value, and null results leave fields unchanged.
 */
package com.melrotix.shotshort.home.ui.fragment;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.contract.IDialogControlService;
import com.melrotix.shotshort.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class RewardFragment__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION="1.2.2";

    public static void autowiredInject(Object owner) {
        // Owners that are not a RewardFragment, including null, are ignored without error.
        if (owner instanceof RewardFragment) {
            RewardFragment _t = (RewardFragment) owner;
            for (AutowiredParser handler : TheRouter.getParserList()) {
                try {
                    String route = "com.melrotix.shotshort.common.contract.IDialogControlService";
                    IDialogControlService target =  (IDialogControlService) handler.parse(route,
                      _t,
                      new AutowiredItem(
                        "com.melrotix.shotshort.common.contract.IDialogControlService",
                        "iDialogControlService",
                        0,
                        "",
                        "com.melrotix.shotshort.home.ui.fragment.RewardFragment",
                        "iDialogControlService",
                        false,
                        "No desc."
                      ));
                    if(target != null) {
                        // The item names the field iDialogControlService, but the resolved value
                        // is stored in dialogControlService.
                        _t.dialogControlService = target;
                    }
                } catch (Exception e) {
                    // The exception is swallowed, and the trace is printed only when TheRouter.isDebug() is
                    // true.
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
                // This lookup still runs when the dialog lookup above threw, because that
                // exception was already caught.
                try {
                    String route = "com.melrotix.shotshort.common.contract.IUserinfoService";
                    IUserinfoService target =  (IUserinfoService) handler.parse(route,
                      _t,
                      new AutowiredItem(
                        "com.melrotix.shotshort.common.contract.IUserinfoService",
                        "userInfoService",
                        0,
                        "",
                        "com.melrotix.shotshort.home.ui.fragment.RewardFragment",
                        "userInfoService",
                        false,
                        "No desc."
                      ));
                    if(target != null) {
                        _t.userInfoService = target;
                    }
                } catch (Exception e) {
                    // As with the first lookup, the exception is swallowed so the next parser is
                    // still tried, and the trace prints only in debug mode.
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
