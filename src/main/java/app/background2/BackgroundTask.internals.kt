// Library internals moved out of app/background2/BackgroundTask.kt (rule 4 of the mending brief).
// Kind 0 of BackgroundTask is media3 ExoPlayer's DefaultAudioSink releasing an AudioTrack on its
// shared release executor (Q1.r_2 = DefaultAudioSink's static lock/executor/pending count, Q1.v_2.b_2 =
// AudioSink.Listener, Q1.l_2.a_2 = AudioSink.AudioTrackConfig, I1.g_2 = media3 ConditionVariable),
// which the shrinker merged into the app's class. The library's half of this code (the obfuscated
// media3 classes named below) is not in the first commit, and the real DefaultAudioSink does this
// itself with private members, so these lines stay out of the build. Nothing in the app creates
// BackgroundTask(..., 0).
// Moved verbatim: the imports only this case used, then the `0 -> { ... }` branch of run().

import Q1.l_2
import Q1.r_2
import Q1.v_2

            0 -> {
                val audioTrack = first as AudioTrack
                val listener = second as v_2.b_2?
                val handler = third as Handler
                val config = fourth as l_2.a_2
                val releasedCondition = fifth as I1.g_2
                // The finally block makes sure the listener post, the condition signal and the
                // counter decrement happen even if flush or release throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener is notified only while the handler's thread is still alive.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(ActionRunnable(9, listener, config))
                    }
                    releasedCondition.c()
                    synchronized(r_2.m0) {
                        // r_2.o0 is shared and guarded by r_2.m0. The task that brings it to 0
                        // shuts n0 down and clears the reference.
                        if (--r_2.o0 == 0) {
                            r_2.n0.shutdown()
                            r_2.n0 = null
                        }
                    }
                }
            }
