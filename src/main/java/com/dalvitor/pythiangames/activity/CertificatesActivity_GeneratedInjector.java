/*
 * Hilt entry point in the activity component; Hilt_CertificatesActivity$1 casts the component to
 * this interface and calls it to inject a CertificatesActivity.
 */
package com.dalvitor.pythiangames.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CertificatesActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CertificatesActivity_GeneratedInjector {
  void injectCertificatesActivity(CertificatesActivity certificatesActivity);
}
