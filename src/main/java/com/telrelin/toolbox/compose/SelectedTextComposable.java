/*
 * Composable lambda that draws a text label in bold when its position matches a shared selection
 * state and in normal weight otherwise. The state is read again on every run, so the weight
 * follows the selection. Kind 0 treats selected as a MutableIntState and compares it with index +
 * 1. Other kinds read a boxed Number and compare it with index. Both branches skip the drawing
 * when the low two bits of changed equal 2 and the composer reports that skipping is allowed.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.material3.G5_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

/**
 * 动态选中文字 Composable:
 *
 * 选中项的文字使用 o_2.u 字重，其他使用 o_2.r。
 * kind=0: 选中状态值等于 index + 1 时为选中
 * 其他: 选中状态值等于 index 时为选中
 */
public final class SelectedTextComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final int index;
    /**
     * Shared by every label in the row, so changing it re-weights all of them at once.
     */
    public final MutableState selected;

    public SelectedTextComposable(String text, int index, MutableState selected, int kind) {
        this.kind = kind;
        this.text = text;
        this.index = index;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composer2, Object changed) {
        int index = this.index;
        State selected = this.selected;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composer2;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Compares against index + 1; for example, index 2 is bold only when the state
                    // holds 3.
                    int snapshotIdx = index + 1;
                    FontWeight selectedWeight = ((MutableIntState) selected).getIntValue() == snapshotIdx
                        ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
                    G5_2.b(text, null, 0L, 0L, null, selectedWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262078);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composer2;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List<MovieHomeSection> itemList = HomeScreenKt2.categories;
                    // The value must be a Number, or the cast throws ClassCastException; for
                    // example, state 2 makes index 2 bold.
                    int value = ((Number) selected.getValue()).intValue();
                    FontWeight selectedWeight = value == index
                        ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
                    G5_2.b(text, null, 0L, 0L, null, selectedWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262078);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
