/*
 * Declares a Hilt entry point installed in the service component. Hilt_MyFirebaseMessagingService
 * casts its component to this type and calls the single method to inject a
 * MyFirebaseMessagingService instance.
 */
package com.dalvitor.pythiangames.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MyFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
