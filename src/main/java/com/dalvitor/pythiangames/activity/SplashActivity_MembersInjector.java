/*
 * Dagger members-injector type for SplashActivity, declared with qualifier metadata that lists no
 * qualifiers.
 */
package com.dalvitor.pythiangames.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  @Override
  public final void injectMembers(SplashActivity instance) {
    throw null;
  }
}
