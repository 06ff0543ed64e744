package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;

import com.telrelin.toolbox.compose.ListHolder;

/**
 * kind 0 renders AboutSection and any other value renders ListHolder.Content, both with text and
 * content.
 */
public final class ComposableContentWrapper implements V6.p_2 {
    public final int kind;
    public final String text;
    public final V6.a_2 content;
    public final int flags;

    public ComposableContentWrapper(String str, V6.a_2 callback, int flags, int kind) {
        this.kind = kind;
        this.text = str;
        this.content = callback;
        this.flags = flags;
    }

    @Override
    public final Object g(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                // Both branches forward flags with its lowest bit set, passed through r_2.c.
                AboutScreenKt.AboutSection(androidx.compose.runtime.r_2.c(this.flags | 1), this.content, composer, this.text);
                return K6.u_2.a;
            default:
                ListHolder.Content(androidx.compose.runtime.r_2.c(this.flags | 1), this.content, composer, this.text);
                return K6.u_2.a;
        }
    }
}
