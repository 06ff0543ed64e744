package com.velmetra.libs.media3;

import T1.j_2;

import java.util.UUID;

public final class MediaDrmProvider {

  /** 返回 null；不持有任何 MediaDrm 句柄。 */
  public final j_2 acquireExoMediaDrm(UUID uuid) {
    return null;
  }

}
