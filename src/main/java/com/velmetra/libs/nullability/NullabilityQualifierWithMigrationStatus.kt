/*
 * Pairs a nullability qualifier with a flag, false by default, marking it as applying to warnings
 * only.
 */
package com.velmetra.libs.nullability

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean = false
)
