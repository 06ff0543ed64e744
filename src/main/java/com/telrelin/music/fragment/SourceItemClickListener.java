/*
 * List item click listener that switches the given SearchFragment to the SOURCES entry at the
 * clicked position.
 */
package com.telrelin.music.fragment;

import android.view.View;
import android.widget.AdapterView;

class SourceItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchFragment fragment;

    public SourceItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index, so the list has to show SOURCES in the same
        // order.
        String source = SearchFragment.SOURCES[position];
        fragment.switchSourceAndRefresh(source);
    }
}
