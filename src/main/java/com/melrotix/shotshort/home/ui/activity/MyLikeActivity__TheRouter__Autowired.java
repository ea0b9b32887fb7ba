/*
 * Fills MyLikeActivity's sourcePage field with a PageInfo value that each TheRouter autowired
 * parser is asked for under the key sourcePageInfo. Targets of any other type are ignored.
 */
package com.melrotix.shotshort.home.ui.activity;

import androidx.annotation.Keep;

import com.therouter.router.interceptor.AutowiredParser;

@Keep()
public class MyLikeActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by rtdev, and APT Version is 1.2.2.";

  public static void autowiredInject(Object target) {
    if (target instanceof  com.melrotix.shotshort.home.ui.activity.MyLikeActivity) {
      final  com.melrotix.shotshort.home.ui.activity.MyLikeActivity t = ( com.melrotix.shotshort.home.ui.activity.MyLikeActivity)target;
      // Every registered parser is tried in list order, and each non-null result overwrites the
      // field. So if two parsers both return a value, the later parser's value is the one kept.
      for (final AutowiredParser service : com.therouter.TheRouter.getParserList()) {
        try {
           final com.melrotix.shotshort.common.bean.PageInfo fieldvalue0 = (com.melrotix.shotshort.common.bean.PageInfo) service.parse("com.melrotix.shotshort.common.bean.PageInfo", t, new com.therouter.router.AutowiredItem("com.melrotix.shotshort.common.bean.PageInfo", "sourcePageInfo", 0x0, "", "com.melrotix.shotshort.home.ui.activity.MyLikeActivity", "sourcePageInfo", false, "No desc."));
           // A null result leaves the field's current value in place rather than clearing it.
           if (fieldvalue0 != null) {
             t.sourcePage = fieldvalue0;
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
