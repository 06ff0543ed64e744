package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;

public final class ContentDialogComposable implements functions.Callback2 {
    public ContentDialogComposable(Context context, ContentItem item, androidx.compose.runtime.i0_2<ContentItem> selectedItem, androidx.compose.runtime.i0_2<List<ContentItem>> itemList) {
        this.context = context;
        this.item = item;
        this.selectedItem = selectedItem;
        this.itemList = itemList;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        // When the low two bits of changedArg equal 2 and composer.t() is true, only composer.v()
        // runs and no button is emitted.
        if((((Number)changedArg).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        }
        else {
            composer.L(-160918298);
            Context context = this.context;
            // The click handler is rebuilt only when context or item changed, or when the stored
            // value equals i_2.a_2.a. Otherwise the stored instance is reused.
            boolean changed = composer.l(context) | composer.K(this.item);
            Object remembered = composer.g();
            if(changed || remembered == androidx.compose.runtime.i_2.a_2.a) {
                remembered = new androidx.compose.material3.internal.E_2(context, this.item, this.selectedItem, this.itemList, 1);
                composer.E(remembered);
            }

            functions.Callback0 onClick = (functions.Callback0)remembered;
            composer.D();
            // The cached handler is the first argument and
            // PlaylistComposables.confirmDialogButtonLambda is the content. The other slots are
            // null or false, and the fixed values 0x30000000 and 510 are passed as they are.
            androidx.compose.material3.S_2.d(onClick, null, false, null, null, null, null, null, null, PlaylistComposables.confirmDialogButtonLambda, composer
                    , 0x30000000, 510);
        }

        return core.Unit.INSTANCE;
    }
    public final androidx.compose.runtime.i0_2<List<ContentItem>> itemList;
    public final androidx.compose.runtime.i0_2<ContentItem> selectedItem;

    public final Context context;
    public final ContentItem item;
}
