/*
 * Zero-argument callback whose effect on its single MutableState is picked by actionId. Most ids
 * write a constant: a string, a boolean, 0 or null. Ids 6 and 16 flip a Boolean. Id 17 closes a
 * toggle and advances the music player's play mode. Every id not listed, including negatives and
 * values above 20, takes the default branch and writes false.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import com.telrelin.toolbox.compose.ArtistListUtil;
import com.telrelin.toolbox.compose.HomeScreenKt2;
import com.telrelin.toolbox.compose.ListHolder;
import com.telrelin.toolbox.compose.LyricsKt;
import com.telrelin.toolbox.compose.MovieHomeSection;
import com.telrelin.toolbox.compose.MusicPlayback;
import com.telrelin.toolbox.compose.MusicPlayer;
import com.telrelin.toolbox.compose.PlayMode;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackStateAction implements Function0 {
    public final int actionId;
    public final MutableState state;

    public PlaybackStateAction(int actionId, MutableState state) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (actionId) {
            case 0:
                // Id 0 writes the string "bio", so this state is expected to hold a text key
                // rather than a boolean.
                state.setValue("bio");
                return Unit.INSTANCE;
            case 1:
            case 2:
            case 3:
            case 9:
            case 10:
            case 15:
            case 18:
            case 20:
                state.setValue(false);
                return Unit.INSTANCE;
            case 4: {
                List<MovieHomeSection> categories = HomeScreenKt2.categories;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 5:
            case 7:
            case 19:
                state.setValue(true);
                return Unit.INSTANCE;
            case 6:
            case 16: {
                // The cast and unboxing need the state to hold a non-null Boolean. A null value
                // throws NullPointerException, and another type throws ClassCastException.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 8:
                // The 0 is boxed to an Integer, so the state must accept numbers.
                state.setValue(0);
                return Unit.INSTANCE;
            case 11: {
                List<String> items = ListHolder.items;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 12: {
                List<String> items = ListHolder.items;
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 13: {
                List<String> items = ListHolder.items;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 14: {
                List<String> items = ListHolder.items;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 17: {
                // The toggle state is set to false before the play mode changes.
                LyricsKt.setToggleValue(state, false);
                int ordinal = MusicPlayer.INSTANCE.getPlayMode().ordinal();
                PlayMode playmode;
                // The mode moves by ordinal: position 0 becomes ONE, 1 becomes SHUFFLE, and 2
                // becomes ORDER.
                switch (ordinal) {
                    case 0:
                        playmode = PlayMode.ONE;
                        break;
                    case 1:
                        playmode = PlayMode.SHUFFLE;
                        break;
                    case 2:
                        playmode = PlayMode.ORDER;
                        break;
                    default:
                        // Any fourth or later PlayMode constant throws instead of keeping the
                        // current mode.
                        throw new NoWhenBranchMatchedException();
                }
                ((MutableState) MusicPlayer.INSTANCE.getPlayModeState()).setValue(playmode);
                // The new mode is written into the player's shared state first, so refresh runs
                // with it already set.
                MusicPlayback.refresh();
                return Unit.INSTANCE;
            }
            default: {
                List<String> items = ArtistListUtil.items;
                state.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
