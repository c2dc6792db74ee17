/*
 * Dagger MembersInjector for MainActivity; injectMembers casts its untyped argument, so any other
 * type throws ClassCastException.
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
public final class MainActivity_MembersInjector implements MembersInjector {
  @Override
  public final void injectMembers(Object instance) {
    MainActivity mainActivity = (MainActivity) instance;
    throw null;
  }
}
