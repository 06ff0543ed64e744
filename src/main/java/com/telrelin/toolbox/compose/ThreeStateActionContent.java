/*
 * Composable content that renders a TextButton, with kind picking the remembered click action and
 * the button content. Kind 0 pairs StateResetAction 17 with ButtonLambdas.cancelButton, kind 1
 * pairs 25 with PlaylistScreen.cancelPlaylistButtonLambda, and any other kind pairs 28 with
 * PlaylistScreen.cancelTextButtonLambda. Each branch builds its StateResetAction over the shared
 * state once per composer slot and reuses it on later recompositions. All three skip the whole
 * group when the changed bits allow it.
 */
package com.telrelin.toolbox.compose;

import com.telrelin.toolbox.activity.StateResetAction;

public final class ThreeStateActionContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;



    public ThreeStateActionContent(int i, androidx.compose.runtime.MutableState state) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (kind) {
            case 0:
                // Skip the group when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The remembered action lives inside a replace group with a key of its own, so
                    // each branch reads and writes its own slot.
                    composer.startReplaceGroup(908791987);
                    Object remembered = composer.rememberedValue();
                    // Empty marks a slot that was never filled. Only then is a StateResetAction
                    // built and stored, so later recompositions hand the button the same onClick
                    // object.
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new StateResetAction(17, this.state);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ButtonLambdas.cancelButton, composer, 805306374, 510);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // This branch tests the inverse condition, composing when the bits differ from 2
                // or skipping is not allowed and skipping otherwise. The outcome matches the other
                // two branches.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-160875291);
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered2 = new StateResetAction(25, this.state);
                        composer.updateRememberedValue(remembered2);
                    }
                    kotlin.jvm.functions.Function0 onClick2 = (kotlin.jvm.functions.Function0) remembered2;
                    composer.endReplaceGroup();
                    androidx.compose.material3.ButtonKt.TextButton(onClick2, null, false, null, null, null, null, null, null, PlaylistScreen.cancelPlaylistButtonLambda, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-12195274);
                    Object remembered3 = composer.rememberedValue();
                    if (remembered3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered3 = new StateResetAction(28, this.state);
                        composer.updateRememberedValue(remembered3);
                    }
                    kotlin.jvm.functions.Function0 onClick3 = (kotlin.jvm.functions.Function0) remembered3;
                    composer.endReplaceGroup();
                    androidx.compose.material3.ButtonKt.TextButton(onClick3, null, false, null, null, null, null, null, null, PlaylistScreen.cancelTextButtonLambda, composer, 805306374, 510);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
