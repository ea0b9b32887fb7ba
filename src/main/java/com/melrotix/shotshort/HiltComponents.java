/*
 * Declares the app's dependency-injection component tree as nested Dagger types. A Singleton root
 * sits at the top, with activity-retained and service children below it, activity and view-model
 * children below activity-retained, fragment and view children below activity, and a
 * view-with-fragment child below fragment. Each parent reaches its child through a small builders
 * module: its subcomponents attribute makes the child's nested Builder injectable, and its Binds
 * method exposes that builder under the matching Hilt builder interface. The entry-point
 * interfaces each component implements are how app classes and the Hilt component managers reach
 * injection methods and child builders by casting a component object.
 */
package com.melrotix.shotshort;

import com.melrotix.shotshort.home.ui.activity.MyLikeActivityInjector;
import com.melrotix.shotshort.home.ui.fragment.DiscoverFragmentInjector;
import com.melrotix.shotshort.home.ui.fragment.HomeFragmentInjector;
import com.melrotix.shotshort.home.ui.fragment.LibraryFragmentInjector;
import com.melrotix.shotshort.home.ui.fragment.RewardFragmentInjector;
import com.melrotix.shotshort.home.viewmodel.ConnectionViewModelModules;
import com.melrotix.shotshort.home.viewmodel.HomeViewModelModules;
import com.melrotix.shotshort.login.viewmodel.LoginViewModelHiltModule;
import com.melrotix.shotshort.main.viewmodel.MainViewModelModule;
import com.melrotix.shotshort.playet.ui.dialog.LimitChargeDialogInjector;
import com.melrotix.shotshort.playet.ui.dialog.NoChanceAdDialogInjector;
import com.melrotix.shotshort.playet.ui.dialog.UnlockEpisodeDialogInjector;
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModelModule;
import com.melrotix.shotshort.playet.viewmodel.PlayletViewModelModule;
import com.melrotix.shotshort.profile.viewmodel.ProfileViewModelModule;
import com.melrotix.shotshort.profile.viewmodel.SettingViewModelModule;
import com.melrotix.shotshort.recommend.viewmodel.ShortRecommendViewModelModule;
import com.melrotix.shotshort.common.di.NetworkModule;
import com.melrotix.shotshort.profile.di.GooglePayServiceImpl;
import com.melrotix.shotshort.profile.di.ProfileModule;

import app.dialog.DialogControlServiceImpl;
import app.dialog.MainServiceModule;
import app.login.provider.LoginServiceModule;
import app.login.provider.UserInfoServiceImpl;
import app.zalrinex.ZalriNexModule;

import connection.ConnectionBindingModule;
import connection.ConnectionModule;
import homeservice.HomeServiceModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested components and modules below.
 */
public final class HiltComponents {
  /**
   * Private so the holder is never instantiated.
   */
  private HiltComponents() {
    
  }

  
  /**
   * Innermost level, created from a FragmentSubcomponent through ViewWithFragmentBuildersModule.
   * It shares the ViewScoped annotation with ViewSubcomponent but is a separate component, so a
   * ViewScoped binding is reused only within one instance of whichever component creates it.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Declares no methods of its own; the inputs come from ViewWithFragmentComponentBuilder, and
     * ViewWithFragmentBuildersModule binds this interface to that type.
     */
    @Subcomponent.Builder
    interface ViewWithFragmentBuilder extends ViewWithFragmentComponentBuilder {
      
    }
  }

  
  /**
   * Per-fragment component and a child of ActivitySubcomponent through FragmentBuildersModule.
   * Each injector or entry-point interface listed exposes the methods one fragment or dialog class
   * uses to get its dependencies, so a class whose interface is absent here cannot be served by a
   * fragment's component. Including ViewWithFragmentBuildersModule makes it the parent of
   * ViewWithFragmentSubcomponent, and implementing ViewWithFragmentComponentBuilderEntryPoint lets
   * that child's builder be fetched from a fragment's component.
   */
  @Subcomponent(
      modules = ViewWithFragmentBuildersModule.class
  )
  @FragmentScoped
  public static abstract class FragmentSubcomponent implements com.melrotix.shotshort.common.view.DailySignOpenNotificationDialogEntryPoint,
      com.melrotix.shotshort.common.view.RatingStarDialogEntryPoint,
      com.melrotix.shotshort.common.view.TaskCenterLimitTipsDialogEntryPoint,
      com.melrotix.shotshort.home.ui.dialog.RemindReserveIntroDialogInjector,
      com.melrotix.shotshort.home.ui.dialog.RemindReservePlayDialogInjector,
      com.melrotix.shotshort.home.ui.dialog.RewardCheckInDialogInjector,
      DiscoverFragmentInjector,
      HomeFragmentInjector, LibraryFragmentInjector, RewardFragmentInjector,
      com.melrotix.shotshort.main.ui.dialog.CheckTaskDialogEntryPoint,
      com.melrotix.shotshort.playet.ui.dialog.AdDialogInjector,
      com.melrotix.shotshort.playet.ui.dialog.AdLimitChargeDialogInjector,
      com.melrotix.shotshort.playet.ui.dialog.EpisodeRechargeDialogInjector,
      LimitChargeDialogInjector, NoChanceAdDialogInjector, UnlockEpisodeDialogInjector,
      com.melrotix.shotshort.profile.ui.fragment.ProfileFragmentEntryPoint,
      com.melrotix.shotshort.recommend.ui.fragment.ShortRecommendFragmentInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentBuildersModule binds this builder to FragmentComponentBuilder, the type
     * ActivitySubcomponent hands out through FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface FragmentBuilder extends FragmentComponentBuilder {
      
    }
  }

  
  /**
   * Component for views injected without a fragment, and a child of ActivitySubcomponent through
   * ViewBuildersModule. It lists no modules or injectors of its own, so it sees only bindings
   * inherited from its ancestors.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewSubcomponent implements ViewComponent, GeneratedComponent {
    /**
     * ViewBuildersModule binds this builder to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface ViewBuilder extends ViewComponentBuilder {
      
    }
  }

  
  /**
   * Holds one binds module per feature along with
   * HiltWrapper_HiltViewModelFactory_ViewModelModule, and exposes the resulting factories through
   * ViewModelFactoriesEntryPoint. It is a child of ActivityRetainedSubcomponent, so view models
   * can depend on activity-retained and singleton bindings but not on activity or fragment ones.
   */
  @Subcomponent(
      modules = {
          ConnectionViewModelModules.ConnectionViewModelBindingModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class, 
          HomeViewModelModules.HomeViewModelBindingModule.class, 
          LoginViewModelHiltModule.ViewModelBindingModule.class, 
          MainViewModelModule.MainViewModelBindsModule.class, 
          PlayletRechargeViewModelModule.BindsModule.class, 
          PlayletViewModelModule.BindsModule.class, 
          ProfileViewModelModule.ProfileViewModelBindsModule.class,
          SettingViewModelModule.SettingViewModelBindsModule.class,
          ShortRecommendViewModelModule.ShortRecommendViewModelBindingModule.class
      }
  )
  @ViewModelScoped
  public static abstract class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelBuildersModule binds this builder to ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface ViewModelBuilder extends ViewModelComponentBuilder {
      
    }
  }

  
  /**
   * Per-activity component that lists one injector or entry-point interface per activity class.
   * ViewBuildersModule and FragmentBuildersModule make it the parent of both view and fragment
   * components, and the two builder entry points let those children's builders be fetched from an
   * activity's component. HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint and
   * DefaultViewModelFactories.ActivityEntryPoint supply what an activity's default view model
   * factory needs.
   */
  @Subcomponent(
      modules = {
          ViewBuildersModule.class,
          FragmentBuildersModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public static abstract class ActivitySubcomponent implements com.melrotix.shotshort.home.ui.activity.CollectionsActivityInjector,
      com.melrotix.shotshort.home.ui.activity.HistoryActivityInjector,
      com.melrotix.shotshort.home.ui.activity.HomeSearchActivity_GeneratedInjector,
      com.melrotix.shotshort.home.ui.activity.MyLibraryActivityInjector, MyLikeActivityInjector,
      com.melrotix.shotshort.home.ui.activity.SalesPromotionActivity_GeneratedInjector,
      com.melrotix.shotshort.login.ui.LoginActivityInjector,
      com.melrotix.shotshort.main.ui.MainActivityEntryPoint,
      com.melrotix.shotshort.main.ui.SplashActivityEntryPoint,
      com.melrotix.shotshort.playet.ui.activity.PlayletActivityEntryPoint,
      com.melrotix.shotshort.profile.ui.activity.ApplyCancelAccountActivityEntryPoint,
      com.melrotix.shotshort.profile.ui.activity.CoinDetailActivityEntryPoint,
      com.melrotix.shotshort.profile.ui.activity.CoinStoreActivityEntryPoint,
      com.melrotix.shotshort.profile.ui.activity.DeleteAccountActivityEntryPoint,
      com.melrotix.shotshort.profile.ui.activity.MemberRechargeActivityEntryPoint,
      com.melrotix.shotshort.profile.ui.activity.SettingActivityEntryPoint, 
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * ActivityBuildersModule binds this builder to ActivityComponentBuilder.
     */
    @Subcomponent.Builder
    interface ActivityBuilder extends ActivityComponentBuilder {
      
    }
  }

  
  /**
   * Retained across activity recreation under ActivityRetainedScoped, and the parent of both
   * ActivitySubcomponent and ViewModelSubcomponent. Its key modules pair by name with binds
   * modules on ViewModelSubcomponent; for example, ProfileViewModelKeySetModule goes with
   * ProfileViewModelBindsModule. When a view model is added or removed, both lists change
   * together.
   */
  @Subcomponent(
      modules = {
          ActivityBuildersModule.class,
          ViewModelBuildersModule.class,
          ConnectionViewModelModules.ConnectionViewModelKeySetModule.class, 
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, 
          HomeViewModelModules.HomeViewModelKeySetModule.class, 
          LoginViewModelHiltModule.KeySetModule.class, 
          MainViewModelModule.MainViewModelKeySetModule.class, 
          PlayletRechargeViewModelModule.PlayletRechargeViewModelKeyModule.class,
          PlayletViewModelModule.PlayletViewModelKeyModule.class,
          ProfileViewModelModule.ProfileViewModelKeySetModule.class,
          SettingViewModelModule.SettingViewModelKeySetModule.class,
          ShortRecommendViewModelModule.ShortRecommendViewModelKeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityRetainedBuildersModule binds this builder to ActivityRetainedComponentBuilder, which
    // the root exposes through its builder entry point.
    @Subcomponent.Builder
    interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
      
    }
  }

  
  /**
   * Per-service component and a child of the root through ServiceBuildersModule. No service
   * injectors are listed, so it adds nothing beyond ServiceComponent.
   */
  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceSubcomponent implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceBuildersModule binds this builder to ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface ServiceBuilder extends ServiceComponentBuilder {
      
    }
  }

  
  /**
   * Root of the tree and the only Component here. Singleton bindings are cached for its lifetime,
   * and ApplicationContextModule lets it provide the application context. AppEntryPoint gives
   * Hilt_App its injectApp call, the service-implementation entry points give those classes access
   * to bindings, and the two builder entry points open the activity-retained and service levels.
   */
  @Component(
      modules = {
          ActivityRetainedBuildersModule.class,
          ApplicationContextModule.class,
          NetworkModule.class,
          ServiceBuildersModule.class,
          ConnectionBindingModule.class, 
          ConnectionModule.class, 
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, 
          LoginServiceModule.class, 
          MainServiceModule.class, 
          ProfileModule.class, 
          ZalriNexModule.class, 
          HomeServiceModule.class
      }
  )
  @Singleton
  public static abstract class SingletonComponent implements AppEntryPoint, UserInfoServiceImpl.LoginEntryPoint, DialogControlServiceImpl.DialogEntryPoint, GooglePayServiceImpl.GooglePayEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, GeneratedComponent {
  }

  /**
   * Listing the subcomponent makes its Builder injectable wherever this module is included.
   * DisableInstallInCheck permits a module without InstallIn, since this module is added directly
   * to FragmentSubcomponent's module list.
   */
  @Module(
      subcomponents = ViewWithFragmentSubcomponent.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentBuildersModule {
    /**
     * Binds is an alias with no body: any request for ViewWithFragmentComponentBuilder is met by
     * the subcomponent's own builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentBuilder(
        ViewWithFragmentSubcomponent.ViewWithFragmentBuilder builder);
  }

  /**
   * Included by ActivitySubcomponent, which makes the fragment component its child.
   */
  @Module(
      subcomponents = FragmentSubcomponent.class
  )
  @DisableInstallInCheck
  interface FragmentBuildersModule {
    @Binds
    FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.FragmentBuilder builder);
  }

  /**
   * Included by ActivitySubcomponent, which makes the view component its child.
   */
  @Module(
      subcomponents = ViewSubcomponent.class
  )
  @DisableInstallInCheck
  interface ViewBuildersModule {
    @Binds
    ViewComponentBuilder bindViewBuilder(ViewSubcomponent.ViewBuilder builder);
  }

  /**
   * Included by ActivityRetainedSubcomponent, so view-model components hang from the retained
   * level rather than from an activity.
   */
  @Module(
      subcomponents = ViewModelSubcomponent.class
  )
  @DisableInstallInCheck
  interface ViewModelBuildersModule {
    @Binds
    ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.ViewModelBuilder builder);
  }

  /**
   * Included by ActivityRetainedSubcomponent, so each activity component is created below the
   * retained one.
   */
  @Module(
      subcomponents = ActivitySubcomponent.class
  )
  @DisableInstallInCheck
  interface ActivityBuildersModule {
    @Binds
    ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.ActivityBuilder builder);
  }

  /**
   * Included by the root component, making activity-retained components its children.
   */
  @Module(
      subcomponents = ActivityRetainedSubcomponent.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedBuildersModule {
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedBuilder(
        ActivityRetainedSubcomponent.ActivityRetainedBuilder builder);
  }

  /**
   * Included by the root component, making service components its children.
   */
  @Module(
      subcomponents = ServiceSubcomponent.class
  )
  @DisableInstallInCheck
  interface ServiceBuildersModule {
    @Binds
    ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.ServiceBuilder builder);
  }
}
