/*
 * Restart lambda that reruns either SingerSongsKt.FunctionList (mode 0) or
 * FunctionItemComposables.FunctionItemCard (mode 1) with arguments captured at construction. The
 * constructor used fixes the mode. Three Object fields are reused for differently typed values in
 * each mode, and invoke casts them back. Before the call, the stored change flags get bit 0 set
 * and pass through r_2.c; the integer argument itself is not used.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import com.telrelin.toolbox.bean.tool.FunctionItem;

import java.util.List;
import java.util.Set;

public final class FunctionListContent implements Function2 {
    /**
     * Click callback in both modes; in mode 1 it is the second argument to FunctionItemCard.
     */
    public final Function0 $onClick;
    // a Set in mode 0, a Callback0 in mode 1
    public final Object $favorites;
    // a OneArgFunction in mode 0, a Modifier in mode 1
    public final Object $modifier;
    public final int mode;
    // a List in mode 0, a FunctionItem in mode 1
    public final Object $items;
    public final int $$changed;

    /**
     * Mode 0 constructor: the list, set, one-argument function and callback go to $items,
     * $favorites, $modifier and $onClick.
     */
    public FunctionListContent(List list, Set set, Function1 oneArgFunction, Function0 callback0, int changed) {
        this.mode = 0;
        this.$items = list;
        this.$favorites = set;
        this.$modifier = oneArgFunction;
        this.$onClick = callback0;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = r_2.c(this.$$changed | 1);
                SingerSongsKt.FunctionList((List) this.$items, (Set) this.$favorites, (Function1) this.$modifier, this.$onClick, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = r_2.c(this.$$changed | 1);
                // In mode 1, $favorites holds the second Function0 from the constructor, which is
                // passed to FunctionItemCard after $onClick.
                Function0 callback = (Function0) this.$favorites;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$modifier;
                FunctionItemComposables.FunctionItemCard((FunctionItem) this.$items, this.$onClick, callback, modifier, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor: callback0 goes to $onClick and callback02 into $favorites, so swapping
     * them swaps the two callbacks FunctionItemCard receives.
     */
    public FunctionListContent(FunctionItem functionItem, Function0 callback0, Function0 callback02, androidx.compose.ui.Modifier modifier, int changed) {
        this.mode = 1;
        this.$items = functionItem;
        this.$onClick = callback0;
        this.$favorites = callback02;
        this.$modifier = modifier;
        this.$$changed = changed;
    }
}
