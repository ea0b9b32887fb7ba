/*
 * Registers field injectors for a fixed list of generated classes in TheRouter's shared autowired
 * index. init() takes each name in AUTOWIRED_CLASSES and loads the generated class. It also loads
 * the class whose name is left after DebugOnlyKt.SUFFIX_AUTOWIRED is removed, and looks up the
 * generated class's one-argument autowiredInject method. It then puts the pair target to method
 * into the index. An injection is served from this index, so init() belongs before the first
 * injection into any listed class.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.inject.DebugOnlyKt;

import java.lang.reflect.Method;

/**
 * Fills TheRouter's autowired index (DebugOnlyKt.getAutowiredIndex(), which TheRouter.inject(obj)
 * walks) the way TheRouter's own dex scan (DebugOnlyKt.getAllDI) does: for each generated
 * X__TheRouter__Autowired class, X maps to its static autowiredInject(Object). There is no dex to
 * scan here, so the module's generated classes are named below.
 */
@Keep
public class AutowiredIndex__TheRouter__app {

    /**
     * These are fully qualified names, so each must match its generated class exactly. A renamed
     * or moved screen leaves a stale name here, and init() skips it without reporting any error.
     */
    private static final String[] AUTOWIRED_CLASSES = {
            "com.melrotix.shotshort.home.ui.activity.HistoryActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.home.ui.activity.HomeSearchActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.home.ui.activity.JoinClubActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.home.ui.activity.MyLibraryActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.home.ui.activity.MyLikeActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.home.ui.activity.SalesPromotionActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.home.ui.fragment.DiscoverFragment__TheRouter__Autowired",
            "com.melrotix.shotshort.home.ui.fragment.HomeFragment__TheRouter__Autowired",
            "com.melrotix.shotshort.home.ui.fragment.LibraryFragment__TheRouter__Autowired",
            "com.melrotix.shotshort.home.ui.fragment.RewardFragment__TheRouter__Autowired",
            "com.melrotix.shotshort.login.ui.LoginActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.main.ui.MainActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.playet.ui.activity.PlayletActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.playet.ui.dialog.AdLimitChargeDialog__TheRouter__Autowired",
            "com.melrotix.shotshort.playet.ui.dialog.EpisodeRechargeDialog__TheRouter__Autowired",
            "com.melrotix.shotshort.playet.ui.dialog.LimitChargeDialog__TheRouter__Autowired",
            "com.melrotix.shotshort.profile.ui.activity.ApplyCancelAccountActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.profile.ui.activity.CoinDetailActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.profile.ui.activity.CoinStoreActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.profile.ui.activity.ContactUsActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.profile.ui.activity.DeleteAccountActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.profile.ui.activity.MemberRechargeActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.profile.ui.activity.SettingActivity__TheRouter__Autowired",
            "com.melrotix.shotshort.profile.ui.fragment.ProfileFragment__TheRouter__Autowired",
            "com.melrotix.shotshort.recommend.ui.fragment.ShortRecommendFragment__TheRouter__Autowired",
    };

    /**
     * Adds each class above that is present; a missing one is skipped, as the dex scan skips a
     * class it cannot load.
     */
    public static void init() {
        for (String name : AUTOWIRED_CLASSES) {
            try {
                // Class.forName also runs the class's static initializer. An Error thrown there,
                // such as ExceptionInInitializerError, is not an Exception, so it escapes the
                // catch below.
                Class<?> autowired = Class.forName(name);
                // String.replace drops every occurrence of the suffix, so for a name that ends in
                // it the target is the screen class itself. If the suffix occurs nowhere, the name
                // is unchanged and the generated class maps to itself.
                Class<?> target = Class.forName(name.replace(DebugOnlyKt.SUFFIX_AUTOWIRED, ""));
                // getDeclaredMethod finds only a method declared on the generated class itself
                // with exactly one Object parameter. An inherited or differently typed method
                // raises NoSuchMethodException, and the entry is skipped.
                Method method = autowired.getDeclaredMethod("autowiredInject", Object.class);
                // This line is reached only when both classes and the method were found, so a
                // listed class never gets a partial entry in the index.
                DebugOnlyKt.getAutowiredIndex().put(target, method);
            } catch (Exception ignored) {
            }
        }
    }
}
