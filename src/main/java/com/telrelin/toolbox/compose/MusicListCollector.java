/*
 * Result callback for G5.a_2.c_2 that filters whatever arrives down to its CommonMusic entries,
 * writes that list into listState and then sets loadingState to false.
 */
package com.telrelin.toolbox.compose;

import com.telrelin.music.bean.CommonMusic;

import java.util.ArrayList;
import java.util.List;

public final class MusicListCollector implements G5.a_2.c_2<Object> {
    public final androidx.compose.runtime.MutableState<List<CommonMusic>> listState;
    public final androidx.compose.runtime.MutableState<Boolean> loadingState;

    public MusicListCollector(androidx.compose.runtime.MutableState<List<CommonMusic>> listState, androidx.compose.runtime.MutableState<Boolean> loadingState) {
        this.listState = listState;
        this.loadingState = loadingState;
    }

    @Override
    public final void onResult(Object obj) {
        List list;
        // Any result that is not a List, null included, becomes an empty list rather than an
        // error, so listState always ends up holding a List.
        List<Object> list2 = obj instanceof List ? (List) obj : null;
        if (list2 != null) {
            // Keep only the music entries of the result
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : list2) {
                if (obj2 instanceof CommonMusic) {
                    arrayList.add(obj2);
                }
            }
            list = arrayList;
        } else {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        ((androidx.compose.runtime.MutableState) this.listState).setValue(list);
        // The loading flag is cleared after the list is written, on both paths.
        this.loadingState.setValue(Boolean.FALSE);
    }
}
