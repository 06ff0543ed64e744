/*
 * Callback handed the Activity through its single onAttach method when invoked.
 */
package com.velmetra.libs.lifecycle;

import android.app.Activity;

public interface AttachCallback {
    void onAttach(Activity act);
}
