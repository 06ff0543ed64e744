/*
 * Adds or removes one FunctionItem in a FavoriteStore when invoked. If $favorited was true at
 * construction, the item is removed; otherwise it is added. A short toast follows the store call,
 * then $onToggled and $onDone run, in that order.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

import com.velmetra.libs.media2.FavoriteStore;
import com.telrelin.toolbox.bean.tool.FunctionItem;

public final class FavoriteToggleAction2 implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    /**
     * Captured once, so invoking the same instance twice repeats the same direction rather than
     * flipping back and forth.
     */
    public final boolean $favorited;

    public final FunctionItem $item;
    public final FavoriteStore $favoriteStore;
    public final kotlin.jvm.functions.Function0 $onDone;
    public final kotlin.jvm.functions.Function0 $onToggled;

    public FavoriteToggleAction2(boolean favorited, FavoriteStore favoriteStore, FunctionItem functionItem, Context context, kotlin.jvm.functions.Function0 onToggled, kotlin.jvm.functions.Function0 onDone) {
        this.$favorited = favorited;
        this.$favoriteStore = favoriteStore;
        this.$item = functionItem;
        this.$context = context;
        this.$onToggled = onToggled;
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke() {
        if (this.$favorited) {
            this.$favoriteStore.removeFavorite(this.$item);
            Toast.makeText(this.$context, (CharSequence) "\u5df2\u53d6\u6d88\u6536\u85cf", Toast.LENGTH_SHORT).show();
        } else {
            this.$favoriteStore.addFavorite(this.$item);
            Toast.makeText(this.$context, (CharSequence) "\u5df2\u6dfb\u52a0\u6536\u85cf", Toast.LENGTH_SHORT).show();
        }
        // The callbacks run only after the store call and the toast have returned, so listeners
        // that re-read favorites do so after the change was requested.
        this.$onToggled.invoke();
        this.$onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
