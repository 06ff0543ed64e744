// Stands in for the obfuscated name of AnimatedVisibilityScope (animation.g_2). Kotlin callers only.
package androidx.compose.animation

typealias g_2 = AnimatedVisibilityScope
