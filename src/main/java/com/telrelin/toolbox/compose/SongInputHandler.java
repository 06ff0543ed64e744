/*
 * Handles input for a text field. Each call to a reads the current text from textFieldState and
 * passes it to ApiUtils.applyTextEdit along with seventeen state holders, a TagStyle holder and an
 * OkHttpClient. Only after that does it call invoke on its argument. The holders are only captured
 * and forwarded; any reading or writing of them happens inside applyTextEdit.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.foundation.text.input.b_2;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.G0_2;
import androidx.compose.runtime.MutableState;

import okhttp3.OkHttpClient;

/**
 * 输入框的输入处理器：
 * 读取输入框当前文本，交给 ApiUtils.applyTextEdit 更新相关状态，再执行原有编辑。
 */
public final class SongInputHandler implements b_2 {
    /**
     * Queried afresh on every call, so each edit sees the text the field holds at that moment.
     */
    public final TextFieldState textFieldState;
    public final TagStyle stateHolder;
    public final MutableState nameState;
    public final MutableState artistState;
    public final MutableState sourceState;
    public final MutableState albumState;
    public final MutableState picState;
    public final MutableState idState;
    public final MutableState searchState;
    public final MutableState pageState;
    public final MutableState resultsState;
    public final MutableState errorState;
    public final MutableState selectionState;
    public final MutableState cursorState;
    public final MutableState modeState;
    public final MutableState flagState;
    public final MutableState visibleState;
    public final OkHttpClient client;
    public final MutableState loadingState;
    public final MutableState expandedState;

    public SongInputHandler(TextFieldState textFieldState, MutableState nameState,
            MutableState artistState, MutableState sourceState, MutableState albumState,
            MutableState picState, MutableState idState, MutableState searchState,
            MutableState pageState, MutableState resultsState, MutableState errorState,
            MutableState selectionState, MutableState cursorState, MutableState modeState,
            MutableState flagState, MutableState visibleState, MutableState loadingState,
            MutableState expandedState, TagStyle stateHolder, OkHttpClient client) {
        this.textFieldState = textFieldState;
        this.stateHolder = stateHolder;
        this.nameState = nameState;
        this.artistState = artistState;
        this.sourceState = sourceState;
        this.albumState = albumState;
        this.picState = picState;
        this.idState = idState;
        this.searchState = searchState;
        this.pageState = pageState;
        this.resultsState = resultsState;
        this.errorState = errorState;
        this.selectionState = selectionState;
        this.cursorState = cursorState;
        this.modeState = modeState;
        this.flagState = flagState;
        this.visibleState = visibleState;
        this.client = client;
        this.loadingState = loadingState;
        this.expandedState = expandedState;
    }

    @Override
    public final void a(G0_2 invoke) {
        // Read before the argument's invoke runs, so applyTextEdit gets the text as it stood
        // before that call.
        String text = textFieldState.c().q.toString();
        // The text goes in between stateHolder and client, while the seventeen holders keep the
        // constructor's order. Check applyTextEdit's parameter list when adding or moving a
        // holder.
        ApiUtils.applyTextEdit(nameState, artistState, sourceState, albumState, picState, idState, searchState, pageState, resultsState, errorState, selectionState, cursorState, modeState, flagState, visibleState, loadingState, expandedState, stateHolder, text, client);
        // Called exactly once on each call, always after the state update has finished.
        invoke.invoke();
    }
}
