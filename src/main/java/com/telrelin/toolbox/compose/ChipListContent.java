package com.telrelin.toolbox.compose;

import androidx.compose.material3.V4_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.i_2;

import base.Unit;
import composable.ComposableLambdaFactory;
import functions.Callback0;
import functions.Callback2;
import kotlin.collections.q_2;

import java.util.Iterator;
import java.util.List;

/**
 * Draws one chip per label, in list order. The chip whose position equals the selected state's
 * value is marked selected, and an empty list draws nothing.
 */
public final class ChipListContent implements Callback2 {
    public final List<String> $labels;
    public final int mode;
    public final i0_2 $selectedState;

    public ChipListContent(List list, i0_2 selectedState, int mode) {
        this.mode = mode;
        this.$labels = list;
        this.$selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        i0_2 selectedState = this.$selectedState;
        switch (i) {
            case 0:
                i_2 composer = (i_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    Iterator<String> it = this.$labels.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // The index goes negative only after wrapping past Integer.MAX_VALUE
                        // items. The throw runs only if m() returns.
                        if (index < 0) {
                            // index overflow
                            q_2.m();
                            throw null;
                        }
                        String label = (String) next;
                        boolean selected = ((Number) selectedState.getValue()).intValue() == index;
                        // Each mode uses its own fixed key here. The mode is also passed on to
                        // TimerAction and TabLabelContent, so the two branches must not share keys
                        // or modes.
                        composer.L(-508391662);
                        boolean changed = composer.i(index);
                        Object remembered = composer.g();
                        // A new click action is built only when i(index) reports a change or g()
                        // yields the i_2.a_2.a sentinel. Otherwise the cached action is reused, so
                        // its bound index always matches the chip's position.
                        if (changed || remembered == i_2.a_2.a) {
                            remembered = new TimerAction(index, selectedState, 0);
                            composer.E(remembered);
                        }
                        Callback0 onClick = (Callback0) remembered;
                        composer.D();
                        V4_2.b(selected, onClick, null, false, ComposableLambdaFactory.rememberLambda(-1485455212, new TabLabelContent(label, index, selectedState, 0), composer), null, 0L, 0L, null, composer, 24576);
                        index = nextIndex;
                    }
                    return Unit.INSTANCE;
                }
                composer.v();
                return Unit.INSTANCE;
            default:
                i_2 composer2 = (i_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.t()) {
                    Iterator<String> it2 = this.$labels.iterator();
                    int index2 = 0;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        int nextIndex2 = index2 + 1;
                        // Same wrap guard as in mode 0.
                        if (index2 < 0) {
                            q_2.m();
                            throw null;
                        }
                        String label2 = (String) next2;
                        boolean selected2 = ((Number) selectedState.getValue()).intValue() == index2;
                        composer2.L(-1413128527);
                        boolean changed2 = composer2.i(index2);
                        Object remembered2 = composer2.g();
                        if (changed2 || remembered2 == i_2.a_2.a) {
                            remembered2 = new TimerAction(index2, selectedState, 1);
                            composer2.E(remembered2);
                        }
                        Callback0 onClick2 = (Callback0) remembered2;
                        composer2.D();
                        V4_2.b(selected2, onClick2, null, false, ComposableLambdaFactory.rememberLambda(980083719, new TabLabelContent(label2, index2, selectedState, 1), composer2), null, 0L, 0L, null, composer2, 24576);
                        index2 = nextIndex2;
                    }
                    return Unit.INSTANCE;
                }
                composer2.v();
                return Unit.INSTANCE;
        }
    }
}
