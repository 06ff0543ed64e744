// Stands in for the obfuscated names of the compose-runtime lambda holder: j0.c_2 is
// ComposableLambda, and its constructor call j0.c_2(key, block, tracked) is
// composableLambdaInstance(key, tracked, block). Kotlin callers only.
package j0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias c_2 = ComposableLambda

fun c_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
