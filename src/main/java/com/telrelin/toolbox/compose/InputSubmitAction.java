/*
 * Two-argument callback with two behaviours, chosen by kind. Kind 0 saves a song: with non-empty
 * text it writes the song file directly, and otherwise it resolves the song's URL with a callback
 * that holds the context, song and quality option. Any other kind applies a search result, storing
 * the query, the result list and a fixed value in three states.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;

public final class InputSubmitAction implements kotlin.jvm.functions.Function2 {

    public final int kind;
    // kind 0: the context; otherwise the query state
    public final Object contextOrQuery;
    // kind 0: the song; otherwise the results state
    public final Object songOrResults;
    // kind 0: the quality option; otherwise the selection state
    public final Object optionOrSelection;

    @Override public final Object invoke(Object result, Object menuText) {
        String text = (String) result;
        switch (kind) {
            case 0: {
                QualityOption option = (QualityOption) this.optionOrSelection;
                Context context = (Context) this.contextOrQuery;
                MusicPlaylistSong item = (MusicPlaylistSong) this.songOrResults;
                // Null or empty text takes the resolve path; for example, "" sends item.source and
                // item.id to resolveSongUrl.
                if (text != null && text.length() != 0) {
                    SongDialogKt.saveSongFile(context, item, text);
                } else {
                    String url = item.source;
                    MusicUrlResolver3.resolveSongUrl(new androidx.compose.material3.f4_2(context, item, option), url, item.id);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                List items = (List) menuText;
                // Here text is read without a null check, so this branch needs a non-null first
                // argument.
                int length = text.length();
                androidx.compose.runtime.MutableState queryState = (androidx.compose.runtime.MutableState) this.contextOrQuery;
                // an empty input keeps the previous query
                if (length == 0) {
                    okhttp3.OkHttpClient client = MusicApiClient.client;
                    // Only length zero counts as empty, so a string of spaces is stored as a new
                    // query; with a previous query "jazz", an input of "" stores "jazz" again.
                    text = (String) queryState.getValue();
                }
                okhttp3.OkHttpClient client = MusicApiClient.client;
                // Order of writes: the query, then the second argument as the results, then the
                // third state is reset.
                queryState.setValue(text);
                ((androidx.compose.runtime.MutableState) this.songOrResults).setValue(items);
                kotlin.collections.B_2 empty = kotlin.collections.B_2.p;
                ((androidx.compose.runtime.MutableState) this.optionOrSelection).setValue(empty);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The int argument becomes kind, and the three objects are stored in order into
     * contextOrQuery, songOrResults and optionOrSelection, so callers must pass them in that
     * order.
     */
    public InputSubmitAction(Object done, Object selectedItem, Object query, int qualityIndex) {
        this.kind = qualityIndex;
        this.contextOrQuery = done;
        this.songOrResults = selectedItem;
        this.optionOrSelection = query;
    }
}
