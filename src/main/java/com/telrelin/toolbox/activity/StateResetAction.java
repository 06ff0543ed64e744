/*
 * Zero-argument callback that resets or flips its single MutableState according to actionId. Id 0
 * treats the state as holding a WebView and navigates it back. Ids 1 and 2 flip a Boolean. The
 * remaining listed ids write a fixed string, boolean, number or null. Any id not listed, including
 * negatives and values above 28, writes false.
 */
package com.telrelin.toolbox.activity;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.telrelin.toolbox.compose.ListHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int actionId;
    public final MutableState state;

    public StateResetAction(int actionId, MutableState state) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (actionId) {
            case 0:
                // The state must hold a WebView or null. When it is null, nothing happens.
                WebView w = (WebView) state.getValue();
                if (w != null) w.goBack();
                return Unit.INSTANCE;
            case 1:
            case 2:
                // Unboxing means a null in the state throws NullPointerException rather than being
                // treated as false.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 3:
            case 4:
                // Ids 3 and 4 clear a text state to the empty string, and id 5 writes the key
                // "nickname".
                state.setValue("");
                return Unit.INSTANCE;
            case 5:
                state.setValue("nickname");
                return Unit.INSTANCE;
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 21:
            case 23:
                state.setValue(false);
                return Unit.INSTANCE;
            case 10:
            case 15:
            case 20:
                state.setValue(true);
                return Unit.INSTANCE;
            case 17:
                state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                // Ids 19 and 22 write the Integer 1, and id 24 writes 0, so those states must
                // accept Integer values.
                state.setValue(1);
                return Unit.INSTANCE;
            case 22:
                state.setValue(1);
                return Unit.INSTANCE;
            case 24:
                state.setValue(0);
                return Unit.INSTANCE;
            case 25: {
                List<String> items = ListHolder.items;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 26: {
                List<String> items = ListHolder.items;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 27: {
                List<String> items = ListHolder.items;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 28: {
                List<String> items = ListHolder.items;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            default:
                state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
