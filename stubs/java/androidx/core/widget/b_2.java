// Stands in for the obfuscated name under which the code refers to androidx.core's EdgeEffectCompat
// (b_2): the platform EdgeEffect in field a, d() = onRelease(), and the nested a_2.a(edge, delta,
// displacement) = EdgeEffectCompat.onPull(edge, delta, displacement).
package androidx.core.widget;

import android.content.Context;
import android.widget.EdgeEffect;

public class b_2 {
    public final EdgeEffect a;

    public b_2(Context context) {
        this.a = new EdgeEffect(context);
    }

    public boolean d() {
        a.onRelease();
        return a.isFinished();
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void a(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
        }
    }
}
