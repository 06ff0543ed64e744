// Stands in for the obfuscated names under which the code refers to androidx.activity's result
// contracts (e.b_2 = ActivityResultContracts.GetContent, e.c_2 = ActivityResultContracts.PickMultipleVisualMedia).
// Kotlin callers only: Java sees no typealias.
package e

typealias b_2 = androidx.activity.result.contract.ActivityResultContracts.GetContent
typealias c_2 = androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
