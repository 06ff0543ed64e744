/*
 * Composable body that emits S_2.d with PlaylistComposables.createTextButtonLambda as content. Its
 * click action is an L1_2 built over the context and the search, visibility and playlists states.
 * The action is remembered per composition slot and rebuilt only when the context instance
 * changes, so it keeps the three states captured at that time.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import androidx.compose.material3.L1_2;
import androidx.compose.material3.S_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.telrelin.music.bean.PlaylistEntity;

import java.util.List;

public final class PlaylistPickerContent implements Function2 {
    public final Context $context;
    public final MutableState<List<PlaylistEntity>> $playlistsState;
    public final MutableState<String> $searchQuery;
    public final MutableState<Boolean> $visibleState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped when the low two flag bits equal 2 and the composer reports skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-160999477);
            Context context = this.$context;
            // Only the context is compared, and changedInstance checks identity, so a new Context
            // object rebuilds the action while new state objects alone do not.
            boolean changed = composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The states go in the order search query, visibility, playlists, followed by the
                // fixed code 2.
                remembered = new L1_2(context, this.$searchQuery, this.$visibleState, this.$playlistsState, 2);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            S_2.d(onClick, null, false, null, null, null, null, null, null, PlaylistComposables.createTextButtonLambda, composer, 805306368, 510);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public PlaylistPickerContent(Context context, MutableState<String> searchQuery, MutableState<Boolean> visibleState,
            MutableState<List<PlaylistEntity>> playlistsState) {
        this.$context = context;
        this.$searchQuery = searchQuery;
        this.$visibleState = visibleState;
        this.$playlistsState = playlistsState;
    }
}
