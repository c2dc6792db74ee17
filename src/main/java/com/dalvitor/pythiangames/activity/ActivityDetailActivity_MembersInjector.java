/*
 * Dagger MembersInjector for ActivityDetailActivity; injectMembers first casts the untyped
 * instance, so any other type raises ClassCastException.
 */
package com.dalvitor.pythiangames.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityDetailActivity_MembersInjector implements MembersInjector {
  @Override
  public final void injectMembers(Object instance) {
    ActivityDetailActivity activity = (ActivityDetailActivity) instance;
    throw null;
  }
}
