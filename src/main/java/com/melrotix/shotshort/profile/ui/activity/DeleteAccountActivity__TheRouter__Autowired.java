/*
 * Fills a DeleteAccountActivity's userInfoService and watchRecordService fields from the router's
 * parsers, looking each one up under the key that matches its field name. For each parser, the two
 * keys are tried in that order in separate try blocks, so a failure on the first does not skip the
 * second. Anything that is not a DeleteAccountActivity is ignored.
 */
package com.melrotix.shotshort.profile.ui.activity;

import androidx.annotation.Keep;

import com.therouter.router.interceptor.AutowiredParser;

import com.melrotix.shotshort.common.contract.IUserinfoService;
import com.melrotix.shotshort.common.contract.IWatchRecordService;
import com.therouter.TheRouter;

@Keep
public class DeleteAccountActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(final Object object) {
        if(object instanceof DeleteAccountActivity){
            final DeleteAccountActivity instance = (DeleteAccountActivity)object;
            // Each field takes the last non-null value any parser returns; if all parsers return
            // null or throw, the field keeps its prior value.
            for(AutowiredParser item : TheRouter.getParserList()) {
                try {
                    Object v = item.parse("com.melrotix.shotshort.common.contract.IUserinfoService", object, new com.therouter.router.AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "userInfoService", 0, "", "com.melrotix.shotshort.profile.ui.activity.DeleteAccountActivity", "userInfoService", false, "No desc."));
                    if (v != null) {
                        instance.userInfoService = (IUserinfoService) v;
                    }
                } catch (Exception e) {
                    // The exception is absorbed here so the watchRecordService lookup still runs
                    // for this parser.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object v = item.parse("com.melrotix.shotshort.common.contract.IWatchRecordService", object, new com.therouter.router.AutowiredItem("com.melrotix.shotshort.common.contract.IWatchRecordService", "watchRecordService", 0, "", "com.melrotix.shotshort.profile.ui.activity.DeleteAccountActivity", "watchRecordService", false, "No desc."));
                    if (v != null) {
                        // A value that is not an IWatchRecordService throws ClassCastException,
                        // which the catch below handles.
                        instance.watchRecordService = (IWatchRecordService) v;
                    }
                } catch (Exception e) {
                    // The exception is swallowed and printed only when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
