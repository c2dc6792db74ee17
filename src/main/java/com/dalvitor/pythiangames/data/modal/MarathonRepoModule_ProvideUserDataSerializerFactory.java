/*
 * Dagger factory for UserDataSerializer that needs only the module instance. get() delegates to
 * the static provideUserDataSerializer, which calls the module's method and rejects a null result.
 * No scope or qualifier is recorded, so every get() call asks the module again.
 */
package com.dalvitor.pythiangames.data.modal;

import com.dalvitor.pythiangames.data.imterfaces.UserDataSerializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarathonRepoModule_ProvideUserDataSerializerFactory implements Factory<UserDataSerializer> {
  private final MarathonRepoModule module;

  public MarathonRepoModule_ProvideUserDataSerializerFactory(MarathonRepoModule module) {
    this.module = module;
  }

  @Override
  public UserDataSerializer get() {
    return provideUserDataSerializer(module);
  }

  public static MarathonRepoModule_ProvideUserDataSerializerFactory create(
      MarathonRepoModule module) {
    return new MarathonRepoModule_ProvideUserDataSerializerFactory(module);
  }

  public static UserDataSerializer provideUserDataSerializer(MarathonRepoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataSerializer());
  }
}
