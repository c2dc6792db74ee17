/*
 * Supplies MarathonDatabase to Dagger by passing the ApplicationContext-qualified Context to
 * MarathonRepoModule.provideMarathonDatabase. The factory keeps the module and a Context provider.
 * get resolves the Context, and the static helper calls the module and rejects a null result. The
 * singleton metadata makes the component share one database.
 */
package com.dalvitor.pythiangames.data.modal;

import android.content.Context;

import com.dalvitor.pythiangames.database.MarathonDatabase;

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
public final class MarathonRepoModule_ProvideMarathonDatabaseFactory implements Factory<MarathonDatabase> {
  private final MarathonRepoModule module;

  // Context source for building the database; it is resolved only when get runs.
  private final Provider<Context> contextProvider;

  public MarathonRepoModule_ProvideMarathonDatabaseFactory(MarathonRepoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MarathonDatabase get() {
    // The Context is resolved before the module is asked to build the database.
    return provideMarathonDatabase(module, contextProvider.get());
  }

  public static MarathonRepoModule_ProvideMarathonDatabaseFactory create(MarathonRepoModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type before storing it.
    return new MarathonRepoModule_ProvideMarathonDatabaseFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static MarathonRepoModule_ProvideMarathonDatabaseFactory create(MarathonRepoModule module,
      Provider<Context> contextProvider) {
    return new MarathonRepoModule_ProvideMarathonDatabaseFactory(module, contextProvider);
  }

  public static MarathonDatabase provideMarathonDatabase(MarathonRepoModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so DAO factories that depend on
    // the database never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMarathonDatabase(context));
  }
}
