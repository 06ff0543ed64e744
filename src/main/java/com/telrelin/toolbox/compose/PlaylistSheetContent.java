/*
 * Compose content lambda that draws one TextButton. Its click action is a PlaylistSheetCallback
 * built over the context and four states: name, favorite, visibility and the playlist list.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import com.telrelin.music.bean.PlaylistEntity;

import java.util.List;

public final class PlaylistSheetContent implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final androidx.compose.runtime.MutableState<String> nameState;
    public final androidx.compose.runtime.MutableState<Boolean> favoriteState;
    public final androidx.compose.runtime.MutableState<Boolean> visibleState;
    public final androidx.compose.runtime.MutableState<List<PlaylistEntity>> playlistsState;

    public PlaylistSheetContent(Context context, androidx.compose.runtime.MutableState<String> nameState, androidx.compose.runtime.MutableState<Boolean> favoriteState, androidx.compose.runtime.MutableState<Boolean> visibleState, androidx.compose.runtime.MutableState<List<PlaylistEntity>> playlistsState) {
        this.context = context;
        this.nameState = nameState;
        this.favoriteState = favoriteState;
        this.visibleState = visibleState;
        this.playlistsState = playlistsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of the changed int equal 2 and the composer can skip, the last
        // output is reused and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The remembered click action lives inside this replace group, so the start and end
            // calls must stay paired around it.
            composer.startReplaceGroup(2048265576);
            boolean contextChanged = composer.changedInstance(this.context);
            Object remembered = composer.rememberedValue();
            // The action is rebuilt only on first composition or when a different Context instance
            // arrives. Changes to the state objects alone keep the old action, which still points
            // at the states it was built with.
            if (contextChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                androidx.compose.runtime.MutableState<String> nameState = this.nameState;
                androidx.compose.runtime.MutableState<Boolean> favoriteState = this.favoriteState;
                remembered = new PlaylistSheetCallback(this.context, nameState, favoriteState, this.visibleState, this.playlistsState, 1);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, DialogButtonLambdas.textButtonCreateLambda, composer, 805306368, 510);
        }
        return kotlin.Unit.INSTANCE;
    }
}
