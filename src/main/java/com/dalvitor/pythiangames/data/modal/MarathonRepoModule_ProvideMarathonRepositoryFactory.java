/*
 * Supplies the MarathonRepository for Dagger. get() takes one value from each of five providers
 * and passes them, together with the module instance, to the module's provideMarathonRepository
 * method. The two create overloads accept either javax.inject or Dagger providers and wrap the
 * former, so the constructor only ever stores Dagger providers. The static
 * provideMarathonRepository is the single place that calls the module, and it rejects a null
 * result.
 */
package com.dalvitor.pythiangames.data.modal;

import android.content.Context;

import com.dalvitor.pythiangames.core.network.ApiInterface;
import com.dalvitor.pythiangames.data.imterfaces.MarathonRepository;
import com.dalvitor.pythiangames.database.FcmTokenDao;
import com.dalvitor.pythiangames.database.MarathonProgressDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope only records the scope of the module method. This factory keeps no instance,
 * so every get() call invokes the module again, and any caching for the singleton scope has to
 * happen outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "dagger.hilt.android.qualifiers.ApplicationContext",
  "com.dalvitor.pythiangames.data.modal.Prod",
  "com.dalvitor.pythiangames.data.modal.Dev"
})
@DaggerGenerated
public final class MarathonRepoModule_ProvideMarathonRepositoryFactory implements Factory<MarathonRepository> {
  private final MarathonRepoModule module;

  private final Provider<Context> contextProvider;

  // Supplies the ApiInterface bound under the Prod qualifier. The Dev provider below has the same
  // type, so the qualifiers listed above are all that keeps the two apart.
  private final Provider<ApiInterface> apiInterfaceProdProvider;

  private final Provider<ApiInterface> apiInterfaceDevProvider;

  private final Provider<MarathonProgressDao> marathonProgressDaoProvider;

  private final Provider<FcmTokenDao> fcmTokenDaoProvider;

  public MarathonRepoModule_ProvideMarathonRepositoryFactory(MarathonRepoModule module,
      Provider<Context> contextProvider, Provider<ApiInterface> apiInterfaceProdProvider,
      Provider<ApiInterface> apiInterfaceDevProvider,
      Provider<MarathonProgressDao> marathonProgressDaoProvider,
      Provider<FcmTokenDao> fcmTokenDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiInterfaceProdProvider = apiInterfaceProdProvider;
    this.apiInterfaceDevProvider = apiInterfaceDevProvider;
    this.marathonProgressDaoProvider = marathonProgressDaoProvider;
    this.fcmTokenDaoProvider = fcmTokenDaoProvider;
  }

  @Override
  public MarathonRepository get() {
    // Each provider is asked once per call, in parameter order. An unscoped provider therefore
    // yields a new value every time. The argument order must match the module method: both
    // ApiInterface arguments share a type, so swapping them would still compile.
    return provideMarathonRepository(module, contextProvider.get(), apiInterfaceProdProvider.get(), apiInterfaceDevProvider.get(), marathonProgressDaoProvider.get(), fcmTokenDaoProvider.get());
  }

  // Adapts each javax.inject provider with Providers.asDaggerProvider before storing it.
  public static MarathonRepoModule_ProvideMarathonRepositoryFactory create(
      MarathonRepoModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ApiInterface> apiInterfaceProdProvider,
      javax.inject.Provider<ApiInterface> apiInterfaceDevProvider,
      javax.inject.Provider<MarathonProgressDao> marathonProgressDaoProvider,
      javax.inject.Provider<FcmTokenDao> fcmTokenDaoProvider) {
    return new MarathonRepoModule_ProvideMarathonRepositoryFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(apiInterfaceProdProvider), Providers.asDaggerProvider(apiInterfaceDevProvider), Providers.asDaggerProvider(marathonProgressDaoProvider), Providers.asDaggerProvider(fcmTokenDaoProvider));
  }

  public static MarathonRepoModule_ProvideMarathonRepositoryFactory create(
      MarathonRepoModule module, Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProdProvider,
      Provider<ApiInterface> apiInterfaceDevProvider,
      Provider<MarathonProgressDao> marathonProgressDaoProvider,
      Provider<FcmTokenDao> fcmTokenDaoProvider) {
    return new MarathonRepoModule_ProvideMarathonRepositoryFactory(module, contextProvider, apiInterfaceProdProvider, apiInterfaceDevProvider, marathonProgressDaoProvider, fcmTokenDaoProvider);
  }

  public static MarathonRepository provideMarathonRepository(MarathonRepoModule instance,
      Context context, ApiInterface apiInterfaceProd, ApiInterface apiInterfaceDev,
      MarathonProgressDao marathonProgressDao, FcmTokenDao fcmTokenDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMarathonRepository(context, apiInterfaceProd, apiInterfaceDev, marathonProgressDao, fcmTokenDao));
  }
}
