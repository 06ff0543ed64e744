/*
 * Use-case config factory provider whose newInstance ignores the context and returns null.
 */
package com.velmetra.libs.p70e8;

import android.content.Context;

import androidx.camera.core.impl.UseCaseConfigFactory;

public final class NullFactory implements UseCaseConfigFactory.Provider {
    @Override
    public final UseCaseConfigFactory newInstance(Context context) {
        return null;
    }
}
