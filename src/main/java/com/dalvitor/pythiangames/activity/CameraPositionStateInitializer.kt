/*
 * Supplies a fresh CameraPositionState each time it is invoked, acting as a no-argument factory.
 */
package com.dalvitor.pythiangames.activity

import com.google.maps.android.compose.CameraPositionState

class CameraPositionStateInitializer : () -> CameraPositionState  {
    override fun invoke(): CameraPositionState {
        return CameraPositionState()
    }
}
