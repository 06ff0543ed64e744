package com.velmetra.libs.media3;

import T1.f_2;

/**
 * 无需释放任何资源的会话引用。
 */

public final class DrmSessionReleaser implements f_2.b_2 {
  @Override
  public final void release() {
    // No-op.
  }
}
