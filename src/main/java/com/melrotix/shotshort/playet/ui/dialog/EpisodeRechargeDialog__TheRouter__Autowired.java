/*
 * Populates EpisodeRechargeDialog's three service references, for dialog control, Google Pay and
 * user info, by querying every parser TheRouter registers, once per field for each handler. Order
 * matters only when more than one handler answers, because the last non-null result stays.
 * Non-null answers are the only writes, so a field that no parser supplies keeps its prior value.
 */
package com.melrotix.shotshort.playet.ui.dialog;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * 自动装配器：通过各参数解析器为目标对象的字段赋值
 */
@Keep
public class EpisodeRechargeDialog__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    /**
     * Only an EpisodeRechargeDialog or a subclass is filled; any other object, null included,
     * makes this call do nothing.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof EpisodeRechargeDialog) {
            EpisodeRechargeDialog finalObj = (EpisodeRechargeDialog) target;
            for (AutowiredParser handler : TheRouter.getParserList()) {
                // Each field is guarded on its own, so a failing lookup or a wrong result type
                // skips just that field. The stack trace appears only when TheRouter.isDebug() is true.
                try {
                    // The first argument of parse and of AutowiredItem name the same interface;
                    // the cast must then succeed, or the catch drops the result.
                    com.melrotix.shotshort.common.contract.IDialogControlService temp = (com.melrotix.shotshort.common.contract.IDialogControlService) handler.parse("com.melrotix.shotshort.common.contract.IDialogControlService", finalObj, new AutowiredItem("com.melrotix.shotshort.common.contract.IDialogControlService", "dialogControlService", 0, "", "com.melrotix.shotshort.playet.ui.dialog.EpisodeRechargeDialog", "dialogControlService",false, "No desc."));
                    if (temp != null) {
                        finalObj.dialogControlService = temp;
                    }
                } catch (Exception e) {
                    // With debug off the exception disappears silently, so a dialogControlService
                    // that was not supplied shows up later only as the field's earlier value.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // googlePayService is tried whatever happened to dialogControlService, since a
                    // failure there was already caught.
                    com.melrotix.shotshort.common.contract.IGooglePayService temp = (com.melrotix.shotshort.common.contract.IGooglePayService) handler.parse("com.melrotix.shotshort.common.contract.IGooglePayService", finalObj, new AutowiredItem("com.melrotix.shotshort.common.contract.IGooglePayService", "googlePayService", 0, "", "com.melrotix.shotshort.playet.ui.dialog.EpisodeRechargeDialog", "googlePayService",false, "No desc."));
                    if (temp != null) {
                        finalObj.googlePayService = temp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This is the handler's last block; the loop then moves to the next parser and
                    // repeats all three lookups.
                    com.melrotix.shotshort.common.contract.IUserinfoService temp = (com.melrotix.shotshort.common.contract.IUserinfoService) handler.parse("com.melrotix.shotshort.common.contract.IUserinfoService", finalObj, new AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "userInfoService", 0, "", "com.melrotix.shotshort.playet.ui.dialog.EpisodeRechargeDialog", "userInfoService",false, "No desc."));
                    if (temp != null) {
                        finalObj.userInfoService = temp;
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
