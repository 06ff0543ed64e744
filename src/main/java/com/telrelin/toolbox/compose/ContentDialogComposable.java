/*
 * Composable body that draws one TextButton whose content is
 * PlaylistComposables.confirmDialogButtonLambda. Its click handler is built from the context, one
 * ContentItem and the selectedItem and itemList states, then cached in the composer. Only the
 * context instance and the item are remember keys, so passing in different state objects alone
 * does not rebuild the handler.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;

public final class ContentDialogComposable implements kotlin.jvm.functions.Function2 {
    public ContentDialogComposable(Context context, ContentItem item, androidx.compose.runtime.MutableState<ContentItem> selectedItem, androidx.compose.runtime.MutableState<List<ContentItem>> itemList) {
        this.context = context;
        this.item = item;
        this.selectedItem = selectedItem;
        this.itemList = itemList;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips the body and keeps the previous output when the low two bits of the change mask
        // equal 2 and the composer reports it may skip.
        if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.startReplaceGroup(-160918298);
            Context context = this.context;
            boolean changed = composer.changedInstance(context) | composer.changed(this.item);
            Object remembered = composer.rememberedValue();
            // An empty slot on first composition, or a changed key, builds a new handler and
            // stores it in the slot for later recompositions.
            if(changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new androidx.compose.material3.internal.E_2(context, this.item, this.selectedItem, this.itemList, 1);
                composer.updateRememberedValue(remembered);
            }

            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)remembered;
            composer.endReplaceGroup();
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, PlaylistComposables.confirmDialogButtonLambda, composer
                    , 0x30000000, 510);
        }

        return kotlin.Unit.INSTANCE;
    }
    public final androidx.compose.runtime.MutableState<List<ContentItem>> itemList;
    public final androidx.compose.runtime.MutableState<ContentItem> selectedItem;

    public final Context context;
    public final ContentItem item;
}
