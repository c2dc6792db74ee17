/*
 * Declares the Dagger factory for LocalUserDataSourceImpl. The empty scope metadata makes it an
 * unscoped binding, and the qualifier metadata lists the Hilt ApplicationContext qualifier.
 */
package com.dalvitor.pythiangames.data.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalUserDataSourceImpl_Factory implements Factory<LocalUserDataSourceImpl> {
  @Override
  public LocalUserDataSourceImpl get() {
    throw null;
  }
}
