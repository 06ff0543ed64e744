/*
 * A plain value holder for four string fields (name, pic, id, playNum), with data-class equality
 * and copy over all four.
 */
package com.telrelin.toolbox.compose

data class MusicSingerItem(val name: String, val pic: String, val id: String, val playNum: String)
