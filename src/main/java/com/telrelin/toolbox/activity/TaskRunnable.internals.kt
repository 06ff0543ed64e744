// Library internals that the shrinker merged into com.telrelin.toolbox.activity.TaskRunnable,
// moved here verbatim (rule 4 of the round's brief). They stay out of the build: the library half
// of this code (the renamed and obfuscated library classes they cast to) is not in the first
// commit, and the served libraries carry their own copies of this logic. No file of the app
// creates this TaskRunnable with these opcodes (ProtractorActivity and ToggleGroupCheckListener
// use opcode 0; opcodes 0-6, 10, 11, 13 and the else branch stay in the class).
//   - the secondary constructor (f2.b_2.g_2, f2.p_2, F1.J_2) and OP_FEED_LOAD (7), OP_HLS_PTS (8),
//     OP_VR_TEXTURE (9): media3 exoplayer internals (renderer / media period callbacks, the player's
//     listener set, SphericalGLSurfaceView's surface texture hand-over);
//   - OP_CALLBACK_TYPE_C (12) and OP_CALLBACK_TYPE_E (14): renamed callbacks (loader.DataLoader,
//     submit.Submitter: classes of renamed top-level packages that no file of the tree holds;
//     no app file implements them);
//   - OP_PREVIEW_EFFECT (15), OP_BITMAP_TRANSFORM (16), OP_CALLBACK_TYPE_F (17): CameraX camera2
//     internals (capture callbacks set r.h.b_2, r.k0_2 / r.i0_2, CameraManager availability
//     callback s.w_2.a_2).
package com.telrelin.toolbox.activity
// ---- run(), when (opcode): OP_FEED_LOAD, OP_HLS_PTS, OP_VR_TEXTURE, OP_CALLBACK_TYPE_C, OP_PREVIEW_EFFECT, OP_BITMAP_TRANSFORM, OP_CALLBACK_TYPE_F (was lines 165-191 of TaskRunnable.kt)
            OP_FEED_LOAD -> {
                receiver as f2.b_2.g_2
                payload as f2.p_2
            }

            OP_HLS_PTS -> {
                val mediaCodecSelector = receiver as f2.o_2
                mediaCodecSelector.b.`this$0`.r.G(payload as androidx.media3.exoplayer.e_2)
            }

            OP_VR_TEXTURE -> {
                val view = receiver as SphericalGLSurfaceView
                // The old texture and surface are kept so they can be released only after every
                // listener has received the new surface.
                val oldTexture = view.v
                val oldSurface = view.w
                val texture = payload as SurfaceTexture
                val newSurface = Surface(texture)
                view.v = texture
                view.w = newSurface
                for (listener in view.p) {
                    listener.c(newSurface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }

// ---- run(), when (opcode): OP_FEED_LOAD, OP_HLS_PTS, OP_VR_TEXTURE, OP_CALLBACK_TYPE_C, OP_PREVIEW_EFFECT, OP_BITMAP_TRANSFORM, OP_CALLBACK_TYPE_F (was lines 196-197 of TaskRunnable.kt)
            OP_CALLBACK_TYPE_C -> (receiver as DataLoader.ResultCallback).onSuccess(payload as String)

// ---- run(), when (opcode): OP_FEED_LOAD, OP_HLS_PTS, OP_VR_TEXTURE, OP_CALLBACK_TYPE_C, OP_PREVIEW_EFFECT, OP_BITMAP_TRANSFORM, OP_CALLBACK_TYPE_F (was lines 202-223 of TaskRunnable.kt)
            OP_PREVIEW_EFFECT -> {
                val callbackSet = receiver as r.h.b_2
                val set = HashSet<r.h.c_2>()
                val items = callbackSet.a as HashSet<r.h.c_2>
                // Matching items are collected first and removed after the loop. Removing from the
                // HashSet while iterating it would throw ConcurrentModificationException.
                for (item in items) {
                    if (item.a(payload as TotalCaptureResult)) set.add(item)
                }
                if (!set.isEmpty()) items.removeAll(set)
            }

            OP_BITMAP_TRANSFORM -> {
                val config = receiver as r.k0_2
                // Throws NullPointerException right away if config.f is null, before the call is
                // made.
                Objects.requireNonNull(config.f)
                config.f.q(payload as r.i0_2)
            }

            OP_CALLBACK_TYPE_F -> (receiver as s.w_2.a_2).b.onCameraAvailable(payload as String)

// ---- the secondary constructor (was lines 63-67 of TaskRunnable.kt)
    /**
     * extra is ignored, and this constructor always produces OP_FEED_LOAD.
     */
    constructor(receiver: f2.b_2.g_2, payload: f2.p_2, extra: F1.J_2) : this(OP_FEED_LOAD, receiver, payload)

// ---- imports only these members use (was lines 14-14 of TaskRunnable.kt)
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
// ---- imports only these members use (was lines 20-20 of TaskRunnable.kt)
import loader.DataLoader
// ---- run(), when (opcode): OP_CALLBACK_TYPE_E (was lines 164-165 of TaskRunnable.kt)
            OP_CALLBACK_TYPE_E -> (receiver as Submitter.SubmitCallback).onResult(payload as String)

// ---- import only OP_CALLBACK_TYPE_E uses (was lines 21-21 of TaskRunnable.kt)
import submit.Submitter
