/*
 * Click handler that opens the software detail for the map at a fixed position in a list.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;
import java.util.Map;

public final class MapOpenAction implements kotlin.jvm.functions.Function0 {
    public MapOpenAction(Context context, List items, int position) {
        this.context = context;
        this.items = items;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // The list is read at click time, so an out-of-range position or a non-Map element throws
        // here.
        Map map = (Map)this.items.get(this.position);
        ToolboxComposables.openSoftwareDetail(this.context, map);
        return kotlin.Unit.INSTANCE;
    }
    public final List items;
    public final int position;
    public final Context context;
}
