/*
 * Composable body that, for each string in a label list, emits one selectable item via V4_2.b and
 * marks as selected the item whose position equals the integer in a shared MutableState. Each
 * item's click action is a TimerAction remembered per index. Its label content is a
 * TabLabelContent built with the same index, state and mode, so the list, the click actions and
 * the labels all read the one selection state. The mode passed at construction changes only the
 * group keys and the mode handed on to TimerAction and TabLabelContent.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.material3.V4_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import composable.ComposableLambdaFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public final class ChipListContent implements Function2 {
    /**
     * Labels in display order; their zero-based positions are the values the selection state is
     * compared with.
     */
    public final List<String> $labels;
    public final int mode;
    /**
     * Holds the selected position as a Number; read here and handed to every TimerAction and
     * TabLabelContent built in the loop.
     */
    public final MutableState $selectedState;

    public ChipListContent(List list, MutableState selectedState, int mode) {
        this.mode = mode;
        this.$labels = list;
        this.$selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        MutableState selectedState = this.$selectedState;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Compose passes change flags as the second argument. When their low two bits
                // equal 2 (for example 6 & 3 == 2) and the composer reports skipping, the body is
                // not rerun and skipToGroupEnd keeps the earlier output.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Iterator<String> it = this.$labels.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // The counter can only go negative after wrapping past Integer.MAX_VALUE
                        // elements, and CollectionsKt.throwIndexOverflow then throws, so the throw
                        // null after it is never reached.
                        if (index < 0) {
                            // index overflow
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) next;
                        // Selection is by position: with the state holding 2, only the third label
                        // is marked selected. A state value outside 0..size-1 leaves no item
                        // selected.
                        boolean selected = ((Number) selectedState.getValue()).intValue() == index;
                        composer.startReplaceGroup(-508391662);
                        boolean changed = composer.changed(index);
                        Object remembered = composer.rememberedValue();
                        // The click action is rebuilt only when this index differs from the one
                        // recorded for this slot or nothing is remembered yet, so recompositions
                        // reuse the same TimerAction for an unchanged position.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new TimerAction(index, selectedState, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        V4_2.b(selected, onClick, null, false, ComposableLambdaFactory.rememberLambda(-1485455212, new TabLabelContent(label, index, selectedState, 0), composer), null, 0L, 0L, null, composer, 24576);
                        // The index is advanced only after the item is emitted, so TimerAction and
                        // TabLabelContent receive the zero-based position of the current label.
                        index = nextIndex;
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Any mode other than 0 runs this copy, which differs only in its group keys and in
            // passing mode 1 to TimerAction and TabLabelContent.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Iterator<String> it2 = this.$labels.iterator();
                    int index2 = 0;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        int nextIndex2 = index2 + 1;
                        if (index2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label2 = (String) next2;
                        boolean selected2 = ((Number) selectedState.getValue()).intValue() == index2;
                        composer2.startReplaceGroup(-1413128527);
                        boolean changed2 = composer2.changed(index2);
                        Object remembered2 = composer2.rememberedValue();
                        if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                            remembered2 = new TimerAction(index2, selectedState, 1);
                            composer2.updateRememberedValue(remembered2);
                        }
                        Function0 onClick2 = (Function0) remembered2;
                        composer2.endReplaceGroup();
                        V4_2.b(selected2, onClick2, null, false, ComposableLambdaFactory.rememberLambda(980083719, new TabLabelContent(label2, index2, selectedState, 1), composer2), null, 0L, 0L, null, composer2, 24576);
                        index2 = nextIndex2;
                    }
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
