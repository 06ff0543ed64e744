/*
 * Supplies the content of several composable slots that all read or update one shared MutableState
 * holding an integer index. Mode 0 draws a row of tabs from HomeScreenKt2.tabTitles: it marks the
 * tab whose position equals the state's value and gives each tab a remembered ValueSetterAction
 * for its position. The other modes each draw one TextButton whose click runs a
 * PlaybackStateAction with a mode-specific code. Every mode first checks whether the composer may
 * skip.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.telrelin.toolbox.activity.PlaybackStateAction;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaFactory;

/**
 * Content lambdas that share the captured selected index state.
 *
 *   - mode 0: one Tab per tab title, selected when its index matches the state
 *   - mode 1, 2 and other modes: a TextButton whose remembered click action is
 *     a PlaybackStateAction over the state
 */
public final class OptionListContent implements Function2 {

    /**
     * Chosen by the caller. 0, 1 and 2 have their own branches, and every other value falls to the
     * default branch.
     */
    public final int mode;

    /**
     * Read in mode 0 to decide which tab is selected, and handed to every click action, so taps
     * and the tab highlight go through the same state.
     */
    public final MutableState selectedIndex;

    public OptionListContent(int i, MutableState state) {
        this.mode = i;
        this.selectedIndex = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags are 2 and the composer allows skipping, the
                // previously emitted tabs are kept.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Walks the titles with a running index i, so the first title gets 0, the
                    // second 1, and so on.
                    Iterator<String> it = HomeScreenKt2.tabTitles.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // i only goes negative after wrapping past Integer.MAX_VALUE;
                        // throwIndexOverflow reports that instead of producing a wrong index.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        String str = (String) next;
                        MutableState state = this.selectedIndex;
                        // Example: with three titles and a state value of 1, only the second tab
                        // gets z set to true.
                        boolean z = ((Number) state.getValue()).intValue() == i;
                        composer.startReplaceGroup(-916836474);
                        // The remembered click action is keyed only on the tab's index, so it is
                        // rebuilt only when the index at that slot changes. It captures the state
                        // at the time it is built.
                        boolean changed = composer.changed(i);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ValueSetterAction(i, state);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 callback0 = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The tab's label is a composable lambda with a fixed key, built from
                        // SelectedTextComposable with the title, the index and the state.
                        TabKt.Tab(z, callback0, null, false, ComposableLambdaFactory.composableLambda(-1828416779, new SelectedTextComposable(str, i, state, 1), composer), null, 0L, 0L, null, composer, 24576);
                        i = i2;
                    }
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // There are no change keys here, so the PlaybackStateAction is created on the
                    // first composition only and the same instance serves every later click.
                    composer2.startReplaceGroup(-160904633);
                    Object remembered2 = composer2.rememberedValue();
                    if (remembered2 == Composer.Companion.getEmpty()) {
                        // 11 is the code passed to PlaybackStateAction for this button. Mode 2 and
                        // the default mode differ from this branch only in this code (13 and 18)
                        // and in the label.
                        remembered2 = new PlaybackStateAction(11, this.selectedIndex);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 callback02 = (Function0) remembered2;
                    composer2.endReplaceGroup();
                    // Labelled with PlaylistComposables.confirmButtonLabel; mode 2 uses
                    // dismissButtonLabel and the default mode uses
                    // PlayerComposables2.doneButtonLabel.
                    ButtonKt.TextButton(callback02, null, false, null, null, null, null, null, null, PlaylistComposables.confirmButtonLabel, composer2, 805306374, 510);
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    composer3.startReplaceGroup(-160934556);
                    Object remembered3 = composer3.rememberedValue();
                    if (remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new PlaybackStateAction(13, this.selectedIndex);
                        composer3.updateRememberedValue(remembered3);
                    }
                    Function0 callback03 = (Function0) remembered3;
                    composer3.endReplaceGroup();
                    ButtonKt.TextButton(callback03, null, false, null, null, null, null, null, null, PlaylistComposables.dismissButtonLabel, composer3, 805306374, 510);
                    break;
                }
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceGroup(2010154891);
                    Object remembered4 = composer4.rememberedValue();
                    if (remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new PlaybackStateAction(18, this.selectedIndex);
                        composer4.updateRememberedValue(remembered4);
                    }
                    Function0 callback04 = (Function0) remembered4;
                    composer4.endReplaceGroup();
                    ButtonKt.TextButton(callback04, null, false, null, null, null, null, null, null, PlayerComposables2.doneButtonLabel, composer4, 805306374, 510);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
