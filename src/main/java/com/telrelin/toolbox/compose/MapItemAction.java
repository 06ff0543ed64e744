package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 列表项点击：取出 index 位置的 Map 交给 ToolboxComposables.openSoftwareDetail。
 *
 * @param list item data map list
 * @param index index
 */
public final class MapItemAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final List list;
    public final int index;

    public MapItemAction(Context context, List list, int index) {
        this.context = context;
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // This throws IndexOutOfBoundsException for an index outside the list, and
        // ClassCastException when the element is not a Map.
        Map item = (Map) list.get(index);
        ToolboxComposables.openSoftwareDetail(context, item);
        return kotlin.Unit.INSTANCE;
    }
}
