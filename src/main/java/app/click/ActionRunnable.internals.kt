// Library internals moved out of app/click/ActionRunnable.kt (rule 4): the shrinker merged these
// Runnable bodies of library classes into the app's ActionRunnable. Moved verbatim, unchanged:
//   imports: appcompat Q_2, Compose ui AndroidComposeView / n1_2 / o1_2 / semantics v_2 / AndroidViewHolder;
//   kind 4 (Material SideSheetBehavior's settling tracker), kind 6 (media3 DashMediaSource),
//   kind 7 (T1.a_2, an obfuscated library class), kind 8 (W1.f_2, an obfuscated library counter),
//   kinds 13, 14 (androidx.activity ComponentActivity / k_2), kind 15 (appcompat Toolbar's collapse),
//   kind 16 (appcompat Q_2), kind 17 (Compose ui content capture manager), kinds 18, 19 (Compose ui
//   AndroidComposeView hover exit, AndroidViewHolder), kinds 22, 23 (androidx.fragment special effects /
//   FragmentManager), kinds 24-26 (media3 HLS sample stream wrapper, DefaultTimeBar,
//   LegacyPlayerControlView), kind 28 (Material search view back animation), the else branch
//   (Material text field end icon delegate).
// They stay out of the build: the library's half of this code is not in the first commit. No file that
// compiles creates these kinds (VideoSniffer's retryTask builds kind 7 with itself, a mismatch).
import androidx.appcompat.widget.Q_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.platform.o1_2
import androidx.compose.ui.semantics.v_2
import androidx.compose.ui.viewinterop.AndroidViewHolder
            4 -> {
                val tracker = target as SideSheetBehavior.c_2
                // The b flag is cleared before the checks, whichever branch runs.
                tracker.b = false
                val behavior = tracker.`this$0`
                val dragHelper = behavior.x
                // When h(true) reports true, tracker.a(tracker.a) runs again. Otherwise behavior.x
                // runs, but only while w is 2.
                if (dragHelper != null && dragHelper.h(true)) {
                    tracker.a(tracker.a)
                } else if (behavior.w == 2) {
                    behavior.x(tracker.a)
                }
            }
            6 -> (target as DashMediaSource).z(false)
            7 -> (target as T1.a_2).b(null)
            8 -> {
                val obj = target as W1.f_2
                // The count is changed only under obj.a's lock and only while m is unset.
                synchronized(obj.a) {
                    if (!obj.m) {
                        obj.l--
                        if (obj.l <= 0) {
                            // Reaching exactly zero calls obj.a(). Going below zero stores an
                            // IllegalStateException in n instead.
                            if (obj.l < 0) {
                                obj.n = IllegalStateException()
                            } else {
                                obj.a()
                            }
                        }
                    }
                }
            }
            13 -> ComponentActivity.d(target as ComponentActivity)
            14 -> androidx.activity.k_2.a(target as androidx.activity.k_2)
            // The view is collapsed only when both e0 and its q are non-null.
            15 -> (target as Toolbar).e0.let { expanded ->
                if (expanded == null) null else expanded.q
            }?.collapseActionView()
            16 -> (target as Q_2).a()
            17 -> {
                val captureManager = target as androidx.compose.ui.contentcapture.a_2
                // Nothing below runs unless e() is true.
                if (captureManager.e()) {
                    val composeView = captureManager.p
                    composeView.y(true)
                    val previousNodes = captureManager.A

                    // report nodes that are no longer present as disappeared
                    val previousKeys = previousNodes.b
                    val previousMetadata = previousNodes.a
                    // The last group index is size - 2. A negative value means there is nothing to
                    // scan.
                    val previousLast = previousMetadata.size - 2
                    if (previousLast >= 0) {
                        var group = 0
                        while (true) {
                            var slot = previousMetadata[group]
                            // This is false only when every byte has its high bit set and bit 0
                            // clear. Such groups hold no full slot and are skipped.
                            if (((slot.inv() shl 7) and slot and SLOT_MASK) != SLOT_MASK) {
                                // The count is 8 for every group before the last and 7 for the
                                // last. With last = 2, group 0 gives ~(-2) ushr 31 = 0, so 8;
                                // group 2 gives ~0 ushr 31 = 1, so 7.
                                val count = 8 - ((group - previousLast).inv() ushr 31)
                                for (k in 0 until count) {
                                    if ((slot and 0xffL) < 0x80L) {
                                        val id = previousKeys[(group shl 3) + k]
                                        // An id from the previous pass that is absent from d() is
                                        // reported as VIEW_DISAPPEAR.
                                        if (!captureManager.d().a(id)) {
                                            captureManager.s.add(
                                                androidx.compose.ui.contentcapture.c_2(
                                                    id,
                                                    captureManager.z,
                                                    androidx.compose.ui.contentcapture.d_2.VIEW_DISAPPEAR,
                                                    null
                                                )
                                            )
                                            captureManager.w.e(u_2.a)
                                        }
                                    }
                                    // This moves the next slot's byte into the low 8 bits.
                                    slot = slot shr 8
                                }
                                // A short group is the last one, so the scan ends here.
                                if (count != 8) break
                            }
                            if (group == previousLast) break
                            group++
                        }
                    }

                    // This runs after the disappear pass and before the text pass.
                    captureManager.h(composeView.semanticsOwner.a(), captureManager.B)

                    // report text changes of the current nodes
                    val currentNodes = captureManager.d()
                    val currentKeys = currentNodes.b
                    val currentMetadata = currentNodes.a
                    val currentLast = currentMetadata.size - 2
                    if (currentLast >= 0) {
                        var group = 0
                        while (true) {
                            var slot = currentMetadata[group]
                            if (((slot.inv() shl 7) and slot and SLOT_MASK) != SLOT_MASK) {
                                val count = 8 - ((group - currentLast).inv() ushr 31)
                                for (k in 0 until count) {
                                    if ((slot and 0xffL) < 0x80L) {
                                        val id = currentKeys[(group shl 3) + k]
                                        // A null previous node means the id is new since the last
                                        // pass.
                                        val previousNode = previousNodes.b(id) as n1_2?
                                        val currentNode = (currentNodes.b(id) as o1_2?)?.a
                                            ?: throw android.support.v4.media.session.e_2.m("no value for specified key")
                                        val semanticsId = currentNode.g
                                        val properties = currentNode.d.p
                                        val propertyKeys = properties.b
                                        val propertyMetadata = properties.a
                                        val propertyLast = propertyMetadata.size - 2
                                        if (propertyLast >= 0) {
                                            var propertyGroup = 0
                                            while (true) {
                                                var propertySlot = propertyMetadata[propertyGroup]
                                                if (((propertySlot.inv() shl 7) and propertySlot and SLOT_MASK) != SLOT_MASK) {
                                                    val propertyCount = 8 - ((propertyGroup - propertyLast).inv() ushr 31)
                                                    for (p in 0 until propertyCount) {
                                                        if ((propertySlot and 0xffL) < 0x80L) {
                                                            val key = propertyKeys[(propertyGroup shl 3) + p]
                                                            val textKey = v_2.z
                                                            // Of all the properties, only the key held in v_2.z
                                                            // is compared.
                                                            if (key == textKey) {
                                                                if (previousNode == null) {
                                                                    val newText = (properties.d(textKey) as List<*>?)?.firstOrNull()
                                                                    // With an absent or empty list, firstOrNull() is
                                                                    // null and Kotlin's toString() passes the string
                                                                    // "null".
                                                                    captureManager.i(semanticsId, newText.toString())
                                                                } else {
                                                                    val oldText = (previousNode.a.p.d(textKey) as List<*>?)?.firstOrNull()
                                                                    val newText = (properties.d(textKey) as List<*>?)?.firstOrNull()
                                                                    // Only the first text entries are compared, with
                                                                    // equals. An unchanged entry is not reported.
                                                                    if (oldText != newText) {
                                                                        captureManager.i(semanticsId, newText.toString())
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        propertySlot = propertySlot shr 8
                                                    }
                                                    if (propertyCount != 8) break
                                                }
                                                if (propertyGroup == propertyLast) break
                                                propertyGroup++
                                            }
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == currentLast) break
                            group++
                        }
                    }

                    // remember the current nodes for the next pass
                    previousNodes.c()
                    val latestNodes = captureManager.d()
                    val latestKeys = latestNodes.b
                    val latestValues = latestNodes.c
                    val latestMetadata = latestNodes.a
                    val latestLast = latestMetadata.size - 2
                    if (latestLast >= 0) {
                        var group = 0
                        while (true) {
                            var slot = latestMetadata[group]
                            if (((slot.inv() shl 7) and slot and SLOT_MASK) != SLOT_MASK) {
                                val count = 8 - ((group - latestLast).inv() ushr 31)
                                for (k in 0 until count) {
                                    if ((slot and 0xffL) < 0x80L) {
                                        val index = (group shl 3) + k
                                        val id = latestKeys[index]
                                        // Values share the key's index in the parallel array.
                                        val info = latestValues[index] as o1_2
                                        previousNodes.h(id, n1_2(info.a, captureManager.d()))
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == latestLast) break
                            group++
                        }
                    }
                    // The root snapshot is kept in B, and it is passed to h on the next pass.
                    captureManager.B = n1_2(composeView.semanticsOwner.a(), captureManager.d())
                    captureManager.C = false
                }
            }
            18 -> {
                val composeView = target as AndroidComposeView
                // The flag is cleared before the check, so it stays cleared even when the check
                // throws.
                composeView.O0 = false
                val event = composeView.I0_3!!
                // The pending event must still be a hover exit; any other action throws.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.O(event)
            }
            19 -> (target as AndroidViewHolder.p).invoke()
            22 -> {
                val runnable = target as androidx.fragment.app.b_2.g_2
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                @Suppress("UNCHECKED_CAST")
                for (cb in runnable.c as ArrayList<androidx.fragment.app.b_2.h>) {
                    cb.a.c(runnable)
                }
            }
            23 -> {
                val fm = target as FragmentManager
                for (listener in fm.o) {
                    // listeners need no work here
                }
            }
            24 -> (target as androidx.media3.exoplayer.hls.m_2).run {
                R = true
                D()
            }
            25 -> (target as DefaultTimeBar).e(false)
            26 -> (target as LegacyPlayerControlView).g()
            28 -> {
                val searchAnimator = target as com.google.android.material.search.m_2
                val animation = f4.b_2()
                val backHelper = searchAnimator.u
                val set = backHelper.b(true)
                // A 300 ms AnimatorSet is added only when r is null, and it plays together with
                // the back helper's set.
                if (searchAnimator.r == null) {
                    val extra = AnimatorSet()
                    searchAnimator.h(extra)
                    extra.setDuration(300L)
                    extra.setInterpolator(com.google.android.material.internal.o_2.a(true, f4.c_2.b))
                    set.playTogether(extra)
                }
                animation.a.add(set)
                for (backAnimator in backHelper.d(true)) {
                    animation.b.add(backAnimator)
                }
                // The i_2 listener is attached before a() starts the animation. The animation is
                // then stored in o.
                animation.c.add(com.google.android.material.search.i_2(searchAnimator, animation))
                animation.a()
                searchAnimator.o = animation
            }
            else -> (target as com.google.android.material.textfield.b_2).t(true)
