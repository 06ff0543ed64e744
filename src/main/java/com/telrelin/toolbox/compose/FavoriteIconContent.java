/*
 * Composable content whose behaviour kind picks. Kind 0 shows the filled Favorite icon or the
 * FavoriteBorder outline, tinted from a field of the current ColorScheme. Every other kind shows a
 * text that switches between two strings on isFavorite. Both branches skip the whole group when
 * the changed bits and composer allow it.
 */
package com.telrelin.toolbox.compose;

public final class FavoriteIconContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean isFavorite;

    public FavoriteIconContent(int i, boolean favorite) {
        this.kind = i;
        this.isFavorite = favorite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.graphics.vector.ImageVector icon;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean favorite = this.isFavorite;
                    // isFavorite true picks the filled Favorite vector and false picks the
                    // FavoriteBorder outline, and the same flag then picks the tint below.
                    icon = favorite ? androidx.compose.material.icons.filled.FavoriteKt.getFavorite(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.filled.FavoriteBorderKt.getFavoriteBorder(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    long tint;
                    if (favorite) {
                        // Each tint read sits in its own replace group with a distinct key, so the
                        // two branches never share composer slots when isFavorite flips.
                        composer.startReplaceGroup(2072400151);
                        tint = ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).a;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2072402560);
                        tint = ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).s;
                        composer.endReplaceGroup();
                    }
                    androidx.compose.material3.f1_2.a(icon, null, null, tint, composer, 48, 4);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text follows isFavorite: the first string when the item is already a
                    // favorite, the second otherwise, and every other argument is a null or zero
                    // placeholder.
                    androidx.compose.material3.G5_2.b(this.isFavorite ? "取消收藏" : "收藏", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
