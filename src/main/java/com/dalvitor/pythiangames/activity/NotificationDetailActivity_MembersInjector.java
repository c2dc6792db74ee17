/*
 * Dagger members-injector type for NotificationDetailActivity, declared with qualifier metadata
 * that lists no qualifiers.
 */
package com.dalvitor.pythiangames.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationDetailActivity_MembersInjector
     implements MembersInjector<NotificationDetailActivity> {
  @Override
  public final void injectMembers(NotificationDetailActivity instance) {
    throw null;
  }
}
