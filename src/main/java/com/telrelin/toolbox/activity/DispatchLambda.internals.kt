// Compose runtime internals that the shrinker merged into com.telrelin.toolbox.activity.DispatchLambda,
// moved here verbatim (rule 4 of the round's brief). They stay out of the build: the library half
// of this code (Compose runtime's CompositionImpl / SlotTable / SlotReader under the obfuscated
// names l0.d_2, l0.i_2, l0.a_2, androidx.compose.runtime.I0_2 and O0_2) is not in the first
// commit, and the served Compose runtime carries its own copy. No file of the app creates a
// DispatchLambda with a caseIndex that reaches this branch (the app's callers use 1 (through the
// (Context, AppConfigBean) constructor), 4, 6, 7, 9, 10, 11 and 12).
//   - the `else` branch of invoke(): the slot-table search for the groups holding an object
//     (composition data lookup for tooling), with the imports only it uses. In its place the
//     class now throws for a caseIndex it does not know, as the cast of the branch did for the
//     app's targets.
package com.telrelin.toolbox.activity
// ---- invoke(), when (caseIndex): the else branch (was lines 145-200 of DispatchLambda.kt)
            else -> {
                val composable = (target as l0.d_2).p
                if (!composable.C) {
                    emptyList<Any?>()
                } else {
                    val slots = composable.c
                    val reader = slots.g()
                    // Find the first group whose object key, or one of whose slots, holds data
                    val firstKey = try {
                        var key: l0.i_2? = null
                        // The scan stops at the first hit, so a group-level match wins over any
                        // slot match in the same group.
                        search@ for (i in 0 until slots.q) {
                            if (reader.l(i)) {
                                val value = reader.n(i)
                                // Matching is by identity, and an I0_2 wrapper matches when its a
                                // field is data; an equal but distinct object is not found.
                                if (value === data || (value as? I0_2)?.a === data) {
                                    key = l0.i_2(i, null)
                                    break
                                }
                            }
                            val dataStart = O0_2.c(reader.b, i)
                            val rootSlots =
                                if (i + 1 < reader.c) reader.b[(i + 1) * 5 + 4] else reader.e
                            for (j in 0 until rootSlots - dataStart) {
                                val entry = reader.h(i, j)
                                if (entry === data || (entry as? I0_2)?.a === data) {
                                    key = l0.i_2(i, j)
                                    break@search
                                }
                            }
                        }
                        key
                    } finally {
                        // The reader is closed even if the scan throws.
                        reader.c()
                    }
                    firstKey?.let {
                        val builder = if (composable.C) {
                            val currentReader = slots.g()
                            try {
                                // A new reader is opened because the one used for the search is
                                // already closed.
                                l0.a_2.c(currentReader, it.a, it.b)
                            } finally {
                                currentReader.c()
                            }
                        } else {
                            emptyList<Any>()
                        }
                        // The result lists the entries for the found key first, then g0().
                        builder + composable.g0()
                    } ?: emptyList<Any>()
                }
            }
// ---- imports only the else branch uses (was lines 7-8 of DispatchLambda.kt)
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.O0_2
