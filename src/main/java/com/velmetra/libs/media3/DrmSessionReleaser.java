/*
 * Media3 DRM session reference whose release call has no effect, however often it runs.
 */
package com.velmetra.libs.media3;

import androidx.media3.exoplayer.drm.DrmSessionManager;

/**
 * 无需释放任何资源的会话引用。
 */

public final class DrmSessionReleaser implements DrmSessionManager.DrmSessionReference {
  @Override
  public final void release() {
    // No-op.
  }
}
