package com.telrelin.toolbox.compose;

import android.content.Context;

import androidx.compose.material3.L1_2;
import androidx.compose.material3.S_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.i_2;

import base.Unit;
import functions.Callback0;
import functions.Callback2;

import com.telrelin.music.bean.PlaylistEntity;

import java.util.List;

/**
 * Renders a button whose click action is bound to the context and to three shared state holders.
 */
public final class PlaylistPickerContent implements Callback2 {
    public final Context $context;
    public final i0_2<List<PlaylistEntity>> $playlistsState;
    public final i0_2<String> $searchQuery;
    public final i0_2<Boolean> $visibleState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
            composer.L(-160999477);
            Context context = this.$context;
            // Only a change of context rebuilds the action. The three state holders are captured
            // on the first build and never compared afterwards, so different holders passed later
            // are ignored.
            boolean changed = composer.l(context);
            Object remembered = composer.g();
            if (changed || remembered == i_2.a_2.a) {
                remembered = new L1_2(context, this.$searchQuery, this.$visibleState, this.$playlistsState, 2);
                composer.E(remembered);
            }
            Callback0 onClick = (Callback0) remembered;
            composer.D();
            S_2.d(onClick, null, false, null, null, null, null, null, null, PlaylistComposables.createTextButtonLambda, composer, 805306368, 510);
            return Unit.INSTANCE;
        }
        composer.v();
        return Unit.INSTANCE;
    }

    public PlaylistPickerContent(Context context, i0_2<String> searchQuery, i0_2<Boolean> visibleState,
            i0_2<List<PlaylistEntity>> playlistsState) {
        this.$context = context;
        this.$searchQuery = searchQuery;
        this.$visibleState = visibleState;
        this.$playlistsState = playlistsState;
    }
}
