package com.melrotix.shotshort.login.ui;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.bean.PageInfo;
import com.therouter.j_2;
import com.therouter.router.b;

import app.router2.RouteHandler;

@Keep
public class LoginActivity__TheRouter__Autowired {
  public static final String TAG = "Created by sample_dev, and APT Version is 1.2.2.";
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(final Object target) {
    // Any other target is ignored.
    if (target instanceof LoginActivity) {
      final LoginActivity p = (LoginActivity) target;
      // Every handler is tried in turn. A later non-null result overwrites an earlier one, and
      // null leaves sourcePage unchanged.
      for (RouteHandler handler : j_2.l()) {
        try {
          Object implValue = handler.handle("com.melrotix.shotshort.common.bean.PageInfo", p, new b("com.melrotix.shotshort.common.bean.PageInfo","sourcePageInfo",0,"","com.melrotix.shotshort.login.ui.LoginActivity","sourcePageInfo",false,"No desc."));
          if (implValue != null) {
            p.sourcePage = (PageInfo) implValue;
          }
        } catch (Exception e) {
          // A failing handler is skipped. The stack trace is printed only when j_2.u() returns
          // true.
          if (j_2.u()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
