/*
 * Supplies LocalUserDataSource to Dagger by passing a Context and a UserDataSerializer to
 * MarathonRepoModule.provideLocalUserDataSource. The qualifier metadata ties the context input to
 * the Hilt ApplicationContext qualifier. The factory keeps the module and one provider per input.
 * get resolves both inputs and the static helper calls the module, rejecting a null result. The
 * empty scope metadata makes the binding unscoped.
 */
package com.dalvitor.pythiangames.data.modal;

import android.content.Context;

import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource;
import com.dalvitor.pythiangames.data.imterfaces.UserDataSerializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarathonRepoModule_ProvideLocalUserDataSourceFactory implements Factory<LocalUserDataSource> {
  private final MarathonRepoModule module;

  // Provider of the ApplicationContext-qualified Context; it is read again on each get.
  private final Provider<Context> contextProvider;

  // Provider of the serializer the data source uses; it is read again on each get.
  private final Provider<UserDataSerializer> serializerProvider;

  public MarathonRepoModule_ProvideLocalUserDataSourceFactory(MarathonRepoModule module,
      Provider<Context> contextProvider, Provider<UserDataSerializer> serializerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public LocalUserDataSource get() {
    // Arguments are evaluated left to right, so the Context is resolved before the serializer, and
    // both exist before the module runs.
    return provideLocalUserDataSource(module, contextProvider.get(), serializerProvider.get());
  }

  public static MarathonRepoModule_ProvideLocalUserDataSourceFactory create(
      MarathonRepoModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserDataSerializer> serializerProvider) {
    // Both javax.inject providers are adapted to Dagger's Provider type so the fields share one
    // type.
    return new MarathonRepoModule_ProvideLocalUserDataSourceFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(serializerProvider));
  }

  public static MarathonRepoModule_ProvideLocalUserDataSourceFactory create(
      MarathonRepoModule module, Provider<Context> contextProvider,
      Provider<UserDataSerializer> serializerProvider) {
    return new MarathonRepoModule_ProvideLocalUserDataSourceFactory(module, contextProvider, serializerProvider);
  }

  public static LocalUserDataSource provideLocalUserDataSource(MarathonRepoModule instance,
      Context context, UserDataSerializer serializer) {
    // checkNotNullFromProvides throws if the module returns null, so a null data source is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalUserDataSource(context, serializer));
  }
}
