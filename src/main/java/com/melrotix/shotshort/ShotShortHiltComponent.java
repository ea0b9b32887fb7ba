/*
 * Wires the app's object graph. A singleton component lazily builds and caches one header
 * interceptor, one logging interceptor, one OkHttp client, one Retrofit instance and seven
 * Retrofit-backed service interfaces. Child builders pass the parent component instances down a
 * chain (singleton, activity-retained, activity, fragment, view, view-with-fragment, plus service
 * and view-model branches), so every scope reaches the same cached singletons. Each binding is
 * picked by an integer id inside a SwitchingProvider switch, and a service request pulls Retrofit,
 * which pulls the client, which pulls both interceptors. ViewModels are looked up by fully
 * qualified class name in a map and built fresh on every get(), each with a new repository over a
 * shared service. Every inject method has an empty body, so no fields are set on the app,
 * activities, fragments or dialogs.
 */
package com.melrotix.shotshort;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import okhttp3.logging.HttpLoggingInterceptor;
import com.melrotix.shotshort.common.di.LoggingInterceptorFactory;
import com.melrotix.shotshort.common.di.OkHttpClientFactory;
import com.melrotix.shotshort.common.di.RequestInterceptorFactory;
import com.melrotix.shotshort.common.di.RetrofitFactory;
import com.melrotix.shotshort.common.view.DailySignOpenNotificationDialogFragment;
import com.melrotix.shotshort.common.view.RatingStarDialog;
import com.melrotix.shotshort.common.view.TaskCenterLimitTipsDialog;
import com.melrotix.shotshort.home.model.service.ConnectionService;
import com.melrotix.shotshort.home.model.service.HomeService;
import com.melrotix.shotshort.home.ui.activity.CollectionsActivity;
import com.melrotix.shotshort.home.ui.activity.HistoryActivity;
import com.melrotix.shotshort.home.ui.activity.HomeSearchActivity;
import com.melrotix.shotshort.home.ui.activity.MyLibraryActivity;
import com.melrotix.shotshort.home.ui.activity.MyLikeActivity;
import com.melrotix.shotshort.home.ui.activity.SalesPromotionActivity;
import com.melrotix.shotshort.home.ui.dialog.RemindReserveIntroDialog;
import com.melrotix.shotshort.home.ui.dialog.RemindReservePlayDialog;
import com.melrotix.shotshort.home.ui.dialog.RewardCheckInDialog;
import com.melrotix.shotshort.home.ui.fragment.DiscoverFragment;
import com.melrotix.shotshort.home.ui.fragment.HomeFragment;
import com.melrotix.shotshort.home.ui.fragment.LibraryFragment;
import com.melrotix.shotshort.home.ui.fragment.RewardFragment;
import com.melrotix.shotshort.home.viewmodel.ConnectionViewModel;
import com.melrotix.shotshort.home.viewmodel.ConnectionViewModelKeySetProvider;
import com.melrotix.shotshort.home.viewmodel.HomeViewModel;
import com.melrotix.shotshort.home.viewmodel.HomeViewModelKeySetProvider;
import com.melrotix.shotshort.login.model.service.LoginService;
import com.melrotix.shotshort.login.ui.LoginActivity;
import com.melrotix.shotshort.login.viewmodel.LoginViewModel;
import com.melrotix.shotshort.login.viewmodel.LoginViewModelKeySetProvider;
import com.melrotix.shotshort.main.model.service.MainService;
import com.melrotix.shotshort.main.ui.MainActivity;
import com.melrotix.shotshort.main.ui.SplashActivity;
import com.melrotix.shotshort.main.ui.dialog.CheckTaskDialog;
import com.melrotix.shotshort.main.viewmodel.MainViewModel;
import com.melrotix.shotshort.main.viewmodel.ViewModelKeySetProvider;
import com.melrotix.shotshort.playet.model.service.ZalriNexService;
import com.melrotix.shotshort.playet.ui.activity.PlayletActivity;
import com.melrotix.shotshort.playet.ui.dialog.AdDialog;
import com.melrotix.shotshort.playet.ui.dialog.AdLimitChargeDialog;
import com.melrotix.shotshort.playet.ui.dialog.EpisodeRechargeDialog;
import com.melrotix.shotshort.playet.ui.dialog.LimitChargeDialog;
import com.melrotix.shotshort.playet.ui.dialog.NoChanceAdDialog;
import com.melrotix.shotshort.playet.ui.dialog.UnlockEpisodeDialog;
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel;
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModelKeyFactory;
import com.melrotix.shotshort.playet.viewmodel.PlayletViewModel;
import com.melrotix.shotshort.playet.viewmodel.PlayletViewModelKeyFactory;
import com.melrotix.shotshort.profile.di.ProfileServiceFactory;
import com.melrotix.shotshort.profile.model.service.ProfileService;
import com.melrotix.shotshort.profile.ui.activity.ApplyCancelAccountActivity;
import com.melrotix.shotshort.profile.ui.activity.CoinDetailActivity;
import com.melrotix.shotshort.profile.ui.activity.CoinStoreActivity;
import com.melrotix.shotshort.profile.ui.activity.DeleteAccountActivity;
import com.melrotix.shotshort.profile.ui.activity.MemberRechargeActivity;
import com.melrotix.shotshort.profile.ui.activity.SettingActivity;
import com.melrotix.shotshort.profile.ui.fragment.ProfileFragment;
import com.melrotix.shotshort.profile.viewmodel.ProfileViewModel;
import com.melrotix.shotshort.profile.viewmodel.ProfileViewModelKeySetProvider;
import com.melrotix.shotshort.profile.viewmodel.SettingViewModel;
import com.melrotix.shotshort.profile.viewmodel.SettingViewModelKeySetProvider;
import com.melrotix.shotshort.recommend.model.service.ShortRecommendService;
import com.melrotix.shotshort.recommend.ui.fragment.ShortRecommendFragment;
import com.melrotix.shotshort.recommend.viewmodel.ShortRecommendViewModel;
import com.melrotix.shotshort.recommend.viewmodel.ViewModelKeyFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import homedi.ConnectionServiceFactory;
import homedi.HomeServiceFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import logindi.LoginServiceFactory;

import maindi.MainServiceFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import shortsdi.ShortsServiceFactory;

import watchchargedi.ZalriNexServiceFactory;

/**
 * Holds no state of its own. Both static entry points end in a new SingletonComponentImpl, so each
 * call produces an independent graph with its own cached Retrofit and services.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShotShortHiltComponent {
  // The private constructor blocks instantiation, so the graph can only be obtained through
  // builder() or createComponent().
  private ShotShortHiltComponent() {
  }

  // Returns a fresh builder. Its module setters only null-check their argument and keep nothing,
  // so build() yields the same kind of component whether or not any setter was called.
  public static ShotShortHiltBuilder builder() {
    return new ShotShortHiltBuilder();
  }

  // Shorthand for builder().build(). Calling it twice gives two separate singleton components, so
  // objects cached in one, such as the OkHttp client, are not shared with the other.
  public static HiltComponents.SingletonComponent createComponent() {
    return new ShotShortHiltBuilder().build();
  }

  public static final class ShotShortHiltBuilder {
    private ShotShortHiltBuilder() {
    }

    /**
     * Like the module setters below, this takes the module only to validate it; the argument is
     * dropped after the check.
     */
    @Deprecated
    public ShotShortHiltBuilder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // Rejects null with a NullPointerException even though the value is never stored.
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ShotShortHiltBuilder networkModule(com.melrotix.shotshort.common.di.NetworkModule networkModule) {
      // Only the null check runs here, so a null module still throws NullPointerException although
      // the module is otherwise ignored; the same holds for every setter below.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ShotShortHiltBuilder connectionDiModule(
        homedi.ConnectionDiModule connectionDiModule) {
      Preconditions.checkNotNull(connectionDiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ShotShortHiltBuilder fragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ShotShortHiltBuilder homeModule(homedi.HomeModule homeModule) {
      Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ShotShortHiltBuilder loginServiceModule(
        app.login.provider.LoginServiceModule loginServiceModule) {
      Preconditions.checkNotNull(loginServiceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ShotShortHiltBuilder mainServiceModule(app.dialog.MainServiceModule mainServiceModule) {
      Preconditions.checkNotNull(mainServiceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ShotShortHiltBuilder profileModule(com.melrotix.shotshort.profile.di.ProfileModule profileModule) {
      Preconditions.checkNotNull(profileModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ShotShortHiltBuilder shortsModule(shortsdi.ShortsModule shortsModule) {
      Preconditions.checkNotNull(shortsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ShotShortHiltBuilder zalriNexModule(
        app.zalrinex.ZalriNexModule zalriNexModule) {
      Preconditions.checkNotNull(zalriNexModule);
      return this;
    }

    /**
     * Takes no inputs because no binding needs a module instance. Construction of every network
     * object is deferred until the first get() on its provider.
     */
    public HiltComponents.SingletonComponent build() {
      return new SingletonComponentImpl();
    }
  }

  // Needs only the singleton, because the activity-retained scope sits directly under it. Each
  // build() call creates a new retained component with its own lifecycle provider.
  private static final class ActivityRetainedComponentBuilder2 implements HiltComponents.ActivityRetainedSubcomponent.ActivityRetainedBuilder {
    /**
     * Kept so the retained component, and everything below it, can reach the singleton providers.
     */
    private final SingletonComponentImpl singletonCImpl;

    private ActivityRetainedComponentBuilder2(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public HiltComponents.ActivityRetainedSubcomponent build() {
      // No input is required, so build() has no precondition to check, unlike the activity,
      // fragment, view and service builders.
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  // Carries both ancestors so the resulting activity component can hand them on to fragment, view
  // and view-model builders.
  private static final class ActivityComponentBuilder2 implements HiltComponents.ActivitySubcomponent.ActivityBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Stays null until activity() is called, and build() refuses to proceed in that state.
     */
    private Activity activity;

    private ActivityComponentBuilder2(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder2 activity(Activity activity) {
      // Null is rejected at set time, so by build() the only failure left is never having called
      // this setter.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltComponents.ActivitySubcomponent build() {
      // Fails with IllegalStateException if activity() was skipped, rather than creating a
      // component whose application lookup in getHiltInternalFactoryFactory would later
      // dereference null.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonCImpl, activityRetainedComponentImpl, activity);
    }
  }

  // Needs the singleton, retained and activity components so the fragment component can pass all
  // three to any view-with-fragment builder it creates.
  private static final class FragmentComponentBuilder2 implements HiltComponents.FragmentSubcomponent.FragmentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder2(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder2 fragment(Fragment fragment) {
      // Same null guard as the other setters; a repeated call overwrites the earlier fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HiltComponents.FragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment is passed into the constructor, but FragmentComponentImpl does not keep it in
      // any field.
      return new FragmentComponentImpl(singletonCImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  // Chained under an activity rather than a fragment, so views built here see no fragment
  // component; ViewWithFragmentComponentBuilder2 covers the fragment case.
  private static final class ViewComponentBuilder2 implements HiltComponents.ViewSubcomponent.ViewBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private View view;

    private ViewComponentBuilder2(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ViewComponentBuilder2 view(View view) {
      // Stores the view only after confirming it is non-null, so build() cannot receive a null
      // view through this path.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // ViewComponentImpl receives the view but keeps only the three ancestor references.
      return new ViewComponentImpl(singletonCImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }

  // The deepest builder in the chain: it needs all four ancestors because its component sits below
  // the fragment component.
  private static final class ViewWithFragmentComponentBuilder2 implements HiltComponents.ViewWithFragmentSubcomponent.ViewWithFragmentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private View view;

    private ViewWithFragmentComponentBuilder2(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder2 view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewWithFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // As with the other view builder, the view is handed over but not retained by the component.
      return new ViewWithFragmentComponentImpl(singletonCImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  // The saved-state handle must be set before build().
  private static final class ViewModelComponentBuilder2 implements HiltComponents.ViewModelSubcomponent.ViewModelBuilder {
    /**
     * Supplies the cached services that the view-model factories read at get() time.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Passed through so the view-model component keeps the same ancestry as the activity that
     * created this builder.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder2(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder2 savedStateHandle(SavedStateHandle handle) {
      // Null is rejected here; a second call replaces the handle set earlier.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public HiltComponents.ViewModelSubcomponent build() {
      // If the setter was never called, build() throws IllegalStateException instead of creating
      // a component with a null handle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  // Chained straight off the singleton, skipping the retained and activity scopes, so a service
  // component can reach only singleton bindings.
  private static final class ServiceComponentBuilder2 implements HiltComponents.ServiceSubcomponent.ServiceBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private Service service;

    private ServiceComponentBuilder2(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilder2 service(Service service) {
      // The service must be non-null, and build() also requires that this setter ran.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HiltComponents.ServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service instance is handed to ServiceComponentImpl, which does not store it.
      return new ServiceComponentImpl(singletonCImpl, service);
    }
  }

  // Root of the graph. It holds eleven cached providers: two interceptors, the client, Retrofit
  // and seven service interfaces. Each provider builds its object on first get() and returns that
  // same object afterwards.
  private static final class SingletonComponentImpl extends HiltComponents.SingletonComponent {
    /**
     * A self reference handed to each SwitchingProvider, which reads the sibling provider fields
     * through it when get() runs.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * One shared header interceptor. Only the OkHttp client binding reads it.
     */
    private Provider<com.melrotix.shotshort.common.interceptor.HeaderInterceptor> interceptor;

    private Provider<HttpLoggingInterceptor> loggingInterceptor;

    /**
     * Cached client that Retrofit is built on; both interceptors are resolved before it is
     * created.
     */
    private Provider<OkHttpClient> okHttpClient;

    /**
     * The single Retrofit instance that all seven service bindings are created from.
     */
    private Provider<Retrofit> retrofit;

    private Provider<LoginService> loginService;

    private Provider<MainService> mainService;

    private Provider<ProfileService> profileService;

    private Provider<ConnectionService> connectionService;

    private Provider<HomeService> homeService;

    private Provider<ZalriNexService> zalriNexService;

    private Provider<ShortRecommendService> shortRecommendService;

    /**
     * Runs initialize() right away. That only creates provider wrappers, so no network object
     * exists until something calls get().
     */
    private SingletonComponentImpl() {
      initialize();
    }

    /**
     * The assignment order does not follow dependency order (the interceptor gets id 3 but is
     * assigned first). That is harmless because a SwitchingProvider reads its sibling fields only
     * inside get(), after every field here is set. DoubleCheck wraps each provider so the first
     * get() builds the object and later calls return the cached one, even across threads.
     */
    private void initialize() {
      this.interceptor = DoubleCheck.provider(new SwitchingProvider<com.melrotix.shotshort.common.interceptor.HeaderInterceptor>(singletonCImpl, 3));
      this.loggingInterceptor = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 4));
      this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      // id 1 maps to the Retrofit case in the switch below. If an id here drifts from its case,
      // the provider returns the wrong type and fails with a ClassCastException at the call site.
      this.retrofit = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      // Service ids 0 and 5 to 10 all call retrofit.get(), so whichever service is requested first
      // triggers the whole network stack to be built.
      this.loginService = DoubleCheck.provider(new SwitchingProvider<LoginService>(singletonCImpl, 0));
      this.mainService = DoubleCheck.provider(new SwitchingProvider<MainService>(singletonCImpl, 5));
      this.profileService = DoubleCheck.provider(new SwitchingProvider<ProfileService>(singletonCImpl, 6));
      this.connectionService = DoubleCheck.provider(new SwitchingProvider<ConnectionService>(singletonCImpl, 7));
      this.homeService = DoubleCheck.provider(new SwitchingProvider<HomeService>(singletonCImpl, 8));
      this.zalriNexService = DoubleCheck.provider(new SwitchingProvider<ZalriNexService>(singletonCImpl, 9));
      this.shortRecommendService = DoubleCheck.provider(new SwitchingProvider<ShortRecommendService>(singletonCImpl, 10));
    }

    /**
     * Empty body: calling this sets no fields on the App instance.
     */
    @Override
    public void injectApp(App app) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set because no binding contributes a value to this set, so any reader
      // sees no entries.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on each call, so each build() on it produces a distinct retained component
      // bound to this same singleton.
      return new ActivityRetainedComponentBuilder2(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call yields a fresh service builder tied to this singleton.
      return new ServiceComponentBuilder2(singletonCImpl);
    }

    @Override
    public com.melrotix.shotshort.profile.model.ProfileRepository getPayRepository() {
      // Not cached: every call creates a new ProfileRepository around the one cached
      // ProfileService. ProfileViewModel and SettingViewModel each call this, so each gets its own
      // repository over the same service.
      return new com.melrotix.shotshort.profile.model.ProfileRepository(profileService.get());
    }

    @Override
    public com.melrotix.shotshort.login.model.LoginModel repository() {
      // A new LoginModel on each call over the cached LoginService. The LoginViewModel binding
      // below uses this method, so each LoginViewModel gets its own model instance.
      return new com.melrotix.shotshort.login.model.LoginModel(loginService.get());
    }

    @Override
    public com.melrotix.shotshort.main.model.MainRepository getMainRepository() {
      // Same pattern as the other repository getters: a fresh MainRepository each time, with the
      // MainService shared across all of them.
      return new com.melrotix.shotshort.main.model.MainRepository(mainService.get());
    }

    /**
     * One class serves all eleven singleton bindings and chooses what to build by id. It is always
     * used behind DoubleCheck here, so each case runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Must match a case in get(); any other value reaches the default branch and throws
       * AssertionError on first use.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example trace: the first loginService.get() runs case 0, which calls retrofit.get() and
        // runs case 1. That calls okHttpClient.get() and runs case 2, which runs cases 3 and 4 for
        // the interceptors. A later mainService.get() runs only case 5, because Retrofit is
        // already cached.
        switch (id) {
          case 0: // com.melrotix.shotshort.login.model.service.LoginService 
          // The unchecked cast to T is sound only because id 0 is paired with a
          // Provider<LoginService> in initialize().
          return (T) LoginServiceFactory.provideLoginService(singletonCImpl.retrofit.get());

          case 1: // retrofit2.Retrofit 
          return (T) RetrofitFactory.provideRetrofit(singletonCImpl.okHttpClient.get());

          case 2: // okhttp3.OkHttpClient 
          // The header interceptor is passed first and the logging interceptor second. Both come
          // from their cached providers, so the single client shares them.
          return (T) OkHttpClientFactory.provideOkHttpClient(singletonCImpl.interceptor.get(), singletonCImpl.loggingInterceptor.get());

          case 3: // com.melrotix.shotshort.common.interceptor.HeaderInterceptor 
          // A leaf of the graph with no dependencies, built at most once through its DoubleCheck
          // wrapper.
          return (T) RequestInterceptorFactory.provideRequestInterceptor();

          case 4: // okhttp3.logging.HttpLoggingInterceptor 
          // Also a leaf; how its logging level is set is left to the factory.
          return (T) LoggingInterceptorFactory.provideLoggingInterceptor();

          case 5: // com.melrotix.shotshort.main.model.service.MainService 
          return (T) MainServiceFactory.provideMainService(singletonCImpl.retrofit.get());

          case 6: // com.melrotix.shotshort.profile.model.service.ProfileService 
          return (T) ProfileServiceFactory.provideProfileService(singletonCImpl.retrofit.get());

          case 7: // com.melrotix.shotshort.home.model.service.ConnectionService 
          // The connection, home, ZalriNex and recommend services are all created from the same
          // Retrofit, so they share its base configuration and client.
          return (T) ConnectionServiceFactory.provideConnectionService(singletonCImpl.retrofit.get());

          case 8: // com.melrotix.shotshort.home.model.service.HomeService 
          return (T) HomeServiceFactory.provideHomeService(singletonCImpl.retrofit.get());

          case 9: // com.melrotix.shotshort.playet.model.service.ZalriNexService 
          return (T) ZalriNexServiceFactory.provideZalriNexService(singletonCImpl.retrofit.get());

          case 10: // com.melrotix.shotshort.recommend.model.service.ShortRecommendService 
          return (T) ShortsServiceFactory.provideShortRecommendService(singletonCImpl.retrofit.get());

          // Reached only if an id is added in initialize() without a matching case; AssertionError
          // reports the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds only the singleton reference. It offers no bindings of its own, and the service passed
  // to its constructor is dropped.
  private static final class ServiceComponentImpl extends HiltComponents.ServiceSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Shared by every activity component it builds and by the view-model builders they hand out. Its
  // only binding is the retained lifecycle.
  private static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Self reference passed to child builders so they can point back at this retained component.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so repeated getActivityRetainedLifecycle() calls on this component
      // return one lifecycle object; a different retained component gets a different one.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here shares this retained component and therefore this one
      // lifecycle object.
      return new ActivityComponentBuilder2(singletonCImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Builds the lifecycle on first call and returns the cached object after that.
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single case (id 0); it keeps the three-argument shape used by the other scopes.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates a new lifecycle object. Caching it is the DoubleCheck wrapper's job, not this
          // call's.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 is a wiring error and throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Keeps the activity only so getHiltInternalFactoryFactory can reach its Application. Every
  // inject method here has an empty body, so no activity receives fields from this component.
  private static final class ActivityComponentImpl extends HiltComponents.ActivitySubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private final Activity activity;

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      // The activity is stored without a check here; ActivityComponentBuilder2.build() has already
      // guaranteed it is non-null.
      this.activity = activityParam;


    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectHistoryActivity(HistoryActivity historyActivity) {
    }

    @Override
    public void inject(PlayletActivity playletActivity) {
    }

    @Override
    public void injectMyLikeActivity(MyLikeActivity myLithActivity) {
    }

    @Override
    public void injectApplyCancelAccountActivity(
        ApplyCancelAccountActivity applyCancelAccountActivity) {
    }

    @Override
    public void injectMyLibraryActivity(MyLibraryActivity myLibraryActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity) {
    }

    @Override
    public void injectCoinStoreActivity(CoinStoreActivity coinStoreActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMemberRechargeActivity(MemberRechargeActivity memberRechargeActivity) {
    }

    @Override
    public void injectCoinDetailActivity(CoinDetailActivity coinDetailActivity) {
    }

    @Override
    public void injectCollectionsActivity(CollectionsActivity collectionsActivity) {
    }

    @Override
    public void injectHomeSearchActivity(HomeSearchActivity homeSearchActivity) {
    }

    @Override
    public void injectSalesPromotionActivity(SalesPromotionActivity salesPromotionActivity) {
    }

    /**
     * Fragments built from here share this activity's component and, through it, its view-model
     * factory setup.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder2(singletonCImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views created here get the activity-level chain with no fragment component.
      return new ViewComponentBuilder2(singletonCImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from three parts: the activity's Application, the
      // current key set, and a fresh ViewModelComponentBuilder2 tied to this activity's retained
      // component. Fragments reuse this method, so an activity and its fragments use the same key
      // set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(activity.getApplication(), getViewModelKeys(), new ViewModelComponentBuilder2(singletonCImpl, activityRetainedComponentImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh builder each call. The caller must set a SavedStateHandle before build(), or
      // build() throws.
      return new ViewModelComponentBuilder2(singletonCImpl, activityRetainedComponentImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Nine keys, one per view-model binding. ImmutableSet.of silently drops duplicates, so two
      // providers returning the same string would leave fewer than nine keys; a null key throws
      // NullPointerException.
      return ImmutableSet.<String>of(ConnectionViewModelKeySetProvider.providesKey(), HomeViewModelKeySetProvider.providesKey(), LoginViewModelKeySetProvider.providesKey(), ViewModelKeySetProvider.provideKeySet(), PlayletRechargeViewModelKeyFactory.provideKey(), PlayletViewModelKeyFactory.provideKey(), ProfileViewModelKeySetProvider.provideKeySet(), SettingViewModelKeySetProvider.provideKeySet(), ViewModelKeyFactory.provideInstance());
    }
  }

  // Created once per built view-model component. It holds nine uncached view-model providers plus
  // helper methods that wrap singleton services in new repositories.
  private static final class ViewModelComponentImpl extends HiltComponents.ViewModelSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * Like the other eight provider fields, this is set in initialize() and exposed only through
     * getHiltViewModelMap().
     */
    private Provider<ConnectionViewModel> connectionViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<PlayletRechargeViewModel> playletRechargeViewModelProvider;

    private Provider<PlayletViewModel> playletViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<ShortRecommendViewModel> shortRecommendViewModelProvider;

    private ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam);

    }

    private com.melrotix.shotshort.home.model.HomeDataRepository connectionModel() {
      // A new HomeDataRepository over the cached ConnectionService on each call. Only case 0
      // (ConnectionViewModel) uses it.
      return new com.melrotix.shotshort.home.model.HomeDataRepository(singletonCImpl.connectionService.get());
    }

    private com.melrotix.shotshort.home.model.HomeModel homeModel() {
      // Builds a fresh HomeModel around the shared HomeService; only the HomeViewModel case calls
      // it.
      return new com.melrotix.shotshort.home.model.HomeModel(singletonCImpl.homeService.get());
    }

    private com.melrotix.shotshort.recommend.model.ShortRecommendRepository shortRecommendModel(
        ) {
      // Each ShortRecommendViewModel gets its own repository, but all of them share the one
      // ShortRecommendService.
      return new com.melrotix.shotshort.recommend.model.ShortRecommendRepository(singletonCImpl.shortRecommendService.get());
    }

    /**
     * PlayletRechargeViewModel and PlayletViewModel each call this method, so each gets its own
     * PlayletRepository over the same ZalriNexService.
     */
    private com.melrotix.shotshort.playet.model.PlayletRepository playletModel(
        ) {
      return new com.melrotix.shotshort.playet.model.PlayletRepository(singletonCImpl.zalriNexService.get());
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keyed by fully qualified class name. The raw Provider casts are needed because a
      // Provider<ConnectionViewModel> is not a Provider<ViewModel> under Java generics.
      // ImmutableMap's build() throws on duplicate keys, and a new map is made on every call,
      // though it holds the same provider objects.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(9)
          .put("com.melrotix.shotshort.home.viewmodel.ConnectionViewModel", ((Provider) connectionViewModelProvider))
          .put("com.melrotix.shotshort.home.viewmodel.HomeViewModel", ((Provider) homeViewModelProvider))
          .put("com.melrotix.shotshort.login.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider))
          .put("com.melrotix.shotshort.main.viewmodel.MainViewModel", ((Provider) mainViewModelProvider))
          .put("com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel", ((Provider) playletRechargeViewModelProvider))
          .put("com.melrotix.shotshort.playet.viewmodel.PlayletViewModel", ((Provider) playletViewModelProvider))
          .put("com.melrotix.shotshort.profile.viewmodel.ProfileViewModel", ((Provider) profileViewModelProvider))
          .put("com.melrotix.shotshort.profile.viewmodel.SettingViewModel", ((Provider) settingViewModelProvider))
          .put("com.melrotix.shotshort.recommend.viewmodel.ShortRecommendViewModel", ((Provider) shortRecommendViewModelProvider))
          .build();
    }

    /**
     * These providers are not wrapped in DoubleCheck, so each get() constructs a new ViewModel.
     * Retaining the instance is left to the caller. The saved-state handle passed in is not read by
     * any binding here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 8 must line up with the switch cases below. For example, id 4 must stay paired
      // with PlayletRechargeViewModel, or the unchecked cast yields the wrong type.
      this.connectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.playletRechargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.playletViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.shortRecommendViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
    }

    /**
     * Resolves one of nine ViewModels by id. Unlike the singleton version, it is not wrapped in
     * DoubleCheck, so every get() runs its case again.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      /**
       * Needed because several cases build their repository through this component's private
       * helper methods.
       */
      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: two get() calls on the id 6 provider give two ProfileViewModel objects and two
        // ProfileRepository objects, but both repositories wrap the same cached ProfileService.
        switch (id) {
          case 0: // com.melrotix.shotshort.home.viewmodel.ConnectionViewModel 
          // The repository is created inside this call, so each ConnectionViewModel gets its own
          // repository.
          return (T) new ConnectionViewModel(viewModelComponentImpl.connectionModel());

          case 1: // com.melrotix.shotshort.home.viewmodel.HomeViewModel 
          return (T) new HomeViewModel(viewModelComponentImpl.homeModel());

          case 2: // com.melrotix.shotshort.login.viewmodel.LoginViewModel 
          // Goes through the singleton's repository(), which builds a new LoginModel over the
          // shared LoginService.
          return (T) new LoginViewModel(singletonCImpl.repository());

          case 3: // com.melrotix.shotshort.main.viewmodel.MainViewModel 
          // MainViewModel gets a new MainRepository each time from the singleton getter.
          return (T) new MainViewModel(singletonCImpl.getMainRepository());

          case 4: // com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel 
          // playletModel() builds a new PlayletRepository on this call.
          return (T) new PlayletRechargeViewModel(viewModelComponentImpl.playletModel());

          case 5: // com.melrotix.shotshort.playet.viewmodel.PlayletViewModel 
          return (T) new PlayletViewModel(viewModelComponentImpl.playletModel());

          case 6: // com.melrotix.shotshort.profile.viewmodel.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.getPayRepository());

          case 7: // com.melrotix.shotshort.profile.viewmodel.SettingViewModel 
          // Shares ProfileService with ProfileViewModel but gets a separate repository object.
          return (T) new SettingViewModel(singletonCImpl.getPayRepository());

          case 8: // com.melrotix.shotshort.recommend.viewmodel.ShortRecommendViewModel 
          return (T) new ShortRecommendViewModel(viewModelComponentImpl.shortRecommendModel());

          // An id outside 0 to 8 is a wiring error and throws AssertionError when get() runs.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits below a fragment component and offers no bindings; it only holds its four ancestors, and
  // the view passed in is not kept.
  private static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;


    }
  }

  // Has no bindings of its own. Its inject methods have empty bodies, and the fragment passed in
  // is not stored, so fragments and dialogs get nothing injected from here.
  private static final class FragmentComponentImpl extends HiltComponents.FragmentSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the owning activity component, so fragment view models use the activity's
      // Application and key set. A new factory object is still created on every call.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the fourth ancestor, so views built here sit below the
      // fragment scope.
      return new ViewWithFragmentComponentBuilder2(singletonCImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    /**
     * Empty body: the fragment receives no fields from this component.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectDiscoverFragment(DiscoverFragment discoverFragment) {
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectRewardFragment(RewardFragment rewardFragment) {
    }

    @Override
    public void injectShortRecommendFragment(ShortRecommendFragment shortRecommendFragment) {
    }

    @Override
    public void injectRemindReserveIntroDialog(RemindReserveIntroDialog remindReserveIntroDialog) {
    }

    @Override
    public void injectRewardCheckInDialog(RewardCheckInDialog rewardCheckInDialog) {
    }

    @Override
    public void injectRemindReservePlayDialog(
        RemindReservePlayDialog remindReservePlayDialog) {
    }

    /**
     * Dialogs follow the same pattern as the fragments above; nothing is set on the AdDialog
     * passed in.
     */
    @Override
    public void injectAdDialog(AdDialog adDialog) {
    }

    @Override
    public void injectAdLimitChargeDialog(AdLimitChargeDialog adLimitChargeDialog) {
    }

    @Override
    public void injectEpisodeRechargeDialog(EpisodeRechargeDialog episodeRechargeDialog) {
    }

    @Override
    public void injectLimitChargeDialog(LimitChargeDialog limitChargeDialog) {
    }

    @Override
    public void injectNoChanceAdDialog(NoChanceAdDialog noChanceAdDialog) {
    }

    @Override
    public void injectUnlockEpisodeDialog(UnlockEpisodeDialog unlockEpisodeDialog) {
    }

    @Override
    public void injectCheckTaskDialog(CheckTaskDialog checkTaskDialog) {
    }

    @Override
    public void injectDailySignOpenNotificationDialogFragment(
        DailySignOpenNotificationDialogFragment dailySignOpenNotificationDialogFragment) {
    }

    @Override
    public void injectRatingStarDialog(
        RatingStarDialog ratingStarDialog) {
    }

    /**
     * Last of the empty inject methods; the dialog is accepted and left unchanged.
     */
    @Override
    public void injectTaskCenterLimitTipsDialog(TaskCenterLimitTipsDialog taskCenterLimitTipsDialog) {}
  }

  // Holds the three ancestors of an activity-level view and offers no bindings. The view passed to
  // the constructor is discarded.
  private static final class ViewComponentImpl extends HiltComponents.ViewSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final ViewComponentImpl viewComponentImpl = this;

    private ViewComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      // Only the ancestor references are stored; nothing here is created lazily or cached.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }
  }
}
