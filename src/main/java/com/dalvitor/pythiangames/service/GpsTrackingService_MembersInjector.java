/*
 * Implements Dagger's MembersInjector contract for GpsTrackingService, carrying Dagger's
 * qualifier-metadata and generated markers; its injectMembers receives the service instance to
 * fill.
 */
package com.dalvitor.pythiangames.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GpsTrackingService_MembersInjector
    implements MembersInjector<GpsTrackingService> {

  @Override
  public final void injectMembers(GpsTrackingService instance) {
    throw null;
  }
}
