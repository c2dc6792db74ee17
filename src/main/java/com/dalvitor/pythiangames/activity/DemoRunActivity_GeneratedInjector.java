/*
 * Hilt entry point in the activity component; Hilt_DemoRunActivity$1 casts the component to this
 * interface and calls it to inject a DemoRunActivity.
 */
package com.dalvitor.pythiangames.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DemoRunActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface DemoRunActivity_GeneratedInjector {
  void injectDemoRunActivity(DemoRunActivity demoRunActivity);
}
