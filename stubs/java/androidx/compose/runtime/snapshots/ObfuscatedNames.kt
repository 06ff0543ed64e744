// Stands in for the obfuscated name of SnapshotStateList (snapshots.t_2). Kotlin callers only.
package androidx.compose.runtime.snapshots

typealias t_2<T> = SnapshotStateList<T>
