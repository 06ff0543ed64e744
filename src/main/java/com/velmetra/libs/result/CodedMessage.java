/*
 * Immutable result carrying a code, a message and an optional int extra.
 */
package com.velmetra.libs.result;

public final class CodedMessage extends BaseResult {
    public final String message;
    public final int extra;
    /**
     * Tells a supplied extra apart from the 0 that the two-argument constructor sets, since 0 can
     * also be a real extra.
     */
    public final boolean hasExtra;

    public String getMessage() {
        return message;
    }

    public int getExtra() {
        return extra;
    }

    public boolean getExtraFlag() {
        return hasExtra;
    }

    public CodedMessage(int code, String message, int extra) {
        super(code);
        this.hasExtra = true;
        this.extra = extra;
        this.message = message;
    }
    public CodedMessage(int code, String message) {
        super(code);
        this.message = message;
        this.hasExtra = false;
        this.extra = 0;
    }
}
