package com.telrelin.toolbox.activity

/**
 * The action code that a tool item's two-argument callback receives with the item (DispatchLambda
 * case 2 passes 3).
 */
class ToolItemAction(@JvmField val code: Int)
