/*
 * Adapts a one-argument result callback into a no-argument call: onResult ignores its argument and
 * invokes onDone.
 */
package com.telrelin.toolbox.compose;

public final class DismissCallback implements G5.a_2.c_2<Object> {
    public final androidx.compose.material3.I1_2 onDone;

    public DismissCallback(androidx.compose.material3.I1_2 onDone) {
        this.onDone = onDone;
    }

    @Override
    public final void onResult(Object obj) {
        this.onDone.invoke();
    }
}
