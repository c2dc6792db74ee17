/*
 * Hilt entry point in the activity component; Hilt_CounterActivity$1 casts the component to this
 * interface and calls it to inject a CounterActivity.
 */
package com.dalvitor.pythiangames.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CounterActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CounterActivity_GeneratedInjector {
  void injectCounterActivity(CounterActivity counterActivity);
}
