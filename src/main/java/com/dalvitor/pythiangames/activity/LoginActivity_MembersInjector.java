/*
 * Dagger MembersInjector for LoginActivity; injectMembers takes any object and casts it, so a
 * non-LoginActivity instance throws ClassCastException.
 */
package com.dalvitor.pythiangames.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector {
  @Override
  public final void injectMembers(Object instance) {
    LoginActivity loginActivity = (LoginActivity) instance;
    throw null;
  }
}
