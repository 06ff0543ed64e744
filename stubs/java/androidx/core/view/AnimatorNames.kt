// Stands in for the obfuscated name under which the code refers to androidx.core's
// ViewPropertyAnimatorCompat: T_2 (the value type of J_2.a). Kotlin callers only.
package androidx.core.view

typealias T_2 = ViewPropertyAnimatorCompat
