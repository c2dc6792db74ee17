/*
 * Supplies the Dev-qualified ApiInterface to Dagger by passing a DevClient Retrofit to
 * MarathonRepoModule.provideApiInterfaceDev. The factory keeps the module instance and a Retrofit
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
    "com.dalvitor.pythiangames.data.modal.Dev",
    "com.dalvitor.pythiangames.core.network.DevClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarathonRepoModule_ProvideApiInterfaceDevFactory implements Factory<ApiInterface> {
  // Module instance whose provideApiInterfaceDev method does the real construction; it must be
  // non-null for get to work.
  private final MarathonRepoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MarathonRepoModule_ProvideApiInterfaceDevFactory(MarathonRepoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // The Retrofit is resolved on every call; any sharing comes from the scope the component
    // applies.
    return provideApiInterfaceDev(module, retrofitProvider.get());
  }

  public static MarathonRepoModule_ProvideApiInterfaceDevFactory create(MarathonRepoModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type before storing it.
    return new MarathonRepoModule_ProvideApiInterfaceDevFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static MarathonRepoModule_ProvideApiInterfaceDevFactory create(MarathonRepoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MarathonRepoModule_ProvideApiInterfaceDevFactory(module, retrofitProvider);
  }

  public static ApiInterface provideApiInterfaceDev(MarathonRepoModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null ApiInterface.
    return Preconditions.checkNotNullFromProvides(instance.provideApiInterfaceDev(retrofit));
  }
}
