/*
 * Fills ShortRecommendFragment's userInfoService field through TheRouter. Each registered
 * AutowiredParser is asked for an IUserinfoService implementation keyed by the interface's class
 * name.
 */
package com.melrotix.shotshort.recommend.ui.fragment;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ShortRecommendFragment__TheRouter__Autowired {
  public static final String TAG = "Created by sampledev, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  /**
   * Targets of any other type are ignored. The loop does not stop at the first hit: each parser
   * that returns a non-null service overwrites the field, so the last successful parser wins. A
   * parser that returns null leaves the previous value in place. Exceptions from one parser are
   * swallowed, with the trace printed only in debug mode, and the loop moves on to the next
   * parser.
   */
  public static void autowiredInject(Object target) {
    if (target instanceof com.melrotix.shotshort.recommend.ui.fragment.ShortRecommendFragment) {
      com.melrotix.shotshort.recommend.ui.fragment.ShortRecommendFragment t = (com.melrotix.shotshort.recommend.ui.fragment.ShortRecommendFragment) target;
      IUserinfoService itemDemoService;
      for(AutowiredParser g : TheRouter.getParserList()) {
        try {
          itemDemoService = (IUserinfoService) g.parse("com.melrotix.shotshort.common.contract.IUserinfoService", t, new AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService","iUserinfoService",0,"","com.melrotix.shotshort.recommend.ui.fragment.ShortRecommendFragment","iUserinfoService",false,"No desc.")
            );
          if(itemDemoService != null) {
            t.userInfoService = itemDemoService;
          }
        } catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
