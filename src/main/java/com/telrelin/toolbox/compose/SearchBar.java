package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;

/**
 * Builds the search trigger; its click action is a SearchAction kept in the composer slot.
 */
public final class SearchBar implements V6.p_2 {
    public final Context context;
    public final okhttp3.OkHttpClient client;
    public final androidx.compose.foundation.text.input.i_2 searchInput;
    public final androidx.compose.runtime.i0_2<Integer> pageIndex;
    public final androidx.compose.runtime.i0_2<Boolean> loading;
    public final androidx.compose.runtime.i0_2<List<MovieSourceResult>> results;
    public final androidx.compose.runtime.i0_2<Integer> selectedTab;

    public SearchBar(Context context, androidx.compose.foundation.text.input.i_2 searchInput, androidx.compose.runtime.i0_2 pageIndex, androidx.compose.runtime.i0_2 loading, androidx.compose.runtime.i0_2 results, androidx.compose.runtime.i0_2 selectedTab, okhttp3.OkHttpClient client) {
        this.context = context;
        this.client = client;
        this.searchInput = searchInput;
        this.pageIndex = pageIndex;
        this.loading = loading;
        this.results = results;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        // When the low two bits of changedArg equal 2 and composer.t() is true, this returns after
        // composer.v() with no icon and no action built.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.t()) {
            composer.v();
            return K6.u_2.a;
        }
        androidx.compose.ui.graphics.vector.d_2 icon = Z.D1_2.a();
        long tint = ((androidx.compose.material3.n0_2) composer.w(androidx.compose.material3.p0_2.a)).s;
        androidx.compose.ui.i_2 sizeModifier = androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, 24);
        composer.L(-1754260190);
        // The action is rebuilt only when context, client or searchInput reports a change, or the
        // slot holds the i_2.a_2.a marker. The state holders are not compared, so replacing one
        // alone keeps the old action.
        boolean changed = composer.l(this.context) | composer.l(this.client) | composer.K(this.searchInput);
        Object cached = composer.g();
        if (changed || cached == androidx.compose.runtime.i_2.a_2.a) {
            cached = new SearchAction(this.context, this.searchInput, this.pageIndex, this.loading, this.results, this.selectedTab, this.client);
            composer.E(cached);
        }
        V6.a_2 onClick = (V6.a_2) cached;
        composer.D();
        androidx.compose.material3.f1_2.a(icon, "搜索", androidx.compose.foundation.C_2.c(sizeModifier, false, null, onClick, 7), tint, composer, 48, 0);
        return K6.u_2.a;
    }
}
