/*
 * Supplies the ApplicationContext-qualified Context by passing an injected Context through
 * MarathonRepoModule.provideApplicationContext. The factory stores the module and a Context
 * provider. get resolves the Context, and the static helper hands it to the module and fails fast
 * on a null return. The singleton metadata makes the component share one result.
 */
package com.dalvitor.pythiangames.data.modal;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarathonRepoModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final MarathonRepoModule module;

  // Source of the Context given to the module; it is read again on each get.
  private final Provider<Context> contextProvider;

  public MarathonRepoModule_ProvideApplicationContextFactory(MarathonRepoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // The provider is read first, so its Context is resolved before the module method runs.
    return provideApplicationContext(module, contextProvider.get());
  }

  public static MarathonRepoModule_ProvideApplicationContextFactory create(
      MarathonRepoModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type so both create overloads store
    // the same kind of field.
    return new MarathonRepoModule_ProvideApplicationContextFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static MarathonRepoModule_ProvideApplicationContextFactory create(
      MarathonRepoModule module, Provider<Context> contextProvider) {
    return new MarathonRepoModule_ProvideApplicationContextFactory(module, contextProvider);
  }

  public static Context provideApplicationContext(MarathonRepoModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null Context never reaches
    // any injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(context));
  }
}
