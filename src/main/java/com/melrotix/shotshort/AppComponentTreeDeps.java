package com.melrotix.shotshort;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import rootdeps.RootComponentDeps;

import definecomponent.ActivityComponentDeps;
import definecomponent.ActivityRetainedComponentDeps;
import definecomponent.ActivityRetainedLifecycleDeps;
import definecomponent.ApplicationComponentDeps;
import definecomponent.BuilderEntryPointDeps;
import definecomponent.ComponentBuilderDeps;
import definecomponent.ComponentManagerDeps;
import definecomponent.DefaultViewModelFactoryDeps;
import definecomponent.FragmentComponentDeps;
import definecomponent.ServiceComponentDeps;
import definecomponent.SingletonComponentDeps;
import definecomponent.ViewComponentDeps;
import definecomponent.ViewModelComponentDeps;
import definecomponent.ViewModelFactoryDeps;
import definecomponent.ViewWithFragmentComponentDeps;

import aggregateddeps.ActivityBuilderDeps;
import aggregateddeps.ActivityRetainedBuilderDeps;
import app.hilt.deps.AdDialogDeps;
import app.hilt.deps.AdLimitChargeDialogDeps;
import aggregateddeps.AdLimitChargeModuleDeps;
import app.hilt.deps.AppInjectorDeps;
import app.hilt.deps.AppModuleDeps;
import aggregateddeps.ApplyCancelAccountActivityDeps;
import app.hilt.deps.CheckTaskDialogDeps;
import aggregateddeps.CheckTaskModuleDeps;
import aggregateddeps.CoinDetailActivityDeps;
import aggregateddeps.CoinStoreActivityDeps;
import app.hilt.deps.CollectionsActivityDeps;
import app.hilt.deps.ConnectionModuleDeps;
import app.hilt.deps.DailySignDialogDeps;
import aggregateddeps.DailySignModuleDeps;
import aggregateddeps.DeleteAccountActivityDeps;
import app.hilt.deps.DiscoverFragmentDeps;
import app.hilt.deps.EpisodeRechargeDialogDeps;
import aggregateddeps.EpisodeRechargeModuleDeps;
import aggregateddeps.FragmentBuilderDeps;
import app.hilt.deps.HistoryActivityDeps;
import app.hilt.deps.HomeFragmentDeps;
import app.hilt.deps.HomeModuleDeps;
import app.hilt.deps.LibraryFragmentDeps;
import app.hilt.deps.LimitChargeDialogDeps;
import aggregateddeps.LimitChargeModuleDeps;
import aggregateddeps.LoginModuleDeps;
import app.hilt.deps.LoginViewModelKeyDeps;
import app.hilt.deps.MainActivityDeps;
import app.hilt.deps.MainModuleDeps;
import app.hilt.deps.MainProviderDeps;
import app.hilt.deps.MainViewModelBindsDeps;
import app.hilt.deps.MainViewModelKeyDeps;
import app.hilt.deps.MemberRechargeActivityDeps;
import aggregateddeps.MemberRechargeModuleDeps;
import app.hilt.deps.MyLibraryActivityDeps;
import app.hilt.deps.MyLikeActivityDeps;
import app.hilt.deps.NoChanceAdDialogDeps;
import aggregateddeps.NoChanceAdModuleDeps;
import app.hilt.deps.PlayletActivityDeps;
import aggregateddeps.PlayletModuleDeps;
import app.hilt.deps.PlayletRechargeViewModelBindsDeps;
import app.hilt.deps.PlayletRechargeViewModelKeyDeps;
import app.hilt.deps.ProfileFragmentDeps;
import aggregateddeps.ProfileModuleDeps;
import app.hilt.deps.ProfileViewModelBindsDeps;
import app.hilt.deps.ProfileViewModelKeyDeps;
import aggregateddeps.ProfileViewModelModuleDeps;
import app.hilt.deps.RatingStarDialogDeps;
import aggregateddeps.RatingStarModuleDeps;
import app.hilt.deps.RemindReserveIntroDialogDeps;
import app.hilt.deps.RemindReservePlayDialogDeps;
import app.hilt.deps.RewardCheckInDialogDeps;
import app.hilt.deps.RewardFragmentDeps;
import app.hilt.deps.SettingActivityDeps;
import aggregateddeps.SettingModuleDeps;
import app.hilt.deps.SettingViewModelBindsDeps;
import app.hilt.deps.SettingViewModelKeyDeps;
import aggregateddeps.SettingViewModelModuleDeps;
import app.hilt.deps.ShortRecommendFragmentDeps;
import aggregateddeps.ShortRecommendModuleDeps;
import app.hilt.deps.ShortRecommendViewModelBindsDeps;
import app.hilt.deps.ShortRecommendViewModelKeyDeps;
import app.hilt.deps.ShortsModuleDeps;
import aggregateddeps.ShortsViewModelDeps;
import aggregateddeps.SingletonDeps;
import app.hilt.deps.SplashActivityDeps;
import aggregateddeps.ServiceBuilderDeps;
import aggregateddeps.ServiceModuleDeps;
import app.hilt.deps.TaskCenterLimitTipsDialogDeps;
import app.hilt.deps.UnlockEpisodeDialogDeps;
import aggregateddeps.UnlockEpisodeModuleDeps;
import aggregateddeps.ViewBindsDeps;
import app.hilt.deps.ViewComponentBuilderDeps;
import aggregateddeps.ViewKeyDeps;
import aggregateddeps.ViewModelBuilderDeps;
import aggregateddeps.ViewModelKeyDeps;
import aggregateddeps.ViewModuleDeps;
import aggregateddeps.ViewWithFragmentBuilderDeps;
import app.hilt.deps.WatchPlayletModuleDeps;

/** The set of Components Hilt knows about and their dependencies. */
@ComponentTreeDeps(
    rootDeps = RootComponentDeps.class,
    defineComponentDeps = {
      SingletonComponentDeps.class,
      ActivityRetainedComponentDeps.class,
      ActivityComponentDeps.class,
      FragmentComponentDeps.class,
      ViewComponentDeps.class,
      ViewWithFragmentComponentDeps.class,
      ServiceComponentDeps.class,
      ViewModelComponentDeps.class,
      ApplicationComponentDeps.class,
      ActivityRetainedLifecycleDeps.class,
      BuilderEntryPointDeps.class,
      ViewModelFactoryDeps.class,
      DefaultViewModelFactoryDeps.class,
      ComponentBuilderDeps.class,
      ComponentManagerDeps.class,
    },
    aggregatedDeps = {
      AppInjectorDeps.class,
      AppModuleDeps.class,
      DailySignDialogDeps.class,
      RatingStarDialogDeps.class,
      TaskCenterLimitTipsDialogDeps.class,
      ConnectionModuleDeps.class,
      HomeModuleDeps.class,
      CollectionsActivityDeps.class,
      HistoryActivityDeps.class,
      MyLibraryActivityDeps.class,
      MyLikeActivityDeps.class,
      RemindReserveIntroDialogDeps.class,
      RemindReservePlayDialogDeps.class,
      RewardCheckInDialogDeps.class,
      DiscoverFragmentDeps.class,
      HomeFragmentDeps.class,
      LibraryFragmentDeps.class,
      RewardFragmentDeps.class,
      LoginModuleDeps.class,
      CoinDetailActivityDeps.class,
      CoinStoreActivityDeps.class,
      DeleteAccountActivityDeps.class,
      ApplyCancelAccountActivityDeps.class,
      ProfileModuleDeps.class,
      SettingModuleDeps.class,
      LimitChargeModuleDeps.class,
      LoginViewModelKeyDeps.class,
      MainProviderDeps.class,
      MainModuleDeps.class,
      MainActivityDeps.class,
      SplashActivityDeps.class,
      CheckTaskDialogDeps.class,
      MainViewModelBindsDeps.class,
      MainViewModelKeyDeps.class,
      WatchPlayletModuleDeps.class,
      PlayletActivityDeps.class,
      AdDialogDeps.class,
      AdLimitChargeDialogDeps.class,
      EpisodeRechargeDialogDeps.class,
      LimitChargeDialogDeps.class,
      NoChanceAdDialogDeps.class,
      UnlockEpisodeDialogDeps.class,
      PlayletRechargeViewModelBindsDeps.class,
      PlayletRechargeViewModelKeyDeps.class,
      UnlockEpisodeModuleDeps.class,
      PlayletModuleDeps.class,
      AdLimitChargeModuleDeps.class,
      EpisodeRechargeModuleDeps.class,
      NoChanceAdModuleDeps.class,
      RatingStarModuleDeps.class,
      DailySignModuleDeps.class,
      CheckTaskModuleDeps.class,
      MemberRechargeActivityDeps.class,
      SettingActivityDeps.class,
      ProfileFragmentDeps.class,
      ProfileViewModelBindsDeps.class,
      ProfileViewModelKeyDeps.class,
      SettingViewModelBindsDeps.class,
      SettingViewModelKeyDeps.class,
      ShortsModuleDeps.class,
      ShortRecommendFragmentDeps.class,
      ShortRecommendViewModelBindsDeps.class,
      ShortRecommendViewModelKeyDeps.class,
      MemberRechargeModuleDeps.class,
      ProfileViewModelModuleDeps.class,
      SettingViewModelModuleDeps.class,
      ShortsViewModelDeps.class,
      ShortRecommendModuleDeps.class,
      ViewModelKeyDeps.class,
      ViewBindsDeps.class,
      ViewKeyDeps.class,
      ServiceBuilderDeps.class,
      FragmentBuilderDeps.class,
      ActivityRetainedBuilderDeps.class,
      ViewWithFragmentBuilderDeps.class,
      ViewModelBuilderDeps.class,
      ActivityBuilderDeps.class,
      SingletonDeps.class,
      ViewComponentBuilderDeps.class,
      ServiceModuleDeps.class,
      ViewModuleDeps.class,
    }
)
public final class AppComponentTreeDeps {}
