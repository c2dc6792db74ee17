/*
 * Declares the Dagger factory for MarathonRepositoryImpl. The empty scope and qualifier metadata
 * mark it as an unscoped, unqualified binding.
 */
package com.dalvitor.pythiangames.data.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarathonRepositoryImpl_Factory implements Factory<MarathonRepositoryImpl> {
  @Override
  public MarathonRepositoryImpl get() {
    throw null;
  }
}
