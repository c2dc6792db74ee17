/*
 * Implements Dagger's Factory as a raw type with no providers and no state, so it takes no
 * dependencies, and calling get never hands an object back to the caller.
 */
package com.dalvitor.pythiangames.data.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SyncWorker_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
