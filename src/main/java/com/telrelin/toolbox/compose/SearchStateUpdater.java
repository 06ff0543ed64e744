/*
 * Result handler that writes into three MutableStates, with kind choosing how. Kinds 0 and 1 take
 * a List and store it. They set the second state true when the list has fewer than 30 (kind 0) or
 * 32 (kind 1) entries, then always set the third state false. Any other kind takes a Triple, keeps
 * the current first state when the Triple's text is empty, and spreads its parts over the three
 * states.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class SearchStateUpdater implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableState listState;
    public final androidx.compose.runtime.MutableState hasMoreState;
    public final androidx.compose.runtime.MutableState loadingState;

    public SearchStateUpdater(androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third, int i) {
        this.kind = i;
        this.listState = first;
        this.hasMoreState = second;
        this.loadingState = third;

    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit;
        switch (kind) {
            case 0:
                List list = (List) obj;
                listState.setValue(list);
                // This branch only ever sets the second state true and never resets it. With kind
                // 0, 12 items set it true, while 30 or more items leave it as it was.
                if (list.size() < 30) {
                    hasMoreState.setValue(true);
                }
                loadingState.setValue(false);
                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 1:
                List list2 = (List) obj;
                listState.setValue(list2);
                if (list2.size() < 32) {
                    hasMoreState.setValue(true);
                }
                loadingState.setValue(false);
                unit = kotlin.Unit.INSTANCE;
                return unit;
            default:
                kotlin.Triple triple = (kotlin.Triple) obj;
                CharSequence text = (CharSequence) triple.getFirst();
                // An empty result keeps the current value
                listState.setValue((String) (text.length() == 0 ? (String) listState.getValue() : text));
                hasMoreState.setValue((String) triple.getSecond());
                loadingState.setValue(((Number) triple.getThird()).intValue());
                unit = kotlin.Unit.INSTANCE;
                return unit;
        }
    }
}
