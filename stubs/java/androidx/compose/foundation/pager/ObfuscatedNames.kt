// Stands in for the obfuscated names of PagerScope (pager.K_2) and PagerState (pager.b_2).
// Kotlin callers only.
package androidx.compose.foundation.pager

typealias K_2 = PagerScope
typealias b_2 = PagerState
