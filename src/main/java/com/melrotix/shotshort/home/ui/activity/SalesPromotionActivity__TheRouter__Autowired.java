/*
 * Injects the route-supplied userInfoService and activityId fields of a SalesPromotionActivity;
 * any other target is left untouched. For every parser in TheRouter's list it requests both
 * values, one try block each, and keeps a non-null result, so the last parser in the list that
 * returns a value wins. Parse failures are ignored and printed only in debug mode.
 */
package com.melrotix.shotshort.home.ui.activity;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import java.util.Iterator;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SalesPromotionActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    public SalesPromotionActivity__TheRouter__Autowired() {
    }

    public static void autowiredInject(Object target) {
        SalesPromotionActivity activity;
        if (target instanceof SalesPromotionActivity) {
            activity = (SalesPromotionActivity)target;
            Iterator iterator = TheRouter.getParserList().iterator();

            while(iterator.hasNext()) {
                AutowiredParser autowiredProvider = (AutowiredParser)iterator.next();

                try {
                    // The value is looked up under key iUserinfoService and stored in the field
                    // userInfoService.
                    IUserinfoService service = (IUserinfoService)autowiredProvider.parse("com.melrotix.shotshort.common.contract.IUserinfoService", activity, new AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "iUserinfoService", 0, "", "com.melrotix.shotshort.home.ui.activity.SalesPromotionActivity", "iUserinfoService", false, "No desc."));
                    if (service != null) {
                        activity.userInfoService = service;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // An int is requested but arrives boxed as an Integer, and a missing value
                    // comes back as null.
                    Integer id = (Integer)autowiredProvider.parse("int", activity, new AutowiredItem("int", "activityId", 0, "", "com.melrotix.shotshort.home.ui.activity.SalesPromotionActivity", "activityId", false, "No desc."));
                    // Checking for null before unboxing avoids a NullPointerException; when no
                    // parser supplies the id, activityId keeps its previous value.
                    if (id != null) {
                        activity.activityId = id;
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
