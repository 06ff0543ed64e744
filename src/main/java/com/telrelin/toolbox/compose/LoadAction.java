package com.telrelin.toolbox.compose;

import android.content.Context;

/**
 * Click action for a history entry: hands every captured value to CastSheetUi.selectHistoryItem,
 * then hides the sheet.
 */
public final class LoadAction implements V6.a_2 {
    public final String $key;
    public final androidx.compose.runtime.i0_2 $loading;
    public final Context $context;
    public final String $name;
    public final String $label;
    public final String $summary;
    public final androidx.compose.runtime.i0_2 $filter;
    public final androidx.compose.runtime.i0_2 $sort;
    public final androidx.compose.runtime.i0_2 $page;
    public final androidx.compose.runtime.i0_2 $pageSize;
    public final androidx.compose.runtime.i0_2 $query;

    public final androidx.compose.runtime.i0_2 $results;
    public final androidx.compose.runtime.i0_2 $scroll;
    public final androidx.compose.runtime.i0_2 $selected;
    public final int $screenId;
    public final androidx.compose.runtime.i0_2 $visible;

    /**
     * The parameter order differs from both the field order and the selectHistoryItem argument
     * order, so callers must follow this signature.
     */
    public LoadAction(int screenId, androidx.compose.runtime.i0_2 query, androidx.compose.runtime.i0_2 results, androidx.compose.runtime.i0_2 selected, androidx.compose.runtime.i0_2 loading, String key, Context context, String name, String label, String summary, androidx.compose.runtime.i0_2 filter, androidx.compose.runtime.i0_2 sort, androidx.compose.runtime.i0_2 page, androidx.compose.runtime.i0_2 pageSize, androidx.compose.runtime.i0_2 scroll, androidx.compose.runtime.i0_2 visible) {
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
        // The three contexts-and-strings sit at the ends and the state holders in between;
        // swapping two i0_2 holders still compiles, since they share one type.
        CastSheetUi.selectHistoryItem(this.$screenId, this.$context, this.$query, this.$results, this.$selected, this.$loading, this.$filter, this.$sort, this.$page, this.$pageSize, this.$scroll, this.$key, this.$name, this.$label, this.$summary);
        // This runs only after selectHistoryItem returns; if that call throws, $visible keeps its
        // old value.
        this.$visible.setValue(Boolean.FALSE);
        return K6.u_2.a;
    }
}
