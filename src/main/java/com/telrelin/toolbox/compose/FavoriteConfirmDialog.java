package com.telrelin.toolbox.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import com.telrelin.toolbox.bean.tool.FunctionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import strings.StringFormatter;

/**
 * Text of the favorite confirmation dialog: asks to remove the item from the
 * favorites when it is already a favorite, otherwise asks to add it.
 */
public final class FavoriteConfirmDialog implements Function2 {

    public final boolean favorite;

    public final FunctionItem item;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When nothing changed and the composer may skip, the previous text stays on screen.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean favorite = this.favorite;
            FunctionItem item = this.item;
            // The wording is fixed by the favorite flag captured at construction. It does not
            // re-read the store, and item must be non-null for getName.
            TextKt.Text(favorite ? StringFormatter.format("确定要将「", item.getName(), "」从收藏列表中移除吗？") : StringFormatter.format("确定要将「", item.getName(), "」添加到收藏列表中吗？"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }

    public FavoriteConfirmDialog(boolean favorite, FunctionItem item) {
        this.favorite = favorite;
        this.item = item;
    }
}
