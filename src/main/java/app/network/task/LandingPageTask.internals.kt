// Library internals that the shrinker merged into app.network.task.LandingPageTask, moved here
// verbatim (rule 4 of the round's brief). They stay out of the build: the library half of this code
// (media3 common's ListenerSet: its ListenerHolder with released / flags / invoked / listener, and
// ListenerSet.Event, under the renamed InsetsListener2) is not in the first commit, and media3's own
// ListenerSet runs this loop itself. No file of the app creates this task with kind 0 (HongguoActivity
// and HongguoTabFragment use kind 1; the else branch stays in the class).
//   - run(), when (kind) 0: androidx.media3 common ListenerSet (notify every listener holder of an
//     event, recording its flag).
package app.network.task
import java.util.concurrent.CopyOnWriteArraySet
// ---- run(), when (kind): 0 (was lines 22-38 of LandingPageTask.kt)
            0 -> {
                val bucket = target as CopyOnWriteArraySet<InsetsListener2.ListenerHolder>
                val predicate = callback as InsetsListener2.Event
                // CopyOnWriteArraySet iterates over a snapshot, so holders added or removed during
                // a callback do not disturb this loop.
                for (n in bucket) {
                    // Released holders are skipped entirely: no flag, no invoked mark and no call.
                    if (!n.released) {
                        // -1 means there is no flag to record for this event
                        if (code != -1) {
                            n.flags.add(code)
                        }
                        n.invoked = true
                        predicate.invoke(n.listener)
                    }
                }
            }
