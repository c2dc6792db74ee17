/*
 * Supplies MarathonProgressDao to Dagger by passing a MarathonDatabase to
 * MarathonRepoModule.provideMarathonProgressDao. The factory keeps the module and a database
 * provider. get resolves the database, and the static helper calls the module and rejects a null
 * result. The empty scope metadata makes the binding unscoped, so each request asks the module
 * again.
 */
package com.dalvitor.pythiangames.data.modal;

import com.dalvitor.pythiangames.database.MarathonDatabase;
import com.dalvitor.pythiangames.database.MarathonProgressDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarathonRepoModule_ProvideMarathonProgressDaoFactory implements Factory<MarathonProgressDao> {
  private final MarathonRepoModule module;

  // Database source; its own binding scope decides whether successive DAOs share one database.
  private final Provider<MarathonDatabase> databaseProvider;

  public MarathonRepoModule_ProvideMarathonProgressDaoFactory(MarathonRepoModule module,
      Provider<MarathonDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MarathonProgressDao get() {
    // The database is resolved before the module method runs, so its construction happens first.
    return provideMarathonProgressDao(module, databaseProvider.get());
  }

  public static MarathonRepoModule_ProvideMarathonProgressDaoFactory create(
      MarathonRepoModule module, javax.inject.Provider<MarathonDatabase> databaseProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type before storing it.
    return new MarathonRepoModule_ProvideMarathonProgressDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static MarathonRepoModule_ProvideMarathonProgressDaoFactory create(
      MarathonRepoModule module, Provider<MarathonDatabase> databaseProvider) {
    return new MarathonRepoModule_ProvideMarathonProgressDaoFactory(module, databaseProvider);
  }

  public static MarathonProgressDao provideMarathonProgressDao(MarathonRepoModule instance,
      MarathonDatabase database) {
    // checkNotNullFromProvides throws if the module returns null, so a null DAO never reaches
    // injected classes.
    return Preconditions.checkNotNullFromProvides(instance.provideMarathonProgressDao(database));
  }
}
