/*
 * Lets Dagger obtain UserDataSerializerImpl objects: get delegates to newInstance, which calls the
 * no-argument constructor. No dependencies are needed, so every call simply returns a new
 * serializer.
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
public final class UserDataSerializerImpl_Factory implements Factory<UserDataSerializerImpl> {
  @Override
  public UserDataSerializerImpl get() {
    return newInstance();
  }

  public static UserDataSerializerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDataSerializerImpl newInstance() {
    return new UserDataSerializerImpl();
  }

  // Lazy holder: the JVM creates the one shared factory the first time INSTANCE is read. create
  // returns that same object every time, so callers never allocate extra factories.
  public static final class InstanceHolder {
    private static final UserDataSerializerImpl_Factory INSTANCE = new UserDataSerializerImpl_Factory();
  }
}
