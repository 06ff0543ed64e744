/*
 * Composable body that emits S_2.d with a remembered click action, built as M5_2 over a captured
 * MutableState, and a fixed content lambda. Mode 0 uses code 22 with
 * PlaylistComposables.cancelDialogButtonLambda; any other mode uses code 27 with
 * PlayerComposables2.cancelTextButton. The state is the only data shared with the action, and the
 * class keeps nothing else between calls.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.material3.M5_2;
import androidx.compose.material3.S_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconActionContent implements Function2 {
    public final int mode;
    public final MutableState $state;

    public IconActionContent(int mode, MutableState state) {
        this.mode = mode;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        MutableState state = this.$state;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipped when the low two flag bits equal 2 and the composer reports skipping;
                // otherwise the button is emitted again with the remembered action.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-160977725);
                    Object remembered = composer.rememberedValue();
                    // The action is created only when the slot is empty, so later compositions
                    // keep the first M5_2 stored here regardless of the state captured now.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new M5_2(22, state);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The remembered action is the first argument and the content lambda the
                    // tenth; the trailing integers are flag values passed as given.
                    S_2.d(callback0, null, false, null, null, null, null, null, null, PlaylistComposables.cancelDialogButtonLambda, composer, 805306374, 510);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Non-zero modes follow the same steps with a different group key, code and content
            // lambda.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(2010232394);
                    Object remembered2 = composer2.rememberedValue();
                    if (remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new M5_2(27, state);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 callback02 = (Function0) remembered2;
                    composer2.endReplaceGroup();
                    S_2.d(callback02, null, false, null, null, null, null, null, null, PlayerComposables2.cancelTextButton, composer2, 805306374, 510);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
