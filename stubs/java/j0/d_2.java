// Stands in for the outlined compose-runtime call j0.d_2.b(key, block, composer): the
// rememberComposableLambda(key, tracked = true, block) of compiled Compose code.
package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class d_2 {
    private d_2() {
    }

    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
