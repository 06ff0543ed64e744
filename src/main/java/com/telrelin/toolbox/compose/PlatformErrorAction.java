package com.telrelin.toolbox.compose;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Reports a failed parse to the captured result callback.
 *
 * Kind 0 passes a null result with the message "不支持的平台"; any other kind
 * passes an empty Triple and an empty list.
 */
public final class PlatformErrorAction implements Function0 {

    /**
     * 0 reports an error message, any other value reports an empty result.
     */
    public final int kind;

    public final Function2 onResult;

    public PlatformErrorAction(int i, Function2 callback2) {
        this.kind = i;
        this.onResult = callback2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null first argument marks failure. The message is passed as the second
                // argument.
                this.onResult.invoke(null, "不支持的平台");
                return Unit.INSTANCE;
            default:
                // Three empty strings and an empty list stand for "no result", so the callback
                // receives non-null values in this branch.
                Triple triple = new Triple("", "", "");
                List emptyList = EmptyList.INSTANCE;
                this.onResult.invoke(triple, emptyList);
                return Unit.INSTANCE;
        }
    }
}
