/*
 * Fills MyLibraryActivity's userInfoService field by asking each TheRouter autowired parser for an
 * IUserinfoService under the key userInfoService. Targets of any other type are ignored.
 */
package com.melrotix.shotshort.home.ui.activity;

import androidx.annotation.Keep;

import com.therouter.router.interceptor.AutowiredParser;

@Keep()
public class MyLibraryActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by rtdev, and APT Version is 1.2.2.";

  public static void autowiredInject(Object target) {
    if (target instanceof  com.melrotix.shotshort.home.ui.activity.MyLibraryActivity) {
      final  com.melrotix.shotshort.home.ui.activity.MyLibraryActivity t = ( com.melrotix.shotshort.home.ui.activity.MyLibraryActivity)target;
      // Every registered parser is tried in list order, and each non-null result overwrites the
      // field. So if two parsers both return a service, the later parser's service is the one
      // kept.
      for (final AutowiredParser service : com.therouter.TheRouter.getParserList()) {
        try {
           final com.melrotix.shotshort.common.contract.IUserinfoService fieldvalue0 = (com.melrotix.shotshort.common.contract.IUserinfoService) service.parse("com.melrotix.shotshort.common.contract.IUserinfoService", t, new com.therouter.router.AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "userInfoService", 0x0, "", "com.melrotix.shotshort.home.ui.activity.MyLibraryActivity", "userInfoService", false, "No desc."));
           // A null result leaves the field's current value in place rather than clearing it.
           if (fieldvalue0 != null) {
             t.userInfoService = fieldvalue0;
           }
        } catch (Exception e) {
          if (com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
