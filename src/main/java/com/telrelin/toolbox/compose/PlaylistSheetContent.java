package com.telrelin.toolbox.compose;

import android.content.Context;

import com.telrelin.music.bean.PlaylistEntity;

import java.util.List;

/**
 * Composable content for the sheet's create button. Its click handler is kept in the composer slot
 * across recompositions.
 */
public final class PlaylistSheetContent implements V6.p_2 {
    public final Context context;
    public final androidx.compose.runtime.i0_2<String> nameState;
    public final androidx.compose.runtime.i0_2<Boolean> favoriteState;
    public final androidx.compose.runtime.i0_2<Boolean> visibleState;
    public final androidx.compose.runtime.i0_2<List<PlaylistEntity>> playlistsState;

    public PlaylistSheetContent(Context context, androidx.compose.runtime.i0_2<String> nameState, androidx.compose.runtime.i0_2<Boolean> favoriteState, androidx.compose.runtime.i0_2<Boolean> visibleState, androidx.compose.runtime.i0_2<List<PlaylistEntity>> playlistsState) {
        this.context = context;
        this.nameState = nameState;
        this.favoriteState = favoriteState;
        this.visibleState = visibleState;
        this.playlistsState = playlistsState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        // When the low two bits of the flags equal 2 and composer.t() is true, only composer.v()
        // runs. Otherwise the button is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            composer.L(2048265576);
            boolean contextChanged = composer.l(this.context);
            Object remembered = composer.g();
            // The handler is rebuilt when composer.l reports a different context, or when the slot
            // still holds a_2.a. The three states are captured at creation and are not compared.
            if (contextChanged || remembered == androidx.compose.runtime.i_2.a_2.a) {
                androidx.compose.runtime.i0_2<String> nameState = this.nameState;
                androidx.compose.runtime.i0_2<Boolean> favoriteState = this.favoriteState;
                // The last argument 1 selects which PlaylistSheetCallback action is built.
                remembered = new PlaylistSheetCallback(this.context, nameState, favoriteState, this.visibleState, this.playlistsState, 1);
                composer.E(remembered);
            }
            V6.a_2 onClick = (V6.a_2) remembered;
            composer.D();
            androidx.compose.material3.S_2.d(onClick, null, false, null, null, null, null, null, null, DialogButtonLambdas.textButtonCreateLambda, composer, 805306368, 510);
        }
        return K6.u_2.a;
    }
}
