/*
 * Declares the Dagger factory for a Context binding. Its metadata records a singleton scope and
 * the Hilt ApplicationContext qualifier, which decide how Dagger keys and shares the provided
 * Context.
 */
package com.dalvitor.pythiangames.core.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiService_ProvideApplicationContextFactory implements Factory<Context> {
  @Override
  public Context get() {
    throw null;
  }
}
