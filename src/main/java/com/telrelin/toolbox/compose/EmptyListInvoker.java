package com.telrelin.toolbox.compose;

/**
 * Every kind passes the same empty list z_2.p to the callback. kind never changes what is sent.
 */
public final class EmptyListInvoker implements V6.a_2 {
    public final int kind;
    public final V6.l_2 callback;

    public EmptyListInvoker(int index, V6.l_2 callback) {
        this.kind = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                kotlin.collections.z_2 empty = kotlin.collections.z_2.p;
                this.callback.invoke(empty);
                break;
            }
            case 1: {
                kotlin.collections.z_2 empty = kotlin.collections.z_2.p;
                this.callback.invoke(empty);
                break;
            }
            default: {
                kotlin.collections.z_2 empty = kotlin.collections.z_2.p;
                this.callback.invoke(empty);
                break;
            }
        }
        return K6.u_2.a;
    }
}
