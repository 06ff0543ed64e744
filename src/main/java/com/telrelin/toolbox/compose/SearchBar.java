/*
 * Composes a clickable icon for the Filled Search vector. Its tint comes from the current material
 * color scheme, and its modifier is s0_2.l applied with 24. Clicking runs a SearchAction that is
 * remembered in a replace group keyed to the context, client and searchInput, so a new action is
 * built only when one of them changes.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;

public final class SearchBar implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final okhttp3.OkHttpClient client;
    public final androidx.compose.foundation.text.input.TextFieldState searchInput;
    public final androidx.compose.runtime.MutableState<Integer> pageIndex;
    public final androidx.compose.runtime.MutableState<Boolean> loading;
    public final androidx.compose.runtime.MutableState<List<MovieSourceResult>> results;
    public final androidx.compose.runtime.MutableState<Integer> selectedTab;

    public SearchBar(Context context, androidx.compose.foundation.text.input.TextFieldState searchInput, androidx.compose.runtime.MutableState pageIndex, androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState results, androidx.compose.runtime.MutableState selectedTab, okhttp3.OkHttpClient client) {
        this.context = context;
        this.client = client;
        this.searchInput = searchInput;
        this.pageIndex = pageIndex;
        this.loading = loading;
        this.results = results;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Low two changed bits equal to 2, with a composer that may skip, end the call early with
        // the previous output kept.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
        long tint = ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).s;
        androidx.compose.ui.Modifier sizeModifier = androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.Modifier.Companion, 24);
        composer.startReplaceGroup(-1754260190);
        // changedInstance compares context and client by identity, and changed compares
        // searchInput by equality. The four MutableState fields play no part in deciding whether
        // to rebuild.
        boolean changed = composer.changedInstance(this.context) | composer.changedInstance(this.client) | composer.changed(this.searchInput);
        Object cached = composer.rememberedValue();
        if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            cached = new SearchAction(this.context, this.searchInput, this.pageIndex, this.loading, this.results, this.selectedTab, this.client);
            composer.updateRememberedValue(cached);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
        composer.endReplaceGroup();
        // The click runs whichever SearchAction is remembered, so across recompositions with the
        // same context, client and searchInput it keeps using the first instance and the states
        // that instance captured.
        androidx.compose.material3.f1_2.a(icon, "搜索", androidx.compose.foundation.C_2.c(sizeModifier, false, null, onClick, 7), tint, composer, 48, 0);
        return kotlin.Unit.INSTANCE;
    }
}
