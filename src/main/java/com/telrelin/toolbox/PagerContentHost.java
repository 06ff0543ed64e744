package com.telrelin.toolbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import com.telrelin.toolbox.compose.MainNavigation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Draws the main navigation bar for the activity's current page, and keeps its page handler in the
 * composer between runs.
 */
public final class PagerContentHost implements Function2 {
    public final MainActivity activity;
    public final CoroutineScope scope;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final MutableState<Job> stateHolder;

    public PagerContentHost(MainActivity mainActivity, CoroutineScope scope, androidx.compose.foundation.pager.PagerState pagerState, MutableState stateHolder) {
        this.activity = mainActivity;
        this.scope = scope;
        this.pagerState = pagerState;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The body runs unless the low two bits of changed equal 2 and composer.getSkipping() returns true.
        // In that case only composer.skipToGroupEnd() is called.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            int currentPage = this.activity.currentPage.getIntValue();
            // Keep this call paired with composer.endReplaceGroup() below; the handler lookup sits between them.
            composer.startReplaceGroup(1694322115);
            boolean invalid = composer.changedInstance(this.activity) | composer.changedInstance(this.scope) | composer.changed(this.pagerState);
            Object remembered = composer.rememberedValue();
            // The handler is replaced when any comparison above reports true or the slot holds the
            // Composer.Empty marker. stateHolder is not compared, so a new stateHolder alone keeps the old
            // handler.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                MainActivity mainActivity = this.activity;
                remembered = new MainScreenPagerHandler(mainActivity, this.scope, this.stateHolder, this.pagerState, 0);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            MainNavigation.MainNavigationBar(currentPage, (Function1) remembered, null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
