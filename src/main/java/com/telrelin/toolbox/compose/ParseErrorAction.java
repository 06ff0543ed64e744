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
 *   - kind 0: a null result with the message "QQ音乐解析失败"
 *   - kind 1 and 2: an empty Triple and an empty list
 *   - other kinds: an empty string and an empty list
 */
public final class ParseErrorAction implements Function0 {

    /**
     * 0 reports a message. 1 and 2 report an empty Triple. Other values report an empty string.
     */
    public final int kind;

    public final Function2 onResult;

    public ParseErrorAction(int i, Function2 callback2) {
        this.kind = i;
        this.onResult = callback2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null first argument marks failure. The message is passed as the second
                // argument.
                this.onResult.invoke(null, "QQ音乐解析失败");
                return Unit.INSTANCE;
            case 1:
                Triple triple = new Triple("", "", "");
                this.onResult.invoke(triple, EmptyList.INSTANCE);
                return Unit.INSTANCE;
            // Produces exactly the same result as kind 1.
            case 2:
                Triple triple2 = new Triple("", "", "");
                this.onResult.invoke(triple2, EmptyList.INSTANCE);
                return Unit.INSTANCE;
            default:
                List emptyList3 = EmptyList.INSTANCE;
                // The first argument here is a String, not a Triple, so the callback must accept
                // either type.
                this.onResult.invoke("", emptyList3);
                return Unit.INSTANCE;
        }
    }
}
