/*
 * Assigns AdLimitChargeDialog's two service fields, googlePayService and userInfoService, by
 * asking each parser in TheRouter's list for a value of the declared interface type. Handlers run
 * in list order, and later non-null results overwrite earlier ones. A target of any other class is
 * left alone.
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
public class AdLimitChargeDialog__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    /**
     * A null target fails the instanceof test, so the method returns without consulting any
     * parser.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof AdLimitChargeDialog) {
            AdLimitChargeDialog finalObj = (AdLimitChargeDialog) target;
            for (AutowiredParser handler : TheRouter.getParserList()) {
                // A thrown exception or a failed cast drops only this field for this handler. The
                // trace is printed only when TheRouter.isDebug() is true.
                try {
                    // Both the type string and the cast name IGooglePayService; a parser that
                    // returns some other type triggers a ClassCastException that the catch
                    // absorbs, leaving googlePayService as it was.
                    com.melrotix.shotshort.common.contract.IGooglePayService temp = (com.melrotix.shotshort.common.contract.IGooglePayService) handler.parse("com.melrotix.shotshort.common.contract.IGooglePayService", finalObj, new AutowiredItem("com.melrotix.shotshort.common.contract.IGooglePayService", "googlePayService", 0, "", "com.melrotix.shotshort.playet.ui.dialog.AdLimitChargeDialog", "googlePayService",false, "No desc."));
                    if (temp != null) {
                        finalObj.googlePayService = temp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Same item layout as above: the type, the field name, then the owning class
                    // and the field name again.
                    com.melrotix.shotshort.common.contract.IUserinfoService temp = (com.melrotix.shotshort.common.contract.IUserinfoService) handler.parse("com.melrotix.shotshort.common.contract.IUserinfoService", finalObj, new AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "userInfoService", 0, "", "com.melrotix.shotshort.playet.ui.dialog.AdLimitChargeDialog", "userInfoService",false, "No desc."));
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
