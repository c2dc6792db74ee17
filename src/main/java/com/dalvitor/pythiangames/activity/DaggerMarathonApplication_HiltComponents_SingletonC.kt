/*
 * Wires the app's object graph as a tree of components. One application-wide component builds the
 * network stack, database and repository once, and hands them down to per-service, per-activity,
 * per-view-model, per-fragment and per-view components. Each child keeps references to its
 * ancestors, so every lookup ends at SingletonCImpl, which owns the only cached instances. Cached
 * bindings go through SwitchingProvider objects wrapped in DoubleCheck, so nothing is built until
 * it is first requested, and the same instance is returned after that. Callers get the root
 * through builder(), set the ApplicationContextModule and call build(). They then create children
 * through the nested builders, each of which refuses to build until its host object has been
 * supplied.
 */
package com.dalvitor.pythiangames.activity

import android.app.Activity
import android.app.Service
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.dalvitor.pythiangames.core.network.ApiInterface
import com.dalvitor.pythiangames.core.network.ApiService
import com.dalvitor.pythiangames.core.network.ApiService_ProvidesGsonFactory
import com.dalvitor.pythiangames.core.network.BaseUrlInterceptor
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.imterfaces.MarathonRepository
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.MainViewModel_HiltModules
import com.dalvitor.pythiangames.data.modal.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.dalvitor.pythiangames.data.modal.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule_ProvideApiInterfaceDevFactory
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule_ProvideApiInterfaceProdFactory
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule_ProvideFcmTokenDaoFactory
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule_ProvideLocalUserDataSourceFactory
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule_ProvideMarathonDatabaseFactory
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule_ProvideMarathonProgressDaoFactory
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule_ProvideMarathonRepositoryFactory
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule_ProvideUserDataSerializerFactory
import com.dalvitor.pythiangames.database.FcmTokenDao
import com.dalvitor.pythiangames.database.MarathonDatabase
import com.dalvitor.pythiangames.database.MarathonProgressDao
import com.dalvitor.pythiangames.service.GpsTrackingService
import com.dalvitor.pythiangames.service.MyFirebaseMessagingService
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.errorprone.annotations.CanIgnoreReturnValue
import com.google.gson.Gson

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds no state itself; all behaviour lives in the nested builders and component classes below.
 */
@DaggerGenerated
class DaggerMarathonApplication_HiltComponents_SingletonC {
  /**
   * Collects the modules for the root component. Only the context module is mandatory; the other
   * two fall back to fresh default instances in build().
   */
  class Builder {
    var apiService: ApiService? = null

    var applicationContextModule: ApplicationContextModule? = null

    var marathonRepoModule: MarathonRepoModule? = null

    /**
     * Java callers can still pass null here, so the setter rejects it at once instead of failing
     * later in build().
     */
    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder = apply {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
    }

    fun build(): MarathonApplication_HiltComponents.SingletonC {
      // Kotlin's checkNotNull throws IllegalStateException with this message when the module was
      // never set, so the root cannot exist without an application context.
      checkNotNull(applicationContextModule) { ApplicationContextModule::class.java.canonicalName + " must be set" }
      // Example: builder().applicationContextModule(m).build() creates a new ApiService and a new
      // MarathonRepoModule, because neither field was assigned.
      return SingletonCImpl(apiService ?: ApiService(), applicationContextModule!!, marathonRepoModule ?: MarathonRepoModule())
    }
  }

  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }

  /**
   * Root component that owns every cached object. The children below reach it through their
   * singletonCImpl references, and its constructor only sets up providers.
   */
  class SingletonCImpl(
    private val apiService: ApiService,
    internal val applicationContextModule: ApplicationContextModule,
    private val marathonRepoModule: MarathonRepoModule
  ) : MarathonApplication_HiltComponents.SingletonC() {
    /**
     * These seven providers are assigned once in initialize(). Each wraps a SwitchingProvider in
     * DoubleCheck, so the first get() builds the object and every later get() returns that same
     * instance.
     */
    private lateinit var provideApiInterfaceDevProvider: Provider<ApiInterface>

    private lateinit var provideApiInterfaceProdProvider: Provider<ApiInterface>

    private lateinit var provideMarathonDatabaseProvider: Provider<MarathonDatabase>

    internal lateinit var provideMarathonRepositoryProvider: Provider<MarathonRepository>

    private lateinit var providesDevRetrofitProvider: Provider<Retrofit>

    /**
     * Shared by both Retrofit instances, so prod and dev requests go through one client and its
     * interceptor.
     */
    private lateinit var providesOkHttpClientProvider: Provider<OkHttpClient>

    private lateinit var providesProdRetrofitProvider: Provider<Retrofit>

    /**
     * Declared before the init block so it is already set when initialize() passes it to the
     * SwitchingProvider constructors; placed after init, those providers would receive null.
     */
    private val singletonCImpl: SingletonCImpl = this

    init {
      initialize(apiService, applicationContextModule, marathonRepoModule)
    }

    /**
     * Not cached: each call asks the module for a new DAO, always backed by the one cached
     * database instance.
     */
    internal fun fcmTokenDao(): FcmTokenDao {
      return MarathonRepoModule_ProvideFcmTokenDaoFactory.provideFcmTokenDao(marathonRepoModule,
          provideMarathonDatabaseProvider.get())
    }

    /**
     * Only creates providers and never calls get(), so no client, database or repository exists
     * right after construction. The assignment order can change as long as all seven fields are
     * set before any get(), because each SwitchingProvider reads the other fields only when
     * invoked.
     */
    private fun initialize(
      apiService: ApiService,
      applicationContextModule: ApplicationContextModule,
      marathonRepoModule: MarathonRepoModule
    ) {
      providesOkHttpClientProvider = DoubleCheck.provider<OkHttpClient>(SwitchingProvider(singletonCImpl, 3))
      providesProdRetrofitProvider = DoubleCheck.provider<Retrofit>(SwitchingProvider(singletonCImpl, 2))
      provideApiInterfaceProdProvider = DoubleCheck.provider<ApiInterface>(SwitchingProvider(singletonCImpl, 1))
      providesDevRetrofitProvider = DoubleCheck.provider<Retrofit>(SwitchingProvider(singletonCImpl, 5))
      provideApiInterfaceDevProvider = DoubleCheck.provider<ApiInterface>(SwitchingProvider(singletonCImpl, 4))
      provideMarathonDatabaseProvider = DoubleCheck.provider<MarathonDatabase>(SwitchingProvider(singletonCImpl, 6))
      // Id 0 is the top of the chain. Its get() pulls ids 1 and 4, which pull 2 and 5, which both
      // pull 3; the two DAOs it needs pull the database from id 6.
      provideMarathonRepositoryProvider = DoubleCheck.provider<MarathonRepository>(SwitchingProvider(singletonCImpl, 0))
    }

    /**
     * Unscoped: every call builds a serializer and asks the module for a data source, so each
     * injection site gets the result of its own call.
     */
    internal fun localUserDataSource(): LocalUserDataSource {
      return MarathonRepoModule_ProvideLocalUserDataSourceFactory.provideLocalUserDataSource(marathonRepoModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          MarathonRepoModule_ProvideUserDataSerializerFactory.provideUserDataSerializer(marathonRepoModule))
    }

    /**
     * Only the repository recipe (id 0) uses this; like fcmTokenDao() it reads the cached
     * database.
     */
    private fun marathonProgressDao(): MarathonProgressDao {
      return MarathonRepoModule_ProvideMarathonProgressDaoFactory.provideMarathonProgressDao(marathonRepoModule,
          provideMarathonDatabaseProvider.get())
    }

    /**
     * Returns an empty set, so this graph contributes no value for that option.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
      return ImmutableSet.of()
    }

    override fun injectMarathonApplication(application: MarathonApplication) {
    }

    /**
     * Every caller shares the single repository cached by the DoubleCheck provider.
     */
    override fun marathonRepository(): MarathonRepository {
      return provideMarathonRepositoryProvider.get()
    }

    /**
     * Each call returns a new builder bound to this root, so every retained scope gets its own
     * child component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
      return ActivityRetainedCBuilder(singletonCImpl)
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
      return ServiceCBuilder(singletonCImpl)
    }

    /**
     * Maps one integer id to one recipe so a single class can serve all seven cached bindings. The
     * id chosen in initialize() decides what get() builds, and an unknown id fails with
     * AssertionError.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        when (id) {
          // Reads the other providers through singletonCImpl at call time, which is why they must
          // all be assigned first. The cast to T is unchecked and holds only because each id is
          // paired with a provider of the matching type.
          0 -> return MarathonRepoModule_ProvideMarathonRepositoryFactory.provideMarathonRepository(singletonCImpl.marathonRepoModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiInterfaceProdProvider.get(), singletonCImpl.provideApiInterfaceDevProvider.get(), singletonCImpl.marathonProgressDao(), singletonCImpl.fcmTokenDao()) as T
          1 -> return MarathonRepoModule_ProvideApiInterfaceProdFactory.provideApiInterfaceProd(singletonCImpl.marathonRepoModule, singletonCImpl.providesProdRetrofitProvider.get()) as T
          // Builds the production Retrofit on the shared client from id 3, with a Gson from
          // ApiService; the dev recipe at id 5 differs only in its base URL.
          2 -> {
            val client: OkHttpClient = singletonCImpl.providesOkHttpClientProvider.get()
            val gson: Gson = ApiService_ProvidesGsonFactory.providesGson(singletonCImpl.apiService)
            val retrofit = Retrofit.Builder().client(client)
                .baseUrl("https://prod.example/")
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
            // Rejects a null result, so a faulty recipe fails here instead of inside a consumer.
            return Preconditions.checkNotNullFromProvides(retrofit) as T
          }
          3 -> {
            // The application context is resolved, but the client is built without it.
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            // BaseUrlInterceptor is the only interceptor added. Because id 3 is cached, both
            // Retrofit instances end up sharing this one client.
            return Preconditions.checkNotNullFromProvides(OkHttpClient.Builder().addInterceptor(BaseUrlInterceptor()).build()) as T
          }
          // Example: the first get() on the dev API provider runs id 5, which calls get() on id 3.
          // A later prod request reuses that client instead of building another one.
          4 -> return MarathonRepoModule_ProvideApiInterfaceDevFactory.provideApiInterfaceDev(singletonCImpl.marathonRepoModule, singletonCImpl.providesDevRetrofitProvider.get()) as T
          5 -> {
            val client: OkHttpClient = singletonCImpl.providesOkHttpClientProvider.get()
            val gson: Gson = ApiService_ProvidesGsonFactory.providesGson(singletonCImpl.apiService)
            val retrofit = Retrofit.Builder().client(client)
                .baseUrl("https://dev.example/")
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
            return Preconditions.checkNotNullFromProvides(retrofit) as T
          }
          // Needs only the application context. The result is cached, so both DAOs query the same
          // database instance.
          6 -> return MarathonRepoModule_ProvideMarathonDatabaseFactory.provideMarathonDatabase(singletonCImpl.marathonRepoModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Child component created once per service. It has no providers of its own and resolves
   * everything through singletonCImpl.
   */
  class ServiceCImpl(
    private val singletonCImpl: SingletonCImpl,
    service: Service?
  ) : MarathonApplication_HiltComponents.ServiceC() {
    private val serviceCImpl: ServiceCImpl = this

    /**
     * Assigns both fields directly, so they must be settable on the service. The repository is the
     * shared singleton, while the data source comes from a fresh localUserDataSource() call. The
     * returned service is only for chaining and may be ignored.
     */
    @CanIgnoreReturnValue
    private fun injectGpsTrackingService2(service: GpsTrackingService): GpsTrackingService {
      service.repository = singletonCImpl.provideMarathonRepositoryProvider.get()
      service.localDataSource = singletonCImpl.localUserDataSource()
      return service
    }

    /**
     * Entry point the service calls to fill its fields; it delegates to the private helper.
     */
    override fun injectGpsTrackingService(service: GpsTrackingService) {
      injectGpsTrackingService2(service)
    }

    override fun injectMyFirebaseMessagingService(service: MyFirebaseMessagingService) {
    }
  }

  /**
   * Component that outlives single activity instances across configuration changes. Its only
   * binding is the retained lifecycle, cached per component instance.
   */
  class ActivityRetainedCImpl(
    private val singletonCImpl: SingletonCImpl,
    holder: SavedStateHandleHolder?
  ) : MarathonApplication_HiltComponents.ActivityRetainedC() {
    private lateinit var provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>

    private val activityRetainedCImpl: ActivityRetainedCImpl = this

    init {
      initialize(holder)
    }

    private fun initialize(holder: SavedStateHandleHolder?) {
      // This SwitchingProvider needs no id because it serves one binding. DoubleCheck makes
      // repeated getActivityRetainedLifecycle() calls on this component return the same object.
      provideActivityRetainedLifecycleProvider = DoubleCheck.provider<ActivityRetainedLifecycle>(SwitchingProvider())
    }

    /**
     * Passes both itself and the root down, so activity components can reach retained and
     * singleton bindings.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder {
      return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
      return provideActivityRetainedLifecycleProvider.get()
    }

    class SwitchingProvider<T> : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
      }
    }
  }

  /**
   * Per-view-model child of the retained component; it publishes the map from which MainViewModel
   * instances are created.
   */
  class ViewModelCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    handle: SavedStateHandle?,
    lifecycle: ViewModelLifecycle?
  ) : MarathonApplication_HiltComponents.ViewModelC() {
    private lateinit var mainViewModelProvider: Provider<MainViewModel>

    private val viewModelCImpl: ViewModelCImpl = this

    init {
      initialize(handle, lifecycle)
    }

    private fun initialize(handle: SavedStateHandle?, lifecycle: ViewModelLifecycle?) {
      // Not wrapped in DoubleCheck, so every get() on this provider constructs a new
      // MainViewModel.
      mainViewModelProvider = SwitchingProvider<MainViewModel>(singletonCImpl)
    }

    /**
     * No view model in this graph takes assisted arguments, so this map is empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
      return ImmutableMap.of()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
      // Entries are stored under a class-name string. LazyClassKeyMap lets callers look them up by
      // Class while the map itself holds only the name.
      val lazyClassKeyName = MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName
      return LazyClassKeyMap.of(ImmutableMap.of<String, javax.inject.Provider<ViewModel>>(lazyClassKeyName,
          mainViewModelProvider as javax.inject.Provider<ViewModel>))
    }

    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Receives the shared repository, the Application from the context module, and a fresh FCM
        // token DAO on the cached database.
        return MainViewModel(singletonCImpl.provideMarathonRepositoryProvider.get(),
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.fcmTokenDao()) as T
      }
    }
  }

  /**
   * Per-activity component. Its inject methods fill each activity's localDataSource field, and it
   * supplies the view-model factory parts used by the activity and its fragments.
   */
  class ActivityCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity?
  ) : MarathonApplication_HiltComponents.ActivityC() {
    private val activityCImpl: ActivityCImpl = this

    /**
     * Each of the seven helpers below assigns a LocalUserDataSource from its own
     * localUserDataSource() call and returns the activity for optional chaining.
     */
    @CanIgnoreReturnValue
    private fun injectActivityDetailActivity2(activity: ActivityDetailActivity): ActivityDetailActivity {
      activity.localDataSource = singletonCImpl.localUserDataSource()
      return activity
    }

    @CanIgnoreReturnValue
    private fun injectCertificatesActivity2(activity: CertificatesActivity): CertificatesActivity {
      activity.localDataSource = singletonCImpl.localUserDataSource()
      return activity
    }

    @CanIgnoreReturnValue
    private fun injectCounterActivity2(activity: CounterActivity): CounterActivity {
      activity.localDataSource = singletonCImpl.localUserDataSource()
      return activity
    }

    @CanIgnoreReturnValue
    private fun injectLoginActivity2(activity: LoginActivity): LoginActivity {
      activity.localDataSource = singletonCImpl.localUserDataSource()
      return activity
    }

    @CanIgnoreReturnValue
    private fun injectMainActivity2(activity: MainActivity): MainActivity {
      activity.localDataSource = singletonCImpl.localUserDataSource()
      return activity
    }

    @CanIgnoreReturnValue
    private fun injectNotificationDetailActivity2(activity: NotificationDetailActivity): NotificationDetailActivity {
      activity.localDataSource = singletonCImpl.localUserDataSource()
      return activity
    }

    @CanIgnoreReturnValue
    private fun injectSplashActivity2(activity: SplashActivity): SplashActivity {
      activity.localDataSource = singletonCImpl.localUserDataSource()
      return activity
    }

    /**
     * Fragment components receive this activity component so they can reuse its view-model
     * factory.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
      return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    /**
     * Hands the key map and a fresh ViewModelCBuilder to the factory, so view models made through
     * it get a ViewModelCImpl under this activity's retained component.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))
    }

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
      return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Holds one entry, for MainViewModel, stored under the same class-name scheme as
     * getHiltViewModelMap(). Its Boolean value comes from
     * MainViewModel_HiltModules.KeyModule.provide().
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      val lazyClassKeyName = MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName
      return LazyClassKeyMap.of(ImmutableMap.of(lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()))
    }

    /**
     * The public inject methods that have a helper only delegate to the private helpers above.
     */
    override fun injectActivityDetailActivity(activity: ActivityDetailActivity) {
      injectActivityDetailActivity2(activity)
    }

    override fun injectCertificatesActivity(activity: CertificatesActivity) {
      injectCertificatesActivity2(activity)
    }

    override fun injectCounterActivity(activity: CounterActivity) {
      injectCounterActivity2(activity)
    }

    override fun injectDemoRunActivity(activity: DemoRunActivity) {
    }

    override fun injectLoginActivity(activity: LoginActivity) {
      injectLoginActivity2(activity)
    }

    override fun injectMainActivity(activity: MainActivity) {
      injectMainActivity2(activity)
    }

    override fun injectNotificationDetailActivity(activity: NotificationDetailActivity) {
      injectNotificationDetailActivity2(activity)
    }

    override fun injectSplashActivity(activity: SplashActivity) {
      injectSplashActivity2(activity)
    }

    /**
     * View components made here have the activity as their nearest parent, not a fragment.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder {
      return ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }
  }

  /**
   * Per-view component with no bindings of its own; it only keeps its ancestors.
   */
  class ViewCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    view: View?
  ) : MarathonApplication_HiltComponents.ViewC() {
    private val viewCImpl: ViewCImpl = this
  }

  /**
   * Per-fragment component. It adds no bindings and forwards view-model factory requests to its
   * activity.
   */
  class FragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    fragment: Fragment?
  ) : MarathonApplication_HiltComponents.FragmentC() {
    private val fragmentCImpl: FragmentCImpl = this

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      // Because of this delegation, a fragment's view models use the same keys and the same
      // retained parent as its activity's.
      return activityCImpl.getHiltInternalFactoryFactory()
    }

    /**
     * View components made here carry the fragment as well as the activity.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
      return ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl)
    }
  }

  /**
   * Deepest component: a view inside a fragment, holding references to all four ancestors and no
   * bindings.
   */
  class ViewWithFragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
    view: View?
  ) : MarathonApplication_HiltComponents.ViewWithFragmentC() {
    private val viewWithFragmentCImpl: ViewWithFragmentCImpl = this
  }

  /**
   * Every builder from here down follows one rule. The host object must be set through its setter,
   * which rejects null, before build(); otherwise build() throws IllegalStateException naming the
   * missing type.
   */
  class ServiceCBuilder(
    val singletonCImpl: SingletonCImpl
  ) : MarathonApplication_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    override fun build(): ServiceComponent {
      checkNotNull(service) { Service::class.java.canonicalName + " must be set" }
      // Each build() yields a new ServiceCImpl that shares the same root.
      return ServiceCImpl(singletonCImpl, service)
    }

    override fun service(service: Service): ServiceComponentBuilder = apply {
      this.service = Preconditions.checkNotNull(service)
    }
  }

  /**
   * Needs two inputs. build() checks the handle first, so when both are missing the message names
   * SavedStateHandle.
   */
  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : MarathonApplication_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun build(): ViewModelComponent {
      checkNotNull(savedStateHandle) { SavedStateHandle::class.java.canonicalName + " must be set" }
      checkNotNull(viewModelLifecycle) { ViewModelLifecycle::class.java.canonicalName + " must be set" }
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle)
    }

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply {
      this.savedStateHandle = Preconditions.checkNotNull(handle)
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder =
        apply {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
    }
  }

  /**
   * Created by ActivityCImpl.viewComponentBuilder() with the activity chain already bound; only
   * the view is left to supply.
   */
  class ViewCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : MarathonApplication_HiltComponents.ViewC.Builder {
    var view: View? = null

    override fun build(): ViewComponent {
      checkNotNull(view) { View::class.java.canonicalName + " must be set" }
      return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view)
    }

    override fun view(view: View): ViewComponentBuilder = apply {
      this.view = Preconditions.checkNotNull(view)
    }
  }

  /**
   * Works like ViewCBuilder but also carries the fragment component supplied by FragmentCImpl.
   */
  class ViewWithFragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
    val fragmentCImpl: FragmentCImpl
  ) : MarathonApplication_HiltComponents.ViewWithFragmentC.Builder {
    var view: View? = null

    override fun build(): ViewWithFragmentComponent {
      checkNotNull(view) { View::class.java.canonicalName + " must be set" }
      return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view)
    }

    override fun view(view: View): ViewWithFragmentComponentBuilder = apply {
      this.view = Preconditions.checkNotNull(view)
    }
  }

  /**
   * Holds the three ancestors supplied by ActivityCImpl and waits for the fragment.
   */
  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : MarathonApplication_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    override fun build(): FragmentComponent {
      checkNotNull(fragment) { Fragment::class.java.canonicalName + " must be set" }
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment)
    }

    override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply {
      this.fragment = Preconditions.checkNotNull(fragment)
    }
  }

  /**
   * Obtained from ActivityRetainedCImpl.activityComponentBuilder(), so every activity built
   * through it shares that retained component and the root.
   */
  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : MarathonApplication_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder = apply {
      this.activity = Preconditions.checkNotNull(activity)
    }

    override fun build(): ActivityComponent {
      checkNotNull(activity) { Activity::class.java.canonicalName + " must be set" }
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity)
    }
  }

  /**
   * Obtained from the root's retainedComponentBuilder(). The holder must be set before build(),
   * and the resulting component becomes the parent passed to the activity and view-model builders.
   */
  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl
  ) : MarathonApplication_HiltComponents.ActivityRetainedC.Builder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun build(): ActivityRetainedComponent {
      checkNotNull(savedStateHandleHolder) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
      return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder)
    }

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedComponentBuilder = apply {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
    }
  }
}
