// Library internals that the shrinker merged into com.telrelin.toolbox.activity.DelayedAction,
// moved here verbatim (rule 4 of the round's brief). They stay out of the build: the library half
// of this code (the renamed and obfuscated library classes they cast to) is not in the first
// commit, and the served libraries carry their own copies of this logic. No file of the app
// creates a DelayedAction with these actions (FirstActivity uses 0, GenerateClickListener 1;
// actions 0-5 stay in the class).
//   - action 6: Material CarouselLayoutManager's keyline refresh (obfuscated a1());
//   - action 7: a state holder's update from its source (camera.StateHolder, CameraX);
//   - action 8: CameraX Camera2CameraImpl's StateCallback reopen task (camera.CameraHandle);
//   - the `else` branch: a CameraX callback task (camera.CallbackTask).
package com.telrelin.toolbox.activity
// ---- run(), when (action): actions 6, 7, 8 and else (was lines 111-139 of DelayedAction.kt)
            6 -> {
                val layoutManager = target as CarouselLayoutManager
                layoutManager.a1()
            }
            7 -> {
                val holder = target as StateHolder
                holder.update(holder.source.value)
            }
            8 -> {
                val reopenTask = target as CameraHandle.DeviceCallback.ReopenTask
                // A cancelled reopen task does nothing.
                if (!reopenTask.cancelled) {
                    androidx.compose.foundation.text.input.internal.R0_2.y(
                        null,
                        reopenTask.parent.owner.state == CameraHandle.State.REOPENING
                    )
                    // shouldResume chooses between forceOpen and open.
                    if (reopenTask.parent.shouldResume()) {
                        reopenTask.parent.owner.forceOpen(true)
                    } else {
                        reopenTask.parent.owner.open(true)
                    }
                }
            }
            else -> {
                // Any unlisted action code treats target as a CallbackTask that handles itself.
                val pending = target as CallbackTask
                pending.handle(pending)
            }
// ---- imports only these actions use (was lines 8-11 of DelayedAction.kt)
import camera.CallbackTask
import camera.CameraHandle
import camera.StateHolder
import com.google.android.material.carousel.CarouselLayoutManager
