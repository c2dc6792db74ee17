package com.dalvitor.pythiangames.data.modal;

import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope means the component caches the first value returned by the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarathonRepoModule_ProvideApplicationContextFactory implements Factory<ApplicationContext> {
  private final MarathonRepoModule module;

  // The provider is read on every get(), but the singleton scope keeps only the first result.
  private final Provider<ApplicationContext> contextProvider;

  public MarathonRepoModule_ProvideApplicationContextFactory(MarathonRepoModule module,
      Provider<ApplicationContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationContext get() {
    return provideApplicationContext(module, contextProvider.get());
  }

  public static MarathonRepoModule_ProvideApplicationContextFactory create(
      MarathonRepoModule module,
      javax.inject.Provider<ApplicationContext> contextProvider) {
    return new MarathonRepoModule_ProvideApplicationContextFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static MarathonRepoModule_ProvideApplicationContextFactory create(
      MarathonRepoModule module, Provider<ApplicationContext> contextProvider) {
    return new MarathonRepoModule_ProvideApplicationContextFactory(module, contextProvider);
  }

  // A null from the module method fails fast here instead of reaching the code that injects it.
  public static ApplicationContext provideApplicationContext(MarathonRepoModule instance,
      ApplicationContext context) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(context));
  }
}
