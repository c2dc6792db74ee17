/*
 * Supplies the Prod-qualified ApiInterface to Dagger by passing a ProdClient Retrofit to
 * MarathonRepoModule.provideApiInterfaceProd. The factory keeps the module instance and a Retrofit
 * provider. get resolves the Retrofit, and the static helper calls the module and rejects a null
 * result. The singleton metadata makes the component share one interface.
 */
package com.dalvitor.pythiangames.data.modal;

import com.dalvitor.pythiangames.core.network.ApiInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.dalvitor.pythiangames.data.modal.Prod",
    "com.dalvitor.pythiangames.core.network.ProdClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarathonRepoModule_ProvideApiInterfaceProdFactory implements Factory<ApiInterface> {
  // Module instance whose provideApiInterfaceProd method does the real construction; it must be
  // non-null for get to work.
  private final MarathonRepoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MarathonRepoModule_ProvideApiInterfaceProdFactory(MarathonRepoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // The Retrofit is resolved on every call; any sharing comes from the scope the component
    // applies.
    return provideApiInterfaceProd(module, retrofitProvider.get());
  }

  public static MarathonRepoModule_ProvideApiInterfaceProdFactory create(MarathonRepoModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type before storing it.
    return new MarathonRepoModule_ProvideApiInterfaceProdFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static MarathonRepoModule_ProvideApiInterfaceProdFactory create(MarathonRepoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MarathonRepoModule_ProvideApiInterfaceProdFactory(module, retrofitProvider);
  }

  public static ApiInterface provideApiInterfaceProd(MarathonRepoModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null ApiInterface.
    return Preconditions.checkNotNullFromProvides(instance.provideApiInterfaceProd(retrofit));
  }
}
