package com.telrelin.toolbox.compose;

import androidx.compose.foundation.text.input.b_2;
import androidx.compose.foundation.text.input.i_2;
import androidx.compose.foundation.text.input.internal.G0_2;
import androidx.compose.runtime.i0_2;

import okhttp3.OkHttpClient;

/**
 * 输入框的输入处理器：
 * 读取输入框当前文本，交给 ApiUtils.applyTextEdit 更新相关状态，再执行原有编辑。
 */
public final class SongInputHandler implements b_2 {
    public final i_2 textFieldState;
    public final TagStyle stateHolder;
    public final i0_2 nameState;
    public final i0_2 artistState;
    public final i0_2 sourceState;
    public final i0_2 albumState;
    public final i0_2 picState;
    public final i0_2 idState;
    public final i0_2 searchState;
    public final i0_2 pageState;
    public final i0_2 resultsState;
    public final i0_2 errorState;
    public final i0_2 selectionState;
    public final i0_2 cursorState;
    public final i0_2 modeState;
    public final i0_2 flagState;
    public final i0_2 visibleState;
    public final OkHttpClient client;
    public final i0_2 loadingState;
    public final i0_2 expandedState;

    /**
     * The parameter order differs from the field order, with stateHolder and client last. Every
     * argument is stored as given.
     */
    public SongInputHandler(i_2 textFieldState, i0_2 nameState,
            i0_2 artistState, i0_2 sourceState, i0_2 albumState,
            i0_2 picState, i0_2 idState, i0_2 searchState,
            i0_2 pageState, i0_2 resultsState, i0_2 errorState,
            i0_2 selectionState, i0_2 cursorState, i0_2 modeState,
            i0_2 flagState, i0_2 visibleState, i0_2 loadingState,
            i0_2 expandedState, TagStyle stateHolder, OkHttpClient client) {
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

    /**
     * The text is read before invoke.invoke() runs, so ApiUtils.applyTextEdit receives the field
     * content as it stood before that call.
     */
    @Override
    public final void a(G0_2 invoke) {
        String text = textFieldState.c().q.toString();
        // applyTextEdit takes the states in its own order, with stateHolder, the text and client
        // at the end. Keep this call aligned with its parameters when a state is added or removed.
        ApiUtils.applyTextEdit(nameState, artistState, sourceState, albumState, picState, idState, searchState, pageState, resultsState, errorState, selectionState, cursorState, modeState, flagState, visibleState, loadingState, expandedState, stateHolder, text, client);
        invoke.invoke();
    }
}
