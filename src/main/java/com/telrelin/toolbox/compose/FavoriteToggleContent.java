/*
 * Emits the favorite dialog's confirm TextButton, labelled with DialogButtons.confirmContent. Its
 * onClick is a FavoriteToggleAction2 holding the favorite flag, the store, the item, the context
 * and both callbacks. That action is kept in the composer's remembered slot, so later
 * recompositions reuse the same instance.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;

import com.velmetra.libs.media2.FavoriteStore;
import com.telrelin.toolbox.bean.tool.FunctionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Confirm button of the favorite dialog. The click action is remembered and
 * recreated whenever one of the captured values changes.
 */
public final class FavoriteToggleContent implements Function2 {

    public final boolean favorite;

    public final FavoriteStore sdkHandle;

    public final FunctionItem item;

    public final Context context;

    public final Function0<Unit> onConfirm;

    public final Function0<Unit> onCancel;

    public FavoriteToggleContent(boolean favorite, FavoriteStore sdkHandle, FunctionItem item, Context context, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        this.favorite = favorite;
        this.sdkHandle = sdkHandle;
        this.item = item;
        this.context = context;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer says it may skip,
        // nothing is emitted, and skipToGroupEnd keeps the previous output.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-152077158);
            // Uses the non-short-circuit | so that every changed call runs and stores its new
            // value; with ||, an early true result would leave the later slots unchecked and out
            // of step. changedInstance compares the two callbacks by identity.
            boolean changed = composer.changed(this.favorite) | composer.changed(this.sdkHandle) | composer.changed(this.item) | composer.changed(this.context) | composer.changedInstance(this.onConfirm) | composer.changedInstance(this.onCancel);
            Object remembered = composer.rememberedValue();
            // Empty marks the first composition, when nothing has been remembered yet, so an
            // action is built even though no value reported a change.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new FavoriteToggleAction2(this.favorite, this.sdkHandle, this.item, this.context, this.onConfirm, this.onCancel);
                composer.updateRememberedValue(remembered);
            }
            Function0 callback0 = (Function0) remembered;
            composer.endReplaceGroup();
            ButtonKt.TextButton(callback0, null, false, null, null, null, null, null, null, DialogButtons.confirmContent, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
