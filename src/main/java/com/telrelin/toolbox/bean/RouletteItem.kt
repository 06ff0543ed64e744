package com.telrelin.toolbox.bean

/** One option of the roulette: its name, its weight (share of the wheel) and its sector colour. */
class RouletteItem(var name: String, var weight: Int, var color: Int)
