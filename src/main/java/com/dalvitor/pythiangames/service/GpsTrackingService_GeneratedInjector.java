/*
 * Declares a Hilt entry point installed in the service component. Hilt_GpsTrackingService casts
 * its component to this type during onCreate to inject dependencies into a GpsTrackingService
 * instance.
 */
package com.dalvitor.pythiangames.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GpsTrackingService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface GpsTrackingService_GeneratedInjector {
  void injectGpsTrackingService(GpsTrackingService gpsTrackingService);
}
