/*
 * Holds three untyped arguments plus Compose change flags. When invoked with a Composer and an
 * Integer, it casts those arguments to the types the selected composable needs and calls it.
 * switchId picks the target: 0 to 5 map to fixed composables, and any other value routes to a
 * StateRegistry provide call. Each branch passes changeFlags with its lowest bit set through r_2.c
 * and returns Unit. Which field holds which argument differs by branch, so a caller must build the
 * instance with the argument order its switchId expects.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.Modifier;

import com.velmetra.libs.model.SongInfo;
import com.telrelin.music.bean.PlaylistEntity;

/* Calls one of several composables, picked by switchId, with the captured arguments. */
public final class ComposableDispatch implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke; values outside 0 to 5 fall to the default branch.
     */
    public final int switchId;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Compose change flags captured from the calling composable; invoke ORs in 1 before passing
     * them through r_2.c.
     */
    public final int changeFlags;

    /**
     * Stores arguments as given; a wrong type only surfaces as a ClassCastException when invoke
     * casts it.
     */
    public ComposableDispatch(Object first, Object second, Object third, int changeFlags, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changeFlags = changeFlags;
    }

    @Override // functions.Callback2
    public final Object invoke(Object obj, Object i) {
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) i).intValue();
                String string = (String) this.first;
                kotlin.jvm.functions.Function0 callback0 = (kotlin.jvm.functions.Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                // Every branch treats the flags the same way: for changeFlags 4, the value handed
                // to r_2.c is 5.
                int invoke = r_2.c(this.changeFlags | 1);
                DialogComponents.TextActionButton(string, callback0, modifier, composer, invoke);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) i).intValue();
                String title = (String) this.first;
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.second;
                Modifier modifier2 = (Modifier) this.third;
                int invoke2 = r_2.c(this.changeFlags | 1);
                HomeScreenKt2.IconTitleRow(title, icon, modifier2, composer2, invoke2);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) i).intValue();
                // Branches 2 and 3 read the item from third and the title from first, which
                // matches the second constructor's parameter order.
                SongInfo item = (SongInfo) this.third;
                String title2 = (String) this.first;
                kotlin.jvm.functions.Function0 clearAction = (kotlin.jvm.functions.Function0) this.second;
                int invoke3 = r_2.c(this.changeFlags | 1);
                HomeScreenKt2.MovieCard(item, title2, clearAction, composer3, invoke3);
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) i).intValue();
                VodResult item2 = (VodResult) this.third;
                String source = (String) this.first;
                kotlin.jvm.functions.Function0 clearAction2 = (kotlin.jvm.functions.Function0) this.second;
                int invoke4 = r_2.c(this.changeFlags | 1);
                HomeScreenKt2.VodResultCard(item2, source, clearAction2, composer4, invoke4);
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) i).intValue();
                PlaylistEntity playlist = (PlaylistEntity) this.first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.second;
                kotlin.jvm.functions.Function0 onMoreClick = (kotlin.jvm.functions.Function0) this.third;
                int invoke5 = r_2.c(this.changeFlags | 1);
                ListHolder.PlaylistItem(playlist, onClick, onMoreClick, composer5, invoke5);
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) i).intValue();
                MusicRankItem item3 = (MusicRankItem) this.first;
                kotlin.jvm.functions.Function0 clearAction3 = (kotlin.jvm.functions.Function0) this.second;
                Modifier modifier3 = (Modifier) this.third;
                int invoke6 = r_2.c(this.changeFlags | 1);
                MusicChartApi.DownloadPage(item3, clearAction3, modifier3, composer6, invoke6);
                return kotlin.Unit.INSTANCE;
            // Any switchId other than 0 to 5 lands here. first must be a StateRegistry and third a
            // ComposeLambdaHolder, while second is passed through uncast.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) i).intValue();
                int invoke7 = r_2.c(this.changeFlags | 1);
                lambdas.ComposeLambdaHolder content = (lambdas.ComposeLambdaHolder) this.third;
                state.StateRegistry registry = (state.StateRegistry) this.first;
                registry.provide(this.second, content, composer7, invoke7);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fills the same fields as the first constructor but takes third first, typing first as String
     * and second as Function0. This fits branches 2 and 3, where the card item is the leading
     * argument.
     */
    public ComposableDispatch(Object third, String first, kotlin.jvm.functions.Function0 second, int changeFlags, int switchId) {
        this.switchId = switchId;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changeFlags = changeFlags;
    }
}
