/*
 * Dialog click listener that switches the given SearchFragment to the source at its
 * selectedSourceIndex.
 */
package com.telrelin.music.fragment;

import android.content.DialogInterface;

class SelectedSourceClickListener implements DialogInterface.OnClickListener {
    private final SearchFragment fragment;

    public SelectedSourceClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked index which is not read; the index comes from the fragment's field and has
        // to be a valid SOURCES index.
        int selectedIndex = fragment.selectedSourceIndex;
        String source = SearchFragment.SOURCES[selectedIndex];
        fragment.switchSourceAndRefresh(source);
    }
}
