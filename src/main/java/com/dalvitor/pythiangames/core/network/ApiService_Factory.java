/*
 * Lets Dagger obtain ApiService objects: get delegates to newInstance, which calls the no-argument
 * constructor, so every call returns a new ApiService.
 */
package com.dalvitor.pythiangames.core.network;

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
public final class ApiService_Factory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return newInstance();
  }

  public static ApiService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiService newInstance() {
    return new ApiService();
  }

  // Lazy holder: the JVM builds the one shared factory the first time INSTANCE is read, and create
  // always hands back that same object.
  public static final class InstanceHolder {
    private static final ApiService_Factory INSTANCE = new ApiService_Factory();
  }
}
