/*
 * Fills two service fields of a DiscoverFragment by asking each parser registered with TheRouter
 * for an IUserinfoService and an IWatchRecordService. The fields are assigned directly from this
 * class, so they cannot be private in DiscoverFragment. Each lookup has its own try block, so a
 * failure for one service does not stop the lookup for the other.
 */
package com.melrotix.shotshort.home.ui.fragment;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.contract.IUserinfoService;
import com.melrotix.shotshort.common.contract.IWatchRecordService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class DiscoverFragment__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by sample_dev, and APT Version is 1.2.2.";

    /**
     * Objects other than DiscoverFragment are ignored. Every handler from TheRouter.getParserList() is asked for
     * both services, so a later non-null result overwrites an earlier one.
     */
    public static void autowiredInject(final Object obj) {
        if (obj instanceof DiscoverFragment) {
            final DiscoverFragment discoverFragment = (DiscoverFragment) obj;
            for (final AutowiredParser routeHandler : TheRouter.getParserList()) {
                try {
                    // The lookup key is the interface's fully qualified name. If a parser returns
                    // an object of another type, the cast throws and the catch below absorbs it.
                    final IUserinfoService userInfoService = (IUserinfoService)routeHandler.parse("com.melrotix.shotshort.common.contract.IUserinfoService", discoverFragment, new AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "userInfoService", 0, "", "com.melrotix.shotshort.home.ui.fragment.DiscoverFragment", "userInfoService", false, "No desc."));
                    // A null result leaves the field unchanged, so a value set by an earlier
                    // parser, or already present, is kept.
                    if (userInfoService != null) {
                        discoverFragment.userInfoService = userInfoService;
                    }
                }
                catch (Exception ex) {
                    // Stack traces are printed only when TheRouter.isDebug() is true. Otherwise the failure is
                    // silent.
                    if (TheRouter.isDebug()) {
                        ex.printStackTrace();
                    }
                }
                try {
                    final IWatchRecordService watchRecordService = (IWatchRecordService)routeHandler.parse("com.melrotix.shotshort.common.contract.IWatchRecordService", discoverFragment, new AutowiredItem("com.melrotix.shotshort.common.contract.IWatchRecordService", "watchRecordService", 0, "", "com.melrotix.shotshort.home.ui.fragment.DiscoverFragment", "watchRecordService", false, "No desc."));
                    if (watchRecordService != null) {
                        discoverFragment.watchRecordService = watchRecordService;
                    }
                }
                catch (Exception ex2) {
                    if (TheRouter.isDebug()) {
                        ex2.printStackTrace();
                    }
                }
            }
        }
    }
}
