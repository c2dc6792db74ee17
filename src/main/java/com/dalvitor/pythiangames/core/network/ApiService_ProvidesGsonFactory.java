package com.dalvitor.pythiangames.core.network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so each call gets a new Gson from the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiService_ProvidesGsonFactory {
  /**
   * If the module's providesGson returns null, this throws instead of putting null into the graph.
   */
  public static Gson providesGson(ApiService instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
