/*
 * Entry point installed in the singleton component; Hilt_MarathonApplication.onCreate casts the
 * component to it and calls injectMarathonApplication once.
 */
package com.dalvitor.pythiangames.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MarathonApplication.class
)
public interface MarathonApplication_GeneratedInjector {
  void injectMarathonApplication(MarathonApplication marathonApplication);
}
