/*
 * Builds and holds the app's dependency graph for the live-calling screens. AppComponent owns
 * app-wide singletons: the RTC client factory, the client and channel sources, the event listener
 * and the network client. Each is created lazily through a DoubleCheck-wrapped SwitchingProvider
 * that maps an integer id to one constructor call. Child components are nested classes that keep
 * references to their parents and reach up for shared objects: a service component, and a chain
 * running from the retained-activity component to activity, fragment and view components. View
 * model components are created on demand by the activity's factory. Each child is made through a
 * builder whose setter takes the Android object and whose build() creates a new component
 * instance.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.live.coroutines.LiveCallFragment;

import callservice.InLiveServiceModule;

import com.android.shuru.live.beforelive.presentation.BaseGoLiveViewModel;
import com.android.shuru.live.beforelive.presentation.BaseGoLiveViewModelImp;
import com.android.shuru.live.beforelive.presentation.BaseLiveLandingViewModel;
import com.android.shuru.live.beforelive.presentation.BaseLiveLandingViewModelImp;
import com.android.shuru.live.beforelive.presentation.GoLiveRepository;
import com.android.shuru.live.beforelive.presentation.LiveLandingRepository;
import com.android.shuru.live.inlive.data.InLiveRepository;
import com.android.shuru.live.inlive.presentation.BaseInLiveViewModel;
import com.android.shuru.live.inlive.presentation.BaseInLiveViewModelImp;
import com.android.shuru.live.network.NetworkClient;
import com.android.zero.HomeActivity;
import com.android.zero.callcall.ui.CallCallActivity;
import com.android.zero.common.base.BaseApplication;
import com.android.zero.live.beforelive.presentation.GoLiveActivity;
import com.android.zero.live.beforelive.presentation.GoLiveViewModel;
import com.android.zero.live.beforelive.presentation.LiveLandingActivity;
import com.android.zero.live.beforelive.presentation.LiveLandingViewModel;
import com.android.zero.live.beforelive.presentation.RingingActivity;
import com.android.zero.live.inlive.presentation.InLiveActivity;
import com.android.zero.live.inlive.presentation.InLiveViewModel;
import com.android.zero.live.inlive.presentation.LiveGridCustomView;
import com.android.zero.onboard.ui.DeeplinkActivity;
import com.android.zero.service.OngoingCallService;

import conferencing.ChannelSource;
import conferencing.RtcChannelSource;
import conferencing.RtcClientSource;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import app.hms.bridge.HmsSdkFactory;
import app.hms.bridge.HmsEventListener;

import app.live.grid.LiveGridItemView;
import app.live.grid.LiveGridItemView2;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import modules.AppModule;

import network.NetworkModule;

import viewmodels.BeforeLiveViewModelModule;
import viewmodels.InLiveViewModelModule;

public final class AppComponent extends ApplicationComponentBase {
    /**
     * Self-reference handed to builders and child components so they can reach the app-level
     * providers.
     */
    public final AppComponent appComponent = this;
    public final ApplicationContextModule applicationContextModule;
    public final AppModule appModule;
    public final NetworkModule networkModule;
    /**
     * Holds the single HmsSdkFactory (id 2); the other RTC bindings read it through this field.
     */
    public Provider<HmsSdkFactory> rtcClientProvider;
    public Provider<RtcClientSource> rtcClientSourceProvider;
    /**
     * Holds the single HmsEventListener (id 3), typed as ChannelSource, which id 0 combines with
     * the client source.
     */
    public Provider<ChannelSource> rtcChannelEventFlowProvider;
    public Provider<RtcChannelSource> rtcChannelSourceProvider;
    /**
     * The one NetworkClient shared by every repository built in the service and view model
     * components.
     */
    public Provider<NetworkClient> networkClientProvider;

    /**
     * Stores the modules first; the provider fields are filled in afterwards, and none of them
     * creates anything until its get() is first called.
     */
    public AppComponent(NetworkModule networkModule, ApplicationContextModule applicationContextModule, AppModule appModule) {
        this.applicationContextModule = applicationContextModule;
        this.appModule = appModule;
        this.networkModule = networkModule;
        // Scoped bindings are wrapped once so each instance is created a single time.
        Provider rtcClient = new SwitchingProvider<>(this, 2);
        rtcClientProvider = DoubleCheck.provider(rtcClient);
        Provider rtcClientSource = new SwitchingProvider<>(this, 1);
        rtcClientSourceProvider = DoubleCheck.provider(rtcClientSource);
        Provider rtcChannelEventFlow = new SwitchingProvider<>(this, 3);
        rtcChannelEventFlowProvider = DoubleCheck.provider(rtcChannelEventFlow);
        Provider rtcChannelSource = new SwitchingProvider<>(this, 0);
        rtcChannelSourceProvider = DoubleCheck.provider(rtcChannelSource);
        Provider networkClient = new SwitchingProvider<>(this, 4);
        networkClientProvider = DoubleCheck.provider(networkClient);
    }

    /**
     * Returns a new builder on each call; its service(...) must be called before build() so the
     * component receives a non-null Service.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceBuilderImpl(appComponent);
    }

    /**
     * Each call yields a builder for a separate retained component, so state scoped there is not
     * shared between builders.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(appComponent);
    }

    @Override
    public void injectApplication(BaseApplication application) {}

    /**
     * One provider class serves all app-level bindings; the id fixed at construction picks which
     * object get() builds, and the DoubleCheck around it limits that to one build per id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        // Creates the application-level binding selected by id.
        @Override
        public T get() {
            // Worked trace: the first rtcChannelSourceProvider.get() runs id 0, which asks for id
            // 1 (which in turn asks for id 2, the HmsSdkFactory) and for id 3, then builds
            // RtcChannelSource from the two results; later requests reuse the cached objects.
            int id = this.id;
            if (id != 0) {
                if (id != 1) {
                    if (id != 2) {
                        if (id != 3) {
                            if (id != 4) {
                                // The constructor creates only ids 0 to 4; any other id fails here
                                // with AssertionError.
                                throw new AssertionError(this.id);
                            }
                            return (T) new NetworkClient();
                        }
                        // Id 3 builds the event listener that this component exposes as
                        // ChannelSource.
                        return (T) new HmsEventListener();
                    }
                    AppComponent component = appComponent;
                    // The context comes from the application context module; a null result stops
                    // at the next line with a NullPointerException carrying that message, so it
                    // never reaches HmsSdkFactory.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) new HmsSdkFactory(context);
                }
                AppComponent component = appComponent;
                // Going through the scoped provider keeps the client source on the one shared
                // HmsSdkFactory.
                HmsSdkFactory rtcClient = component.rtcClientProvider.get();
                // The factory is the only injected argument; the rest are literal values passed as
                // written.
                return (T) new RtcClientSource(rtcClient, null, null, false, 8);
            }
            // Id 0 depends on ids 1 and 3, and through id 1 on id 2.
            AppComponent component = appComponent;
            RtcClientSource rtcClientSource = component.rtcClientSourceProvider.get();
            ChannelSource rtcChannelEventFlow = component.rtcChannelEventFlowProvider.get();
            return (T) new RtcChannelSource(rtcClientSource, rtcChannelEventFlow);
        }
    }

    /**
     * Child component created by each ServiceBuilderImpl.build(). Objects cached here live as long
     * as this component, while the RTC sources and the network client come from AppComponent and
     * are shared with the rest of the app.
     */
    public static final class ServiceComponentImpl extends ServiceComponentBase {
        public final ServiceComponentImpl serviceComponentImpl = this;
        public final AppComponent appComponent;
        public final InLiveServiceModule inLiveServiceModule;
        /**
         * Scoped to this service component: one InLiveRepository and one BaseInLiveViewModel per
         * instance.
         */
        public Provider<InLiveRepository> inLiveRepositoryProvider;
        public Provider<BaseInLiveViewModel> inLiveViewModelProvider;

        /**
         * Both bindings are wrapped in DoubleCheck, so repeated requests within this component
         * return the first instance built.
         */
        public ServiceComponentImpl(AppComponent appComponent, InLiveServiceModule inLiveServiceModule, Service service) {
            this.appComponent = appComponent;
            this.inLiveServiceModule = inLiveServiceModule;
            Provider inLiveRepository = new SwitchingProvider<>(appComponent, this, 1);
            inLiveRepositoryProvider = DoubleCheck.provider(inLiveRepository);
            Provider inLiveViewModel = new SwitchingProvider<>(appComponent, this, 0);
            inLiveViewModelProvider = DoubleCheck.provider(inLiveViewModel);
        }

        /**
         * The first call builds the full chain, repository then view model; another injection
         * through the same component assigns the same view model object.
         */
        @Override
        public void injectOngoingCallService(OngoingCallService service) {
            service.baseInLiveViewModel = inLiveViewModelProvider.get();
        }

        /**
         * Ids 0 and 1 select the view model and the repository; app-level objects are reached
         * through serviceComponentImpl.appComponent, so the appComponent argument is not stored.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ServiceComponentImpl serviceComponentImpl;
            public final int id;

            public SwitchingProvider(AppComponent appComponent, ServiceComponentImpl serviceComponentImpl, int id) {
                this.serviceComponentImpl = serviceComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                int id = this.id;
                if (id != 0) {
                    if (id != 1) {
                        // Only ids 0 and 1 exist; any other id throws AssertionError.
                        throw new AssertionError(this.id);
                    }
                    ServiceComponentImpl component = serviceComponentImpl;
                    NetworkClient networkClient = component.appComponent.networkClientProvider.get();
                    return (T) new InLiveRepository(networkClient);
                }
                ServiceComponentImpl component = serviceComponentImpl;
                // The RTC sources are the app singletons, so this view model shares them with view
                // models built in ViewModelComponentImpl, although each component builds its own
                // BaseInLiveViewModelImp and InLiveRepository.
                RtcClientSource rtcClientSource = component.appComponent.rtcClientSourceProvider.get();
                RtcChannelSource rtcChannelSource = component.appComponent.rtcChannelSourceProvider.get();
                InLiveRepository inLiveRepository = component.inLiveRepositoryProvider.get();
                return (T) new BaseInLiveViewModelImp(rtcClientSource, rtcChannelSource, inLiveRepository, false);
            }
        }
    }

    /**
     * Component for state that outlives a single activity instance; it owns one
     * ActivityRetainedLifecycle and is the parent passed to every activity and view model
     * component built under it.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        public final AppComponent appComponent;
        /**
         * Raw-typed provider; DoubleCheck keeps one lifecycle object per retained component.
         */
        public Provider lifecycleProvider;

        public ActivityRetainedComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            Provider lifecycle = new SwitchingProvider<>(appComponent, this, 0);
            lifecycleProvider = DoubleCheck.provider(lifecycle);
        }

        /**
         * Returns the same lifecycle on every call for this component, because the provider caches
         * the first instance.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * Activity components built from this builder all share this retained component and
         * therefore its lifecycle.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityBuilderImpl(appComponent, activityRetainedComponentImpl);
        }

        /**
         * There is a single binding, so the id and component arguments are ignored and get()
         * creates a new lifecycle each time; the caching comes from the DoubleCheck wrapping it.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {}

            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * Component built by each ViewModelBuilderImpl.build(); it caches one repository and one base
     * view model per screen family and reaches the app singletons through appComponent.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        public final ViewModelComponentImpl viewModelComponentImpl = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final BeforeLiveViewModelModule beforeLiveViewModelModule;
        public final InLiveViewModelModule inLiveViewModelModule;
        /**
         * The fields come in threes per screen family: repository, base view model, and the public
         * view model that wraps the base.
         */
        public Provider<GoLiveRepository> goLiveRepositoryProvider;
        public Provider<BaseGoLiveViewModel> baseGoLiveViewModelProvider;
        public Provider<GoLiveViewModel> goLiveViewModelProvider;
        public Provider<InLiveRepository> inLiveRepositoryProvider;
        public Provider<BaseInLiveViewModel> baseInLiveViewModelProvider;
        public Provider<InLiveViewModel> inLiveViewModelProvider;
        public Provider<LiveLandingRepository> liveLandingRepositoryProvider;
        public Provider<BaseLiveLandingViewModel> baseLiveLandingViewModelProvider;
        public Provider<LiveLandingViewModel> liveLandingViewModelProvider;

        /**
         * Repository and base view model providers are wrapped in DoubleCheck; the three public
         * view model providers are plain SwitchingProviders.
         */
        public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                BeforeLiveViewModelModule beforeLiveViewModelModule, InLiveViewModelModule inLiveViewModelModule,
                SavedStateHandle handle) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.beforeLiveViewModelModule = beforeLiveViewModelModule;
            this.inLiveViewModelModule = inLiveViewModelModule;
            Provider goLiveRepository = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 2);
            goLiveRepositoryProvider = DoubleCheck.provider(goLiveRepository);
            Provider baseGoLiveViewModel = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 1);
            baseGoLiveViewModelProvider = DoubleCheck.provider(baseGoLiveViewModel);
            // Not cached: each get() creates a new GoLiveViewModel, but every one wraps the single
            // BaseGoLiveViewModelImp held by this component; the InLive and LiveLanding view model
            // providers below behave the same way.
            goLiveViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 0);
            Provider inLiveRepository = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 5);
            inLiveRepositoryProvider = DoubleCheck.provider(inLiveRepository);
            Provider baseInLiveViewModel = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 4);
            baseInLiveViewModelProvider = DoubleCheck.provider(baseInLiveViewModel);
            inLiveViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 3);
            Provider liveLandingRepository = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 8);
            liveLandingRepositoryProvider = DoubleCheck.provider(liveLandingRepository);
            Provider baseLiveLandingViewModel = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 7);
            baseLiveLandingViewModelProvider = DoubleCheck.provider(baseLiveLandingViewModel);
            liveLandingViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 6);
        }

        /**
         * Keys are the fully qualified view model class names and must match the key set built in
         * ActivityComponentImpl.getHiltInternalFactoryFactory(); a name present in one and missing
         * in the other breaks lookup.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Each value is an unwrapped public view model provider, cast to raw Provider to fit
            // the Provider<ViewModel> value type; the builder is sized for these three entries.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(3).put("com.android.zero.live.beforelive.presentation.GoLiveViewModel", (Provider) goLiveViewModelProvider)
                    .put("com.android.zero.live.inlive.presentation.InLiveViewModel", (Provider) inLiveViewModelProvider)
                    .put("com.android.zero.live.beforelive.presentation.LiveLandingViewModel", (Provider) liveLandingViewModelProvider).build();
        }

        /**
         * Same switching pattern as the app level, with ids 0 to 8 grouped by screen: 0 to 2
         * GoLive, 3 to 5 InLive, 6 to 8 LiveLanding, each ordered view model, base view model,
         * repository.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ViewModelComponentImpl viewModelComponentImpl;
            public final int id;

            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Example: goLiveViewModelProvider.get() runs case 0, which pulls case 1 through
                // its cached provider, which pulls case 2 and so the app NetworkClient; a second
                // call reruns only case 0.
                switch (id) {
                    case 0:
                        {
                            ViewModelComponentImpl component = viewModelComponentImpl;
                            return (T) new GoLiveViewModel(component.baseGoLiveViewModelProvider.get());
                        }
                    case 1:
                        {
                            ViewModelComponentImpl component = viewModelComponentImpl;
                            GoLiveRepository goLiveRepository = component.goLiveRepositoryProvider.get();
                            return (T) new BaseGoLiveViewModelImp(goLiveRepository);
                        }
                    case 2:
                        {
                            ViewModelComponentImpl component = viewModelComponentImpl;
                            // All three repository cases take the app-level NetworkClient, so they
                            // share one client.
                            NetworkClient networkClient = component.appComponent.networkClientProvider.get();
                            return (T) new GoLiveRepository(networkClient);
                        }
                    case 3:
                        {
                            ViewModelComponentImpl component = viewModelComponentImpl;
                            return (T) new InLiveViewModel(component.baseInLiveViewModelProvider.get());
                        }
                    case 4:
                        {
                            ViewModelComponentImpl component = viewModelComponentImpl;
                            RtcClientSource rtcClientSource = component.appComponent.rtcClientSourceProvider.get();
                            RtcChannelSource rtcChannelSource = component.appComponent.rtcChannelSourceProvider.get();
                            // Built the same way as ServiceComponentImpl's id 0, but this
                            // component keeps its own instance.
                            InLiveRepository inLiveRepository = component.inLiveRepositoryProvider.get();
                            return (T) new BaseInLiveViewModelImp(rtcClientSource, rtcChannelSource, inLiveRepository, false);
                        }
                    case 5:
                        {
                            ViewModelComponentImpl component = viewModelComponentImpl;
                            NetworkClient networkClient = component.appComponent.networkClientProvider.get();
                            return (T) new InLiveRepository(networkClient);
                        }
                    case 6:
                        {
                            ViewModelComponentImpl component = viewModelComponentImpl;
                            return (T) new LiveLandingViewModel(component.baseLiveLandingViewModelProvider.get());
                        }
                    case 7:
                        {
                            ViewModelComponentImpl component = viewModelComponentImpl;
                            LiveLandingRepository liveLandingRepository = component.liveLandingRepositoryProvider.get();
                            return (T) new BaseLiveLandingViewModelImp(liveLandingRepository);
                        }
                    case 8:
                        {
                            ViewModelComponentImpl component = viewModelComponentImpl;
                            NetworkClient networkClient = component.appComponent.networkClientProvider.get();
                            return (T) new LiveLandingRepository(networkClient);
                        }
                    default:
                        // Any id outside 0 to 8 reaches this AssertionError.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component per activity; it holds the app and retained parents and uses them to build the
     * view model factory and the fragment and view component builders.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
        public final ActivityComponentImpl activityComponentImpl = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * Rebuilt on each call, with a new key set and a new ViewModelBuilderImpl tied to this
         * activity's retained component, so view model components made through it hang under that
         * retained component.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The Application is derived from the application context module; a null result throws
            // NullPointerException with the message on the next line.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // This set lists the view models allowed to be injected and must stay in step with the
            // provider map in ViewModelComponentImpl.getHiltViewModelMap().
            Set<String> viewModelKeys = SetBuilder.<String>newSetBuilder(3).add("com.android.zero.live.beforelive.presentation.GoLiveViewModel")
                    .add("com.android.zero.live.inlive.presentation.InLiveViewModel")
                    .add("com.android.zero.live.beforelive.presentation.LiveLandingViewModel").build();
            // Produces ViewModelComponentImpl instances on demand, and each build gets its own
            // repositories and base view models.
            ViewModelBuilderImpl viewModelBuilder = new ViewModelBuilderImpl(appComponent, activityRetainedComponentImpl);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelBuilder);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Passes this activity component so child views are built under the same activity and
            // retained component.
            return new ViewBuilderImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Same for fragments; their view model factory lookups come back to this component.
            return new FragmentBuilderImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl);
        }

        @Override
        public void injectInLiveActivity(InLiveActivity activity) {}

        @Override
        public void accept(HomeActivity activity) {}

        @Override
        public void injectLiveLandingActivity(LiveLandingActivity activity) {}

        @Override
        public void injectGoLiveActivity(GoLiveActivity activity) {}

        @Override
        public void injectDeeplinkActivity(DeeplinkActivity activity) {}

        @Override
        public void injectRingingActivity(RingingActivity activity) {}

        @Override
        public void injectCallCallActivity(CallCallActivity activity) {}
    }

    /**
     * Component per view; only the app-level reference is kept, since the view injections here
     * read app singletons.
     */
    public static final class ViewComponentImpl extends ViewComponentBase {
        public final AppComponent appComponent;

        public ViewComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, View view) {
            this.appComponent = appComponent;
        }

        @Override
        public void injectLiveGridCustomView(LiveGridCustomView view) {
            // Each injected view receives the same app-wide RtcChannelSource that the in-live view
            // models use.
            view.rtcChannelSource = appComponent.rtcChannelSourceProvider.get();
        }

        @Override
        public void injectCustomView(LiveGridItemView2 view) {
            // Same shared RtcChannelSource as the grid custom view.
            view.rtcChannelSource = appComponent.rtcChannelSourceProvider.get();
        }

        @Override
        public void injectLiveGridItemView(LiveGridItemView view) {}
    }

    /**
     * Component per fragment, holding its three parents.
     */
    public static final class FragmentComponentImpl extends FragmentComponentBase {
        public final FragmentComponentImpl fragmentComponentImpl = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates so a fragment uses the same view model keys and retained component as its
            // host activity; a new factory is still created on each call.
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectLiveCallFragment(LiveCallFragment fragment) {}
    }

    /**
     * Builder used once per service: set the service, then build.
     */
    public static final class ServiceBuilderImpl implements ServiceComponentBuilder {
        public Service service;
        public final AppComponent appComponent;

        public ServiceBuilderImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // Rejects null with NullPointerException and returns this for chaining.
            this.service = Objects.requireNonNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // Each build creates a new ServiceComponentImpl with a new InLiveServiceModule, so
            // scoped objects are not shared between services; the stored service is passed as is,
            // or null if service(...) was not called.
            return new ServiceComponentImpl(appComponent, new InLiveServiceModule(), service);
        }
    }

    /**
     * Builder handed to the view model factory by ActivityComponentImpl: set the SavedStateHandle,
     * then build.
     */
    public static final class ViewModelBuilderImpl implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Rejects a null handle with NullPointerException.
            this.savedStateHandle = Objects.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each call makes a new component with new modules, so repositories and base view
            // models are cached per built component, not across builds.
            return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, new BeforeLiveViewModelModule(),
                    new InLiveViewModelModule(), savedStateHandle);
        }
    }

    /**
     * Builder for view components; call view(...) before build().
     */
    public static final class ViewBuilderImpl implements ViewComponentBuilder {
        public View view;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public ViewBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public ViewComponentBuilder view(View view) {
            // Rejects a null view with NullPointerException.
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            // Creates a new component on each build, passing the stored view to its constructor.
            return new ViewComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, view);
        }
    }

    /**
     * Builder for fragment components; call fragment(...) before build().
     */
    public static final class FragmentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // Rejects a null fragment with NullPointerException.
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Creates a new fragment component on each build under the same activity and retained
            // parents.
            return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
    }

    /**
     * Activity builder created by the retained component; the retained parent is fixed at
     * construction.
     */
    public static final class ActivityBuilderImpl implements ActivityComponentBuilder {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Rejects a null activity with NullPointerException.
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Creates a new ActivityComponentImpl on each build, all sharing the retained parent
            // given to this builder.
            return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Builder with no inputs: build() alone creates the component.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ActivityRetainedComponentBuilderImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each build creates a new retained component with its own lifecycle.
            return new ActivityRetainedComponentImpl(appComponent);
        }
    }
}
