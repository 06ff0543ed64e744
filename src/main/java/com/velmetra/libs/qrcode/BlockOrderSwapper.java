/*
 * When enabled, swaps the first and third points of a corner array in place. A null array or one
 * shorter than three elements is left unchanged.
 */
package com.velmetra.libs.qrcode;

import com.velmetra.libs.geometry.Point2f;

public final class BlockOrderSwapper {

  public final boolean enabled;

  public BlockOrderSwapper(boolean enabled) {
    this.enabled = enabled;
  }

  public void swapOuterBlocks(Point2f[] bullsEyeCorners) {
    if (enabled && (bullsEyeCorners != null) && (bullsEyeCorners.length >= 3)) {
      Point2f temp = bullsEyeCorners[0];
      bullsEyeCorners[0] = bullsEyeCorners[2];
      bullsEyeCorners[2] = temp;
    }

  }
}
