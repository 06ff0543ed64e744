/*
 * Composable body that draws one TextButton and caches its click handler across recompositions.
 * The handler is built from the context, the item and the two shared states. Only the context
 * instance and the item are remember keys, so selected and items must stay the same state objects
 * for the life of the composition.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;

public final class AddDialogComposable implements kotlin.jvm.functions.Function2 {
    public AddDialogComposable(Context context, VideoOrSongItem item, androidx.compose.runtime.MutableState<VideoOrSongItem> selected, androidx.compose.runtime.MutableState<List<VideoOrSongItem>> items) {
        this.context = context;
        this.item = item;
        this.selected = selected;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // When the low two bits of the change mask equal 2 and the composer permits skipping, the
        // whole body is skipped and the previous output stays.
        if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.startReplaceGroup(-160888613);
            Context context = this.context;
            boolean changed = composer.changedInstance(context) | composer.changed(this.item);
            Object remembered = composer.rememberedValue();
            // rememberedValue returns Composer.Companion.getEmpty() on first composition. The
            // handler is built then, and built again whenever the context or the item key changed;
            // otherwise the cached one is reused.
            if(changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new androidx.compose.material3.L1_2(context, this.item, this.selected, this.items, 1);
                composer.updateRememberedValue(remembered);
            }

            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)remembered;
            composer.endReplaceGroup();
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, PlaylistComposables.confirmSheetButtonLambda, composer
                    , 0x30000000, 510);
        }

        return kotlin.Unit.INSTANCE;
    }
    public final androidx.compose.runtime.MutableState<List<VideoOrSongItem>> items;
    public final androidx.compose.runtime.MutableState<VideoOrSongItem> selected;
    public final VideoOrSongItem item;
    public final Context context;
}
