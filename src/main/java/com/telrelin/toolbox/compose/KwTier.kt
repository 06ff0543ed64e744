/*
 * Bundles a br string with format strings and integer rates.
 */
package com.telrelin.toolbox.compose

data class KwTier(
    val br: String,
    val formats: List<String>,
    val rates: List<Int>
)
