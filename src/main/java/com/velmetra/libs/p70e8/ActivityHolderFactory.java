/*
 * Supplies a camera factory by building an ActivityHolder from the context, thread config and
 * observer; any exception the constructor throws is rethrown wrapped in an unchecked
 * RuntimeException.
 */
package com.velmetra.libs.p70e8;

import android.content.Context;

import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

import holder.ActivityHolder;

import insets.InsetsListener2;

public final class ActivityHolderFactory implements CameraFactory.Provider {

    @Override
    public final CameraFactory newInstance(Context context, CameraThreadConfig cameraConfig, InsetsListener2 observer) {
        try {
            return new ActivityHolder(context, cameraConfig, observer);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
