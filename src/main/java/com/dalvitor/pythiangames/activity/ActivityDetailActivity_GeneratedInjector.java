package com.dalvitor.pythiangames.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for ActivityDetailActivity; ActivityC provides the body of its inject method.
 */
@OriginatingElement(
    topLevelClass = ActivityDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ActivityDetailActivity_GeneratedInjector {
  void injectActivityDetailActivity(ActivityDetailActivity activityDetailActivity);
}
