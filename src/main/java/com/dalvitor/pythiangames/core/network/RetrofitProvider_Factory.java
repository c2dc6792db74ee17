/*
 * Declares the Dagger factory for RetrofitProvider, marked singleton-scoped. The extra
 * suppressions silence warnings about Java code touching Kotlin internal declarations.
 */
package com.dalvitor.pythiangames.core.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetrofitProvider_Factory implements Factory<RetrofitProvider> {
  @Override
  public RetrofitProvider get() {
    throw null;
  }
}
