// Stands in for the obfuscated name of PagerScope (pager.K_2). Kotlin callers only.
package androidx.compose.foundation.pager

typealias K_2 = PagerScope
