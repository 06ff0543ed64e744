/*
 * Provider for a camera surface manager whose newInstance ignores its context, manager and set
 * arguments and returns null.
 */
package com.velmetra.libs.p70e8;

import android.content.Context;

import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class DefaultCameraFactory implements CameraDeviceSurfaceManager.Provider {
    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object cameraManager, Set set) {
        return null;
    }
}
