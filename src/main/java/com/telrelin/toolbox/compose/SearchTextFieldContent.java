package com.telrelin.toolbox.compose;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.s0_2;
import androidx.compose.material3.Q5_2;
import androidx.compose.material3.T2_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.i_2;

import base.Unit;
import functions.Callback2;
import functions.OneArgFunction;

/**
 * Text field bound to one string state, filling its parent through the FillElement s0_2.a.
 */
public final class SearchTextFieldContent implements Callback2 {
    public final i0_2<String> $queryState;

    public SearchTextFieldContent(i0_2<String> queryState) {
        this.$queryState = queryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
            i0_2<String> queryState = this.$queryState;
            // Read on every run so the field shows the current value.
            String query = queryState.getValue();
            FillElement fillElement = s0_2.a;
            composer.L(-161008933);
            Object remembered = composer.g();
            // The change handler is built once and keeps the state holder from first composition.
            if (remembered == i_2.a_2.a) {
                remembered = new Q5_2(6, queryState);
                composer.E(remembered);
            }
            OneArgFunction oneArgFunction = (OneArgFunction) remembered;
            composer.D();
            T2_2.a(query, oneArgFunction, fillElement, false, false, null, PlaylistComposables.playlistNameLabelLambda, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
            return Unit.INSTANCE;
        }
        composer.v();
        return Unit.INSTANCE;
    }
}
