// Library internals that the shrinker merged into app.dispatch.TaskRunner2, moved here verbatim
// (rule 4 of the round's brief). They stay out of the build: the library half of this code (the
// obfuscated classes they cast to) is not in the first commit, and the served libraries carry
// their own copies of this logic. No file of the app creates a TaskRunner2 of these kinds (the
// app posts kinds 4, 9-18, 21-29; ActionRunnable's moved audio case posted kind 7).
//   - kind 0: CameraX ImageCapture take-picture request (onImageCaptured / onFinalResult check);
//   - kinds 1, 2: CameraX capture pipeline queue and consumer (I.k_2, I.u_2);
//   - kind 3: media3 (I1.v_2 / d2.e_2) value hand-off;
//   - kind 6: media3 listener set (O1.E_2, f2.b_2 listeners);
//   - kind 7: media3 audio renderer event (Q1);
//   - kind 8: media3 DRM session event (T1.e_2);
//   - kind 19: androidx.core ResourcesCompat font callback (X0.f_2.c_2, Typeface retrieved);
//   - kind 20: androidx.appcompat AppCompatDelegate serial executor (g_2.c_2).
package app.dispatch

// ---- TaskRunner2.run() kinds 0-3, 6-8, 19, 20 and the import only they use (was lines 16-16 of TaskRunner2.kt)
import androidx.compose.foundation.text.input.internal.R0_2
// ---- TaskRunner2.run() kinds 0-3, 6-8, 19, 20 and the import only they use (was lines 75-94 of TaskRunner2.kt)
            0 -> {
                val e = (target as A_2).e
                B.o_2.a()
                if (!e.g) {
                    R0_2.y(
                        "onImageCaptured() must be called before onFinalResult()",
                        e.c.q.isDone())
                    e.a()
                    val g = payload as y.G_2
                    B.o_2.a()
                    val a = e.a
                    a.a().execute(CallbackRunner(a, g, 1))
                }
            }
            1 -> { val k = target as I.k_2; k.z.add(payload as I.a_2) }
            2 -> {
                val u = target as I.u_2
                ((payload as AtomicReference<*>).get() as f1.a_2<Any?>).accept(y.g_2(u))
            }
            3 -> { val v = target as I1.v_2; val e = payload as d2.e_2; e.a(v.c()) }
// ---- TaskRunner2.run() kinds 0-3, 6-8, 19, 20 and the import only they use (was lines 172-180 of TaskRunner2.kt)
            6 -> {
                val provider = target as O1.E_2

                for (listener in (provider.a.d as f2.b_2).g) {
                    listener.b(payload as F1.G_2)
                }
            }
            7 -> { val f = target as Q1.k_2; f.b.`this$0`.r.e0(payload as Q1.l_2.a_2) }
            8 -> { val c = target as T1.e_2.a_2; val r = payload as T1.e_2; r.p(c.a, c.b) }
// ---- TaskRunner2.run() kinds 0-3, 6-8, 19, 20 and the import only they use (was lines 322-333 of TaskRunner2.kt)
            19 -> { (target as X0.f_2.c_2).c(payload as Typeface) }
            20 -> {
                val cleanupAction = payload as Runnable
                val executor = target as androidx.appcompat.app.g_2.c_2
                // The finally block makes sure executor.a() runs even when the cleanup action
                // throws.
                try {
                    cleanupAction.run()
                } finally {
                    executor.a()
                }
            }

