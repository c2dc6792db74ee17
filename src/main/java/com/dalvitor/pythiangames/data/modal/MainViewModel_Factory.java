/*
 * Builds MainViewModel objects for Dagger from three dependencies: a MarathonRepository, the
 * Application and an FcmTokenDao. The factory keeps one provider per dependency. Each get asks
 * every provider for a value and passes the three to newInstance, which runs the MainViewModel
 * constructor.
 */
package com.dalvitor.pythiangames.data.modal;

import android.app.Application;

import com.dalvitor.pythiangames.data.imterfaces.MarathonRepository;
import com.dalvitor.pythiangames.database.FcmTokenDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Providers are stored rather than values, so each get resolves its dependencies again and each
  // binding's own scope decides whether objects are shared.
  private final Provider<MarathonRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<FcmTokenDao> fcmTokenDaoProvider;

  public MainViewModel_Factory(Provider<MarathonRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<FcmTokenDao> fcmTokenDaoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.fcmTokenDaoProvider = fcmTokenDaoProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates arguments left to right, so the repository is resolved first, then the
    // application, then the DAO.
    return newInstance(repositoryProvider.get(), applicationProvider.get(), fcmTokenDaoProvider.get());
  }

  public static MainViewModel_Factory create(
      javax.inject.Provider<MarathonRepository> repositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<FcmTokenDao> fcmTokenDaoProvider) {
    // Each javax.inject provider is wrapped so the fields hold a single Provider type.
    return new MainViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(fcmTokenDaoProvider));
  }

  public static MainViewModel_Factory create(Provider<MarathonRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<FcmTokenDao> fcmTokenDaoProvider) {
    return new MainViewModel_Factory(repositoryProvider, applicationProvider, fcmTokenDaoProvider);
  }

  public static MainViewModel newInstance(MarathonRepository repository, Application application,
      FcmTokenDao fcmTokenDao) {
    return new MainViewModel(repository, application, fcmTokenDao);
  }
}
