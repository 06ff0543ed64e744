// Stands in for the obfuscated name of CoroutineScope (kotlinx.coroutines.A_2). Kotlin callers only.
package kotlinx.coroutines

typealias A_2 = CoroutineScope
