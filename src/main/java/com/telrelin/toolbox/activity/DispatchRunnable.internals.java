// Library internals that the shrinker merged into com.telrelin.toolbox.activity.DispatchRunnable,
// moved here verbatim (rule 4 of the round's brief). They stay out of the build: the library half
// of this code (the renamed and obfuscated library classes they cast to) is not in the first
// commit, and the served libraries carry their own copies of this logic. No file of the app
// creates a DispatchRunnable with these kinds (the app's callers use kind 5 (VideoFeedController) and
// kind 1 through the (Context, MutableState) constructor (HomeSigninEffect); kinds 0, 2 and 3 stay).
//   - case 4: androidx.dynamicanimation's AnimationHandler frame callback dispatch (o1.a_2,
//     o1.c_2, androidx.collection.i0_2 SimpleArrayMap);
//   - cases 6, 7, 8 and 9 and the constructor (k0_2.c_2, k0_2): CameraX camera2 / core internals
//     (r.h, r.m0_2, androidx.camera.core.impl.k0_2.c_2, s.e_2 / s.w_2.a_2);
//   - the default branch: Material ListItemLayout's swipe settle runnable (ListItemLayout.a_2,
//     its ViewDragHelper m1.c_2).
package com.telrelin.toolbox.activity;
// ---- run(), switch (i): case 4, cases 6-9, default (was lines 49-110 of DispatchRunnable.java)
            case 4:
                o1.a_2.a_3 dispatcher = ((o1.a_2) obj).c;
                dispatcher.getClass();
                // One timestamp is taken for the whole pass and given to every callback that runs.
                long uptimeMillis = SystemClock.uptimeMillis();
                o1.a_2 handler = dispatcher.this$0;
                handler.getClass();
                long currentMillis = SystemClock.uptimeMillis();
                int index = 0;
                while (true) {
                    // The list is re-read and its size checked on every step, so callbacks added
                    // during the pass also run in it.
                    ArrayList<o1.a_2.b_2> callbacks = handler.b;
                    if (index < callbacks.size()) {
                        o1.a_2.b_2 callback = callbacks.get(index);
                        // Null entries are skipped here and pruned below when f is set.
                        if (callback != null) {
                            androidx.collection.i0_2<o1.a_2.b_2, Long> startTimes = handler.a;
                            Long startTime = startTimes.get(callback);
                            // A callback with a recorded start time runs only once that time is
                            // before now, and its entry is then dropped. A callback without one
                            // runs at once.
                            if (startTime != null) {
                                if (startTime.longValue() < currentMillis) {
                                    startTimes.remove(callback);
                                    callback.a(uptimeMillis);
                                }
                            } else {
                                callback.a(uptimeMillis);
                            }
                        }
                        index++;
                    } else {
                        if (handler.f) {
                            // Walk backwards so that removing an entry does not shift entries not
                            // yet checked.
                            for (int size = callbacks.size() - 1; size >= 0; size--) {
                                if (callbacks.get(size) == null) {
                                    callbacks.remove(size);
                                }
                            }
                            // With no callbacks left on API 33 and later, the duration scale
                            // listener is unregistered and cleared.
                            if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                                o1.a_2.c_2 scaleListener = handler.h;
                                ValueAnimator.unregisterDurationScaleChangeListener(scaleListener.a);
                                scaleListener.a = null;
                            }
                            handler.f = false;
                        }
                        // Another frame callback is posted only while callbacks remain, so the
                        // loop stops once the list is empty.
                        if (callbacks.size() > 0) {
                            o1.a_2.d_2 frameProvider = handler.e;
                            frameProvider.getClass();
                            o1.c_2 frameCallback = new o1.c_2(handler.d);
                            frameProvider.a.postFrameCallback(frameCallback);
                            return;
                        }
                        return;
                    }
                }
// ---- run(), switch (i): case 4, cases 6-9, default (was lines 114-145 of DispatchRunnable.java)
            case 6:
                ((r.h) obj).o();
                return;
            case 7:
                ((androidx.camera.core.impl.k0_2.c_2) obj).a();
                return;
            case 8:
                r.m0_2.u((r.m0_2) obj);
                return;
            case 9:
                s.e_2.a(((s.w_2.a_2) obj).b);
                return;
            default:
                ListItemLayout.a_2 pending = (ListItemLayout.a_2) obj;
                // c marks pending.d as posted. While dragHelper.h(true) is true, pending.d is
                // posted again; otherwise, when z is 2, i is called with the stored a and b.
                pending.c = false;
                ListItemLayout listItemLayout = pending.this$0;
                m1.c_2 dragHelper = listItemLayout.p;
                if (dragHelper != null && dragHelper.h(true)) {
                    int first = pending.a;
                    int second = pending.b;
                    pending.a = first;
                    pending.b = second;
                    if (!pending.c) {
                        listItemLayout.post(pending.d);
                        pending.c = true;
                    }
                } else if (listItemLayout.z == 2) {
                    listItemLayout.i(pending.a, pending.b);
                }
                return;
// ---- the constructor (k0_2.c_2, k0_2) (was lines 62-69 of DispatchRunnable.java)

    /**
     * Only the callback is kept; owner is not stored.
     */
    public DispatchRunnable(androidx.camera.core.impl.k0_2.c_2 callback, androidx.camera.core.impl.k0_2 owner) {
        this.kind = 7;
        this.target = callback;
    }
// ---- import only the default branch uses (was lines 10-10 of DispatchRunnable.java)
import com.google.android.material.listitem.ListItemLayout;
