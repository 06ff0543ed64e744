/*
 * Applies one fixed update to a single MutableState, chosen by $kind, for use as a no-argument UI
 * callback. Most kinds set a constant: null (0, 1, 3, 13, 21, 22, 23), true (4, 9, 10, 11, 12, 25,
 * 27), false (6, 7, 8, 15, 16, 24, 26 and any unlisted value), "birthday" (5), 0 (18) or 1 (19).
 * Kind 2 reloads a held WebView, 14 toggles a Boolean, 17 increments an Integer, 20 delegates to
 * CastSheetUi, and 28 also stops MusicPlayback.
 */
package com.telrelin.toolbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.telrelin.toolbox.compose.CastSheetUi;
import com.telrelin.toolbox.compose.MovieHomeSection;
import com.telrelin.toolbox.compose.HomeScreenKt2;
import com.telrelin.toolbox.compose.ListHolder;
import com.telrelin.toolbox.compose.MusicPlayback;

import java.util.List;

public final class StateResetAction implements Function0 {
    public final int $kind;
    public final MutableState state;

    public StateResetAction(int kind, MutableState state) {
        this.$kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.$kind) {
            case 0:
                int stability = MainActivity.stability;
                state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                // Here the state holds the WebView itself; this kind only reloads it and leaves
                // the value unchanged.
                WebView webView = (WebView) state.getValue();
                // A null value means no view is held yet, so nothing happens.
                if (webView != null) {
                    webView.reload();
                }
                return Unit.INSTANCE;
            case 3:
                state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                // The task card's expanded-state setter (state.value = true).
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                state.setValue("birthday");
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(null);
                return Unit.INSTANCE;
            case 14:
                // A null value fails on unboxing with NullPointerException; otherwise true becomes
                // false and false becomes true.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 15:
                List<MovieHomeSection> categories = HomeScreenKt2.categories;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                // Example: 4 becomes 5. At Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE.
                state.setValue(Integer.valueOf(((Number) state.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 18:
                // The value is stored as an Integer through autoboxing.
                state.setValue(0);
                return Unit.INSTANCE;
            case 19:
                state.setValue(1);
                return Unit.INSTANCE;
            case 20:
                // Unlike the kinds that write the state directly, this kind passes it to
                // CastSheetUi.setExpandedState.
                CastSheetUi.setExpandedState(state, true);
                return Unit.INSTANCE;
            case 21:
                state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                List<String> items = ListHolder.items;
                state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                List<String> items2 = ListHolder.items;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                List<String> items3 = ListHolder.items;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                // The lyrics screen's toggle setter (state.value = true).
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                // Stop playback and cancel the pending position updates
                MusicPlayback.INSTANCE.getClass();
                // The playing flag is cleared and the position reset to 0 before the updater is
                // removed. removeCallbacks drops only pending posts of the progress updater; it
                // does not interrupt a run already in progress.
                MusicPlayback.INSTANCE.isPlaying().setValue(Boolean.FALSE);
                MusicPlayback.INSTANCE.getPosition().setLongValue(0L);
                MusicPlayback.INSTANCE.getMainHandler().removeCallbacks(MusicPlayback.INSTANCE.getProgressUpdater());
                // The bound state is cleared last, after the shared player state.
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
