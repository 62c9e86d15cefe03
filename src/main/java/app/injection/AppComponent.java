package app.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import beforelive.AppContexts;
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
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import conferencing.ChannelSource;
import conferencing.RtcChannelSource;
import conferencing.RtcClientSource;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import app.hms.bridge.HmsSdkFactory;
import hms.RtcChannelEventFlow;

import app.live.grid.LiveGridItemView;
import app.live.grid.LiveGridItemView2;

import java.util.Map;
import java.util.Objects;

import modules.AppModule;

import network.NetworkModule;

import viewmodels.BeforeLiveViewModelModule;
import viewmodels.InLiveViewModelModule;

/**
 * Root of the component tree; every child component holds a reference back to it and reads its
 * application-scoped providers.
 */
public final class AppComponent extends ApplicationComponentBase {
    public final AppComponent appComponent = this;
    public final c9.a_2 applicationContextModule;
    public final AppModule appModule;
    public final NetworkModule networkModule;
    public ha.a_2<HmsSdkFactory> rtcClientProvider;
    public ha.a_2<RtcClientSource> rtcClientSourceProvider;
    public ha.a_2<ChannelSource> rtcChannelEventFlowProvider;
    public ha.a_2<RtcChannelSource> rtcChannelSourceProvider;
    public ha.a_2<NetworkClient> networkClientProvider;

    /**
     * Each provider field is assigned before any get() can run, so SwitchingProvider ids may refer
     * to fields assigned later in this constructor.
     */
    public AppComponent(NetworkModule networkModule, c9.a_2 applicationContextModule, AppModule appModule) {
        this.applicationContextModule = applicationContextModule;
        this.appModule = appModule;
        this.networkModule = networkModule;
        // Scoped bindings are wrapped once so each instance is created a single time.
        ha.a_2 rtcClient = new SwitchingProvider<>(this, 2);
        Object uninitialized = e9.a_2.c;
        // The instanceof check keeps an already-wrapped provider from being wrapped twice.
        rtcClientProvider = !(rtcClient instanceof e9.a_2) ? new e9.a_2<>(rtcClient) : rtcClient;
        ha.a_2 rtcClientSource = new SwitchingProvider<>(this, 1);
        rtcClientSourceProvider = !(rtcClientSource instanceof e9.a_2) ? new e9.a_2<>(rtcClientSource) : rtcClientSource;
        ha.a_2 rtcChannelEventFlow = new SwitchingProvider<>(this, 3);
        rtcChannelEventFlowProvider = !(rtcChannelEventFlow instanceof e9.a_2) ? new e9.a_2<>(rtcChannelEventFlow) : rtcChannelEventFlow;
        ha.a_2 rtcChannelSource = new SwitchingProvider<>(this, 0);
        rtcChannelSourceProvider = !(rtcChannelSource instanceof e9.a_2) ? new e9.a_2<>(rtcChannelSource) : rtcChannelSource;
        ha.a_2 networkClient = new SwitchingProvider<>(this, 4);
        networkClientProvider = !(networkClient instanceof e9.a_2) ? new e9.a_2<>(networkClient) : networkClient;
    }

    @Override
    public a9.d_2 a() {
        return new ServiceBuilderImpl(appComponent);
    }

    @Override
    public a9.b_2 c() {
        return new ActivityRetainedComponentBuilderImpl(appComponent);
    }

    @Override
    public void injectApplication(BaseApplication application) {}

    /**
     * One class serves every application binding; the id picks the binding, and ids must match the
     * switch in get().
     */
    public static final class SwitchingProvider<T> implements ha.a_2<T> {
        public final AppComponent appComponent;
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        // Creates the application-level binding selected by id.
        @Override
        public T get() {
            int id = this.id;
            if (id != 0) {
                if (id != 1) {
                    if (id != 2) {
                        if (id != 3) {
                            if (id != 4) {
                                // Reached only when an id outside 0 to 4 was passed to the
                                // constructor.
                                throw new AssertionError(this.id);
                            }
                            return (T) new NetworkClient();
                        }
                        return (T) new RtcChannelEventFlow();
                    }
                    AppComponent component = appComponent;
                    Context context = component.applicationContextModule.a;
                    // The context module must hold a context; a null one fails here instead of
                    // inside the factory.
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) new HmsSdkFactory(context);
                }
                AppComponent component = appComponent;
                // Goes through the wrapped provider, so every RtcClientSource shares the single
                // factory instance.
                HmsSdkFactory rtcClient = component.rtcClientProvider.get();
                return (T) new RtcClientSource(rtcClient, null, null, false, 8);
            }
            AppComponent component = appComponent;
            // Both dependencies are application-scoped, so the channel source shares the same
            // client source as the view models.
            RtcClientSource rtcClientSource = component.rtcClientSourceProvider.get();
            ChannelSource rtcChannelEventFlow = component.rtcChannelEventFlowProvider.get();
            return (T) new RtcChannelSource(rtcClientSource, rtcChannelEventFlow);
        }
    }

    /**
     * Built per service; its repository and view model are held once per service component,
     * separate from any view model component.
     */
    public static final class ServiceComponentImpl extends ServiceComponentBase {
        public final ServiceComponentImpl serviceComponentImpl = this;
        public final AppComponent appComponent;
        public final InLiveServiceModule inLiveServiceModule;
        public ha.a_2<InLiveRepository> inLiveRepositoryProvider;
        public ha.a_2<BaseInLiveViewModel> inLiveViewModelProvider;

        public ServiceComponentImpl(AppComponent appComponent, InLiveServiceModule inLiveServiceModule, Service service) {
            this.appComponent = appComponent;
            this.inLiveServiceModule = inLiveServiceModule;
            ha.a_2 inLiveRepository = new SwitchingProvider<>(appComponent, this, 1);
            Object uninitialized = e9.a_2.c;
            // The repository provider is wrapped before the view model provider is created,
            // because view model id 0 reads it.
            inLiveRepositoryProvider = !(inLiveRepository instanceof e9.a_2) ? new e9.a_2<>(inLiveRepository) : inLiveRepository;
            ha.a_2 inLiveViewModel = new SwitchingProvider<>(appComponent, this, 0);
            inLiveViewModelProvider = !(inLiveViewModel instanceof e9.a_2) ? new e9.a_2<>(inLiveViewModel) : inLiveViewModel;
        }

        @Override
        public void injectOngoingCallService(OngoingCallService service) {
            // Always the same view model instance for this service component, because the provider
            // is wrapped.
            service.inLiveViewModel = inLiveViewModelProvider.get();
        }

        /**
         * Id 0 builds the in-live view model and id 1 builds its repository.
         */
        public static final class SwitchingProvider<T> implements ha.a_2<T> {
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
                        throw new AssertionError(this.id);
                    }
                    ServiceComponentImpl component = serviceComponentImpl;
                    NetworkClient networkClient = component.appComponent.networkClientProvider.get();
                    return (T) new InLiveRepository(networkClient);
                }
                ServiceComponentImpl component = serviceComponentImpl;
                RtcClientSource rtcClientSource = component.appComponent.rtcClientSourceProvider.get();
                RtcChannelSource rtcChannelSource = component.appComponent.rtcChannelSourceProvider.get();
                InLiveRepository inLiveRepository = component.inLiveRepositoryProvider.get();
                return (T) new BaseInLiveViewModelImp(rtcClientSource, rtcChannelSource, inLiveRepository, false);
            }
        }
    }

    /**
     * Holds the lifecycle object that is created once per retained component.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        public final AppComponent appComponent;
        public ha.a_2 lifecycleProvider;

        public ActivityRetainedComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            ha.a_2 lifecycle = new SwitchingProvider<>(appComponent, this, 0);
            Object uninitialized = e9.a_2.c;
            lifecycleProvider = !(lifecycle instanceof e9.a_2) ? new e9.a_2<>(lifecycle) : lifecycle;
        }

        @Override
        public y8.a_2 a() {
            // Returns the same lifecycle instance on every call, because the provider is wrapped.
            return (y8.a_2) lifecycleProvider.get();
        }

        @Override
        public a9.a_2 b() {
            return new ActivityBuilderImpl(appComponent, activityRetainedComponentImpl);
        }

        public static final class SwitchingProvider<T> implements ha.a_2<T> {
            /**
             * There is one binding here, so the id is ignored.
             */
            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {}

            @Override
            public T get() {
                return (T) new ActivityRetainedComponentManager.c_2();
            }
        }
    }

    /**
     * Built per view model request; repositories and base view models are held once per component,
     * while the outer view models are not wrapped.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        public final ViewModelComponentImpl viewModelComponentImpl = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final BeforeLiveViewModelModule beforeLiveViewModelModule;
        public final InLiveViewModelModule inLiveViewModelModule;
        public ha.a_2<GoLiveRepository> goLiveRepositoryProvider;
        public ha.a_2<BaseGoLiveViewModel> baseGoLiveViewModelProvider;
        public ha.a_2<GoLiveViewModel> goLiveViewModelProvider;
        public ha.a_2<InLiveRepository> inLiveRepositoryProvider;
        public ha.a_2<BaseInLiveViewModel> baseInLiveViewModelProvider;
        public ha.a_2<InLiveViewModel> inLiveViewModelProvider;
        public ha.a_2<LiveLandingRepository> liveLandingRepositoryProvider;
        public ha.a_2<BaseLiveLandingViewModel> baseLiveLandingViewModelProvider;
        public ha.a_2<LiveLandingViewModel> liveLandingViewModelProvider;

        public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                BeforeLiveViewModelModule beforeLiveViewModelModule, InLiveViewModelModule inLiveViewModelModule,
                SavedStateHandle handle) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.beforeLiveViewModelModule = beforeLiveViewModelModule;
            this.inLiveViewModelModule = inLiveViewModelModule;
            ha.a_2 goLiveRepository = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 2);
            Object uninitialized = e9.a_2.c;
            goLiveRepositoryProvider = !(goLiveRepository instanceof e9.a_2) ? new e9.a_2<>(goLiveRepository) : goLiveRepository;
            ha.a_2 baseGoLiveViewModel = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 1);
            baseGoLiveViewModelProvider = !(baseGoLiveViewModel instanceof e9.a_2) ? new e9.a_2<>(baseGoLiveViewModel) : baseGoLiveViewModel;
            // Left unwrapped so each get() builds a new GoLiveViewModel, though all share the
            // single base view model held by this component.
            goLiveViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 0);
            ha.a_2 inLiveRepository = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 5);
            inLiveRepositoryProvider = !(inLiveRepository instanceof e9.a_2) ? new e9.a_2<>(inLiveRepository) : inLiveRepository;
            ha.a_2 baseInLiveViewModel = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 4);
            baseInLiveViewModelProvider = !(baseInLiveViewModel instanceof e9.a_2) ? new e9.a_2<>(baseInLiveViewModel) : baseInLiveViewModel;
            // Unwrapped for the same reason as id 0: every get() builds a new wrapper.
            inLiveViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 3);
            ha.a_2 liveLandingRepository = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 8);
            liveLandingRepositoryProvider = !(liveLandingRepository instanceof e9.a_2) ? new e9.a_2<>(liveLandingRepository) : liveLandingRepository;
            ha.a_2 baseLiveLandingViewModel = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 7);
            baseLiveLandingViewModelProvider = !(baseLiveLandingViewModel instanceof e9.a_2) ? new e9.a_2<>(baseLiveLandingViewModel) : baseLiveLandingViewModel;
            liveLandingViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, this, 6);
        }

        /**
         * Keys are the fully qualified view model class names and must match the key set built in
         * ActivityComponentImpl.a(); a name present in one and missing in the other breaks lookup.
         */
        @Override
        public Map<String, ha.a_2<ViewModel>> a() {
            return ImmutableMap.<String, ha.a_2<ViewModel>>of("com.android.zero.live.beforelive.presentation.GoLiveViewModel", (ha.a_2) goLiveViewModelProvider,
                    "com.android.zero.live.inlive.presentation.InLiveViewModel", (ha.a_2) inLiveViewModelProvider,
                    "com.android.zero.live.beforelive.presentation.LiveLandingViewModel", (ha.a_2) liveLandingViewModelProvider);
        }

        /**
         * Ids 0 to 8 map to three groups: go-live 0 to 2, in-live 3 to 5, live landing 6 to 8;
         * each group is view model, base view model, then repository.
         */
        public static final class SwitchingProvider<T> implements ha.a_2<T> {
            public final ViewModelComponentImpl viewModelComponentImpl;
            public final int id;

            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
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
                            // Every repository shares the single application-scoped network
                            // client.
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
                        // Reached only for an id outside 0 to 8.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Built per activity; it keeps only its parents, so every binding it hands out is read from
     * them.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
        public final ActivityComponentImpl activityComponentImpl = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public b9.a_2.c_2 a() {
            // Fails with a NullPointerException below if no application can be obtained from the
            // stored context.
            Application application = AppContexts.getApplication(appComponent.applicationContextModule.a);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // This set lists the view models allowed to be injected and must stay in step with the
            // provider map in ViewModelComponentImpl.a().
            ImmutableSet viewModelKeys = ImmutableSet.of("com.android.zero.live.beforelive.presentation.GoLiveViewModel",
                    "com.android.zero.live.inlive.presentation.InLiveViewModel",
                    "com.android.zero.live.beforelive.presentation.LiveLandingViewModel");
            // A new builder is made on every call, each tied to the same retained component.
            ViewModelBuilderImpl viewModelBuilder = new ViewModelBuilderImpl(appComponent, activityRetainedComponentImpl);
            return new b9.a_2.c_2(application, viewModelKeys, viewModelBuilder);
        }

        @Override
        public a9.e_2 g() {
            return new ViewBuilderImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl);
        }

        @Override
        public a9.c_2 i() {
            return new FragmentBuilderImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl);
        }

        @Override
        public void injectInLiveActivity(InLiveActivity activity) {}

        @Override
        public void injectHomeActivity(HomeActivity activity) {}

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
     * Only the application component is kept, since the views read application-scoped sources
     * only.
     */
    public static final class ViewComponentImpl extends ViewComponentBase {
        public final AppComponent appComponent;

        public ViewComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, View view) {
            this.appComponent = appComponent;
        }

        @Override
        public void injectLiveGridCustomView(LiveGridCustomView view) {
            // All grid views get the one shared channel source.
            view.rtcChannelSource = appComponent.rtcChannelSourceProvider.get();
        }

        @Override
        public void injectCustomView(LiveGridItemView2 view) {
            view.rtcChannelSource = appComponent.rtcChannelSourceProvider.get();
        }

        @Override
        public void injectViewComponent(LiveGridItemView view) {}
    }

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
        public b9.a_2.c_2 a() {
            // Fragments reuse the activity's view model factory, so they see the same set of view
            // model keys.
            return activityComponentImpl.a();
        }

        @Override
        public void injectLiveCallFragment(LiveCallFragment fragment) {}
    }

    /**
     * Builders hold their parent components; the service, view, fragment and activity fields stay
     * unset in the code shown.
     */
    public static final class ServiceBuilderImpl implements a9.d_2 {
        public Service service;
        public final AppComponent appComponent;

        public ServiceBuilderImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    public static final class ViewModelBuilderImpl implements a9.f_2 {
        public SavedStateHandle savedStateHandle;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    public static final class ViewBuilderImpl implements a9.e_2 {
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
    }

    public static final class FragmentBuilderImpl implements a9.c_2 {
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
    }

    public static final class ActivityBuilderImpl implements a9.a_2 {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    public static final class ActivityRetainedComponentBuilderImpl implements a9.b_2 {
        public final AppComponent appComponent;

        public ActivityRetainedComponentBuilderImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }
}
