/*
 * Composable body that binds the field drawn by T2_2.a to a MutableState string. The current value
 * is read from the state, and a remembered Q5_2 built over the same state is the second argument.
 * s0_2.a is the third argument and PlaylistComposables.playlistNameLabelLambda the seventh.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.s0_2;
import androidx.compose.material3.Q5_2;
import androidx.compose.material3.T2_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SearchTextFieldContent implements Function2 {
    public final MutableState<String> $queryState;

    public SearchTextFieldContent(MutableState<String> queryState) {
        this.$queryState = queryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            MutableState<String> queryState = this.$queryState;
            // Reading the value inside the body ties this composition to the state, so a write to
            // it reruns the body with the new text.
            String query = queryState.getValue();
            FillElement fillElement = s0_2.a;
            composer.startReplaceGroup(-161008933);
            Object remembered = composer.rememberedValue();
            // The Q5_2 is created once per slot with no changed check, so it keeps the state
            // instance captured at first composition.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new Q5_2(6, queryState);
                composer.updateRememberedValue(remembered);
            }
            Function1 oneArgFunction = (Function1) remembered;
            composer.endReplaceGroup();
            T2_2.a(query, oneArgFunction, fillElement, false, false, null, PlaylistComposables.playlistNameLabelLambda, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
