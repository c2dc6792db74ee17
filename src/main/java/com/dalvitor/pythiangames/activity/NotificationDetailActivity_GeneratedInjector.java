/*
 * Hilt entry point installed in the activity component; through its single method
 * NotificationDetailActivity has its @Inject members filled by that component.
 */
package com.dalvitor.pythiangames.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NotificationDetailActivity_GeneratedInjector {
  void injectNotificationDetailActivity(NotificationDetailActivity notificationDetailActivity);
}
