/*
 * Click action that bundles a screen id, a Context, four strings and ten MutableStates. invoke
 * passes everything except $visible to CastSheetUi.selectHistoryItem, then sets $visible to false,
 * so the caller's visibility flag is cleared after the selection has run.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

public final class LoadAction implements kotlin.jvm.functions.Function0 {
    public final String $key;
    public final androidx.compose.runtime.MutableState $loading;
    public final Context $context;
    public final String $name;
    public final String $label;
    public final String $summary;
    public final androidx.compose.runtime.MutableState $filter;
    public final androidx.compose.runtime.MutableState $sort;
    public final androidx.compose.runtime.MutableState $page;
    public final androidx.compose.runtime.MutableState $pageSize;
    public final androidx.compose.runtime.MutableState $query;

    public final androidx.compose.runtime.MutableState $results;
    public final androidx.compose.runtime.MutableState $scroll;
    public final androidx.compose.runtime.MutableState $selected;
    public final int $screenId;
    public final androidx.compose.runtime.MutableState $visible;

    /**
     * The parameter order here differs from the argument order in invoke, where the strings come
     * after the states. Two same-typed arguments swapped at either place would still compile, so
     * both orders need checking when either side changes.
     */
    public LoadAction(int screenId, androidx.compose.runtime.MutableState query, androidx.compose.runtime.MutableState results, androidx.compose.runtime.MutableState selected, androidx.compose.runtime.MutableState loading, String key, Context context, String name, String label, String summary, androidx.compose.runtime.MutableState filter, androidx.compose.runtime.MutableState sort, androidx.compose.runtime.MutableState page, androidx.compose.runtime.MutableState pageSize, androidx.compose.runtime.MutableState scroll, androidx.compose.runtime.MutableState visible) {
        this.$screenId = screenId;
        this.$query = query;
        this.$results = results;
        this.$selected = selected;
        this.$loading = loading;
        this.$key = key;
        this.$context = context;
        this.$name = name;
        this.$label = label;
        this.$summary = summary;
        this.$filter = filter;
        this.$sort = sort;
        this.$page = page;
        this.$pageSize = pageSize;
        this.$scroll = scroll;
        this.$visible = visible;
    }

    @Override
    public final Object invoke() {
        CastSheetUi.selectHistoryItem(this.$screenId, this.$context, this.$query, this.$results, this.$selected, this.$loading, this.$filter, this.$sort, this.$page, this.$pageSize, this.$scroll, this.$key, this.$name, this.$label, this.$summary);
        // Cleared only after selectHistoryItem returns, so the states it writes are set before
        // $visible goes false; if that call throws, $visible keeps its value.
        this.$visible.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
