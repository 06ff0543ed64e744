package com.telrelin.toolbox;

import common.Unit;

import functions.Callback2;
import functions.OneArgFunction;

import androidx.compose.runtime.T0_2;
import androidx.compose.runtime.i0_2;

import com.telrelin.toolbox.compose.MainNavigation;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.j0_2;

/**
 * Draws the main navigation bar for the activity's current page, and keeps its page handler in the
 * composer between runs.
 */
public final class PagerContentHost implements Callback2 {
    public final MainActivity activity;
    public final A_2 scope;
    public final androidx.compose.foundation.pager.b_2 pagerState;
    public final i0_2<j0_2> stateHolder;

    public PagerContentHost(MainActivity mainActivity, A_2 scope, androidx.compose.foundation.pager.b_2 pagerState, i0_2 stateHolder) {
        this.activity = mainActivity;
        this.scope = scope;
        this.pagerState = pagerState;
        this.stateHolder = stateHolder;
    }

    @Override // functions.Callback2
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        // The body runs unless the low two bits of changed equal 2 and composer.t() returns true.
        // In that case only composer.v() is called.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.t()) {
            int currentPage = ((T0_2) this.activity.currentPage).H();
            // Keep this call paired with composer.D() below; the handler lookup sits between them.
            composer.L(1694322115);
            boolean invalid = composer.l(this.activity) | composer.l(this.scope) | composer.K(this.pagerState);
            Object remembered = composer.g();
            // The handler is replaced when any comparison above reports true or the slot holds the
            // marker a. stateHolder is not compared, so a new stateHolder alone keeps the old
            // handler.
            if (invalid || remembered == androidx.compose.runtime.i_2.a_2.a) {
                MainActivity mainActivity = this.activity;
                remembered = new MainScreenPagerHandler(mainActivity, this.scope, this.stateHolder, this.pagerState, 0);
                composer.E(remembered);
            }
            composer.D();
            MainNavigation.MainNavigationBar(currentPage, (OneArgFunction) remembered, null, composer, 0);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
