/*
 * Copies route parameters into two fields of a JoinClubActivity: sourcePageInfo of type PageInfo
 * and joinClubBean of type JoinClubBean. Other targets are ignored. Every parser in TheRouter's
 * list is tried in order for each field, and a non-null result replaces the previous value, so the
 * last parser that answers decides. Each field has its own try block, so a parser that throws on
 * one field still gets asked for the other. Exceptions are printed only when TheRouter is in debug
 * mode.
 */
package com.melrotix.shotshort.home.ui.activity;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.bean.PageInfo;
import com.melrotix.shotshort.home.model.bean.JoinClubBean;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import java.util.Iterator;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class JoinClubActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    public JoinClubActivity__TheRouter__Autowired() {
    }

    public static void autowiredInject(Object target) {
        JoinClubActivity activity;
        if (target instanceof JoinClubActivity) {
            activity = (JoinClubActivity)target;
            Iterator iterator = TheRouter.getParserList().iterator();

            // For each parser, sourcePageInfo is tried first and joinClubBean second; a null
            // result keeps the field's existing value.
            while(iterator.hasNext()) {
                AutowiredParser autowiredProvider = (AutowiredParser)iterator.next();

                try {
                    PageInfo pageInfo = (PageInfo)autowiredProvider.parse("com.melrotix.shotshort.common.bean.PageInfo", activity, new AutowiredItem("com.melrotix.shotshort.common.bean.PageInfo", "sourcePageInfo", 0, "", "com.melrotix.shotshort.home.ui.activity.JoinClubActivity", "sourcePageInfo", false, "No desc."));
                    if (pageInfo != null) {
                        activity.sourcePageInfo = pageInfo;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                // A separate try block, so a failure while parsing sourcePageInfo does not stop
                // this field from being filled.
                try {
                    JoinClubBean bean = (JoinClubBean)autowiredProvider.parse("com.melrotix.shotshort.home.model.bean.JoinClubBean", activity, new AutowiredItem("com.melrotix.shotshort.home.model.bean.JoinClubBean", "joinClubBean", 0, "", "com.melrotix.shotshort.home.ui.activity.JoinClubActivity", "joinClubBean", false, "No desc."));
                    if (bean != null) {
                        activity.joinClubBean = bean;
                    }
                } catch (Exception e) {
                    // As above, the exception is dropped outside debug mode and the loop moves on
                    // to the next parser.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
