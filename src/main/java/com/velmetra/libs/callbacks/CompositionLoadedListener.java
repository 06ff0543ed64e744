/*
 * Single-method callback whose implementers receive the object passed to onCompositionLoaded.
 */
package com.velmetra.libs.callbacks;

import com.airbnb.lottie.h;

public interface CompositionLoadedListener {
  void onCompositionLoaded(h composition);
}
