/*
 * Dagger factory for WorkManager. get() reads a Context from its provider and passes it, with the
 * module, to the module's provideWorkManager, and a null result is rejected. The two create
 * overloads accept javax.inject or Dagger providers and wrap the former into Dagger providers.
 */
package com.dalvitor.pythiangames.data.modal;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier means the Context provider supplies the application-level
 * context, not an Activity context.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class MarathonRepoModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final MarathonRepoModule module;

  private final Provider<Context> contextProvider;

  public MarathonRepoModule_ProvideWorkManagerFactory(MarathonRepoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context provider is queried on every call, and no WorkManager is cached here.
    return provideWorkManager(module, contextProvider.get());
  }

  public static MarathonRepoModule_ProvideWorkManagerFactory create(MarathonRepoModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new MarathonRepoModule_ProvideWorkManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static MarathonRepoModule_ProvideWorkManagerFactory create(MarathonRepoModule module,
      Provider<Context> contextProvider) {
    return new MarathonRepoModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideWorkManager(MarathonRepoModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }
}
