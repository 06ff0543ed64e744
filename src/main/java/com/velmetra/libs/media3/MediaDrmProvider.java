/*
 * DRM provider keyed by scheme UUID; callers of acquireExoMediaDrm must handle a null result.
 */
package com.velmetra.libs.media3;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.UUID;

public final class MediaDrmProvider {

  /** 返回 null；不持有任何 MediaDrm 句柄。 */
  public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
    return null;
  }

}
