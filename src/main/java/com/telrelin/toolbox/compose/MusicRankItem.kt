/*
 * Holds one music rank entry, with every field as a string.
 */
package com.telrelin.toolbox.compose

data class MusicRankItem(val name: String, val pic: String, val playNum: String, val id: String, val source: String, val intro: String)
