package com.telrelin.toolbox.activity;

import androidx.compose.material3.w5_2;
import androidx.compose.runtime.Composer;

// 图片预览 Compose 内容回调：构建图片预览面板
public final class PhotoViewComposable implements V6.p_2 {
    public final String text;
    public final PhotoViewActivity activity;

    public PhotoViewComposable(String str, PhotoViewActivity photoViewActivity) {
        this.text = str;
        this.activity = photoViewActivity;
    }

    /**
     * Four callbacks are cached in the composer, each in its own group, and rebuilt only when
     * their inputs change.
     */
    public final Object g(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        if ((((Number) flags).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            composer.L(-1697321827);
            boolean changed = composer.l(activity);
            Object remembered = composer.g();
            Object empty = Composer.a_2.a;
            if (changed || remembered == empty) {
                remembered = new w5_2(5, activity);
                composer.E(remembered);
            }
            V6.a_2 onSave = (V6.a_2) remembered;
            composer.D();
            composer.L(-1697320450);
            boolean changed2 = composer.l(activity);
            Object remembered2 = composer.g();
            if (changed2 || remembered2 == empty) {
                remembered2 = new R2.c_2(13, activity);
                composer.E(remembered2);
            }
            V6.a_2 onShare = (V6.a_2) remembered2;
            composer.D();
            composer.L(-1697318995);
            // The copy and browser callbacks also capture text, so a new text rebuilds them. Using
            // | rather than || makes both change checks run every time.
            boolean changed3 = composer.l(activity) | composer.K(text);
            Object remembered3 = composer.g();
            if (changed3 || remembered3 == empty) {
                remembered3 = new androidx.compose.material3.internal.G_2(5, activity, text);
                composer.E(remembered3);
            }
            V6.a_2 onCopyUrl = (V6.a_2) remembered3;
            composer.D();
            composer.L(-1697317103);
            boolean changed4 = composer.l(activity) | composer.K(text);
            Object remembered4 = composer.g();
            if (changed4 || remembered4 == empty) {
                remembered4 = new androidx.compose.material3.e2_2(7, activity, text);
                composer.E(remembered4);
            }
            V6.a_2 onOpenBrowser = (V6.a_2) remembered4;
            composer.D();
            // The callbacks must stay in the order save, share, copy, open browser to match
            // ImagePreviewPanel.
            ImageComposablesKt.ImagePreviewPanel(text, onSave, onShare, onCopyUrl, onOpenBrowser, composer, 0);
        }
        return K6.u_2.a;
    }
}
