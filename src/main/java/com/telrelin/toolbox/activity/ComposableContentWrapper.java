/*
 * Compose callback that forwards one title or text and one Function0 to one of two screens, chosen
 * by kind when it is invoked.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;

import com.telrelin.toolbox.compose.ListHolder;

public final class ComposableContentWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects AboutSection; any other value selects ListHolder.Content.
     */
    public final int kind;
    public final String text;
    public final kotlin.jvm.functions.Function0 content;
    public final int flags;

    public ComposableContentWrapper(String str, kotlin.jvm.functions.Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.text = str;
        this.content = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                // The stored flags get their lowest bit set before updateChangedFlags adjusts them
                // for the callee.
                AboutScreenKt.AboutSection(this.text, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // ListHolder.Content takes the flags first and the text last, unlike AboutSection.
                ListHolder.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.content, composer, this.text);
                return kotlin.Unit.INSTANCE;
        }
    }
}
