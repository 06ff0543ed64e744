/*
 * Stores the arguments of one of eight composable calls in three untyped slots and replays that
 * call when the Compose runtime invokes it. The mode given to the constructor chooses the target:
 * a banner pager, a tool button, a tool card, a video card, a cast sheet, a playlist detail, a
 * playlist header, or, by default, the singer songs list. Every branch casts the slots to the
 * types its call expects and ignores the runtime's int. It then passes the stored mask, with bit 0
 * set, through updateChangedFlags. Slots of the wrong type fail with ClassCastException when
 * invoked, not when constructed.
 */
package com.telrelin.toolbox.compose;

import android.app.Activity;

import com.telrelin.music.bean.PlaylistEntity;
import com.telrelin.toolbox.bean.tool.FunctionItem;

import kotlin.Unit;

import java.util.List;

public final class ComposeRouterContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 to 6 select the explicit cases; 7 and any other number go to the singer songs branch.
     */
    public final int value;
    public final int changed;
    /**
     * invoke0 is the main item or Activity, and invoke1 the callback or title. invoke2 is the
     * modifier, the dismiss callback or the content function, depending on the mode.
     */
    public final Object invoke0;
    public final Object invoke1;
    public final Object invoke2;

    /**
     * One constructor serves every mode, so nothing checks here that the objects fit the mode they
     * are stored with.
     */
    public ComposeRouterContent(Object invoke0, Object invoke1, Object invoke2, int changed, int value) {
        this.value = value;
        this.invoke0 = invoke0;
        this.invoke1 = invoke1;
        this.invoke2 = invoke2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (value) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                List banners = (List) invoke0;
                // The banner callback takes one argument, unlike the Function0 callbacks of modes
                // 3, 5, 6 and the default branch.
                kotlin.jvm.functions.Function1 onUrlClick = (kotlin.jvm.functions.Function1) invoke1;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) invoke2;
                ToolboxComposables.BannerPager(banners, onUrlClick, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                FunctionItem item = (FunctionItem) invoke0;
                kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) invoke1;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) invoke2;
                HomeScreenKt.ToolItemButton(item, onClick, modifier2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                FunctionItem item2 = (FunctionItem) invoke0;
                kotlin.jvm.functions.Function1 onClick2 = (kotlin.jvm.functions.Function1) invoke1;
                // Mode 2 has no modifier; instead invoke2 holds a two-argument function that is
                // passed as content.
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) invoke2;
                ToolListKt.ToolCard(item2, onClick2, content, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                MovieHomeItem item3 = (MovieHomeItem) invoke0;
                kotlin.jvm.functions.Function0 onClick3 = (kotlin.jvm.functions.Function0) invoke1;
                androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) invoke2;
                HomeScreenKt2.VideoItemCard(item3, onClick3, modifier3, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                // Mode 4 stores the Activity itself in the first slot, then the title and the
                // dismiss callback.
                Activity activity = (Activity) invoke0;
                String title = (String) invoke1;
                kotlin.jvm.functions.Function0 dismiss = (kotlin.jvm.functions.Function0) invoke2;
                // As in every branch, the mask gets bit 0 set first, so changed 2 goes in as 3.
                CastSheetUi.showCastSheet(activity, title, dismiss, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                PlaylistEntity playlistEntity = (PlaylistEntity) invoke0;
                kotlin.jvm.functions.Function0 callback0 = (kotlin.jvm.functions.Function0) invoke1;
                androidx.compose.ui.Modifier modifier4 = (androidx.compose.ui.Modifier) invoke2;
                PlaylistComposables2.PlaylistDetail(playlistEntity, callback0, modifier4, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                MusicPlaylistItem musicPlaylistItem = (MusicPlaylistItem) invoke0;
                kotlin.jvm.functions.Function0 callback02 = (kotlin.jvm.functions.Function0) invoke1;
                androidx.compose.ui.Modifier modifier5 = (androidx.compose.ui.Modifier) invoke2;
                PlaylistScreen.PlaylistHeader(musicPlaylistItem, callback02, modifier5, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Reached by mode 7 and by any number outside 0 to 6.
            default: {
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                MusicSingerItem musicSingerItem = (MusicSingerItem) invoke0;
                kotlin.jvm.functions.Function0 callback03 = (kotlin.jvm.functions.Function0) invoke1;
                androidx.compose.ui.Modifier modifier6 = (androidx.compose.ui.Modifier) invoke2;
                SingerSongsKt.SingerSongs(musicSingerItem, callback03, modifier6, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
