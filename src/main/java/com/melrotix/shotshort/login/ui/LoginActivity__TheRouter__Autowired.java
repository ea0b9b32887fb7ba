/*
 * Fills LoginActivity's sourcePage field by asking every parser registered with TheRouter to read
 * the "sourcePageInfo" argument as a PageInfo. The method has no effect on targets of any other
 * type.
 */
package com.melrotix.shotshort.login.ui;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.bean.PageInfo;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LoginActivity__TheRouter__Autowired {
  public static final String TAG = "Created by sample_dev, and APT Version is 1.2.2.";
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(final Object target) {
    if (target instanceof LoginActivity) {
      final LoginActivity p = (LoginActivity) target;
      // Each parser is tried in list order, and a later non-null result overwrites an earlier one,
      // so the last parser that returns a value decides the field.
      for (AutowiredParser handler : TheRouter.getParserList()) {
        try {
          Object implValue = handler.parse("com.melrotix.shotshort.common.bean.PageInfo", p, new AutowiredItem("com.melrotix.shotshort.common.bean.PageInfo","sourcePageInfo",0,"","com.melrotix.shotshort.login.ui.LoginActivity","sourcePageInfo",false,"No desc."));
          // A null result leaves the current value of sourcePage unchanged.
          if (implValue != null) {
            p.sourcePage = (PageInfo) implValue;
          }
        } catch (Exception e) {
          // A failing handler is skipped. The stack trace is printed only when TheRouter.isDebug()
          // returns true.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
