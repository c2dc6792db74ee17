/*
 * Declares the Dagger factory for the Retrofit binding qualified with ProdClient. The
 * singleton-scope metadata tells Dagger to share one Retrofit per component instead of building
 * one per request.
 */
package com.dalvitor.pythiangames.core.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalvitor.pythiangames.core.network.ProdClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiService_ProvidesProdRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    throw null;
  }
}
