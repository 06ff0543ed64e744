package com.telrelin.toolbox.compose

import androidx.compose.material3.SheetValue

/**
 * Returns true for any sheet value while allowHidden is set; otherwise it rejects only
 * SheetValue.Hidden.
 */
class SheetHiddenCheck(val allowHidden: Boolean) : (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean {
        return allowHidden || value != SheetValue.Hidden
    }
}
