/*
 * Wraps one callback call as a Runnable, with a kind code that picks how run casts the two stored
 * objects and what it calls. Kind 0 sets a MutableState to a String, kind 1 hands a List to an
 * ActionLambda, and kinds 4 and 5 hand a String to a listener's onSuccess. With any other kind,
 * run leaves the switch and returns without doing anything.
 */
package com.telrelin.toolbox.compose;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/** Runs one of several deferred callbacks, chosen by {@code kind}. */
public final class CallbackRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public CallbackRunner(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kinds 0, 1, 4 and 5 each return inside their case. The other kinds (library internals)
        // are in CallbackRunner.internals.java.
        switch(this.kind) {
            // A target or value of the wrong type for the kind throws ClassCastException at its
            // cast.
            case 0: {
                String text =(String) this.target;
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.value;
                state.setValue(text);
                return;
            }
            case 1: {
                app.common.ActionLambda action = (app.common.ActionLambda) this.target;
                List items = (List) this.value;
                action.invoke(items);
                return;
            }
            case 4:((app.player2.VideoPlayerController.ResultListener) this.value).onSuccess(
                    (String)this.target
                );
                return;
            case 5:((utils.RequestHelper.ResultCallback) this.value).onSuccess(
                    (String)this.target);
                return;
        }
    }

    /**
     * Fills the same fields as the other constructor in a different parameter order: the text
     * comes first and is stored as target, and kind comes last.
     */
    public CallbackRunner(String text, Object value, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = text;
    }
}
