/*
 * Holds one matched substring together with the index range recorded for it.
 */
package com.velmetra.libs.text

data class MatchGroup(
    val value: String,
    val range: IntRange
)
