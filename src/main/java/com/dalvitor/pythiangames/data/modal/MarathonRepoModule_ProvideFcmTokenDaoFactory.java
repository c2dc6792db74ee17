/*
 * Supplies FcmTokenDao to Dagger by passing a MarathonDatabase to
 * MarathonRepoModule.provideFcmTokenDao. The factory stores the module and a database provider.
 * get resolves the database, then the static helper calls the module and rejects a null DAO. The
 * empty scope metadata makes the binding unscoped, so each request goes through the module again.
 */
package com.dalvitor.pythiangames.data.modal;

import com.dalvitor.pythiangames.database.FcmTokenDao;
import com.dalvitor.pythiangames.database.MarathonDatabase;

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
public final class MarathonRepoModule_ProvideFcmTokenDaoFactory implements Factory<FcmTokenDao> {
  private final MarathonRepoModule module;

  // Database source; its own binding scope decides whether every DAO comes from the same database.
  private final Provider<MarathonDatabase> dbProvider;

  public MarathonRepoModule_ProvideFcmTokenDaoFactory(MarathonRepoModule module,
      Provider<MarathonDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FcmTokenDao get() {
    // The database is resolved before the module method is called.
    return provideFcmTokenDao(module, dbProvider.get());
  }

  public static MarathonRepoModule_ProvideFcmTokenDaoFactory create(MarathonRepoModule module,
      javax.inject.Provider<MarathonDatabase> dbProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type before storing it.
    return new MarathonRepoModule_ProvideFcmTokenDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static MarathonRepoModule_ProvideFcmTokenDaoFactory create(MarathonRepoModule module,
      Provider<MarathonDatabase> dbProvider) {
    return new MarathonRepoModule_ProvideFcmTokenDaoFactory(module, dbProvider);
  }

  public static FcmTokenDao provideFcmTokenDao(MarathonRepoModule instance,
      MarathonDatabase db) {
    // checkNotNullFromProvides throws if the module returns null, so injected classes never get a
    // null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideFcmTokenDao(db));
  }
}
