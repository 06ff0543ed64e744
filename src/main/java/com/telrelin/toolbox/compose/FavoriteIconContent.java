package com.telrelin.toolbox.compose;

/**
 * Kind 0 draws the favorite icon and any other kind draws its text label. Both follow isFavorite.
 */
public final class FavoriteIconContent implements V6.p_2 {
    public final int kind;
    public final boolean isFavorite;

    public FavoriteIconContent(int i, boolean favorite) {
        this.kind = i;
        this.isFavorite = favorite;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.ui.graphics.vector.d_2 icon;
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        switch (kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    boolean favorite = this.isFavorite;
                    // Icon and tint are picked from the same flag, so they always agree.
                    icon = favorite ? Z.f0_2.a() : Z.e0_2.a();
                    long tint;
                    if (favorite) {
                        // Each tint read sits in its own L/D pair with a distinct key, one per
                        // branch.
                        composer.L(2072400151);
                        tint = ((androidx.compose.material3.n0_2) composer.w(androidx.compose.material3.p0_2.a)).a;
                        composer.D();
                    } else {
                        composer.L(2072402560);
                        tint = ((androidx.compose.material3.n0_2) composer.w(androidx.compose.material3.p0_2.a)).s;
                        composer.D();
                    }
                    androidx.compose.material3.f1_2.a(icon, null, null, tint, composer, 48, 4);
                    return K6.u_2.a;
                }
                composer.v();
                return K6.u_2.a;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                    composer.v();
                } else {
                    // Shows the remove label while favorited and the add label otherwise.
                    androidx.compose.material3.G5_2.b(this.isFavorite ? "取消收藏" : "收藏", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return K6.u_2.a;
        }
    }
}
