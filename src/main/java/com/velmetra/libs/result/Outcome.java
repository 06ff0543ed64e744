/*
 * Pairs a success flag with an optional CodedMessage detail, both fixed at construction.
 */
package com.velmetra.libs.result;

public final class Outcome {
    public final boolean success;
    public final CodedMessage detail;

    public boolean getSuccess() {
        return success;
    }

    public CodedMessage getDetail() {
        return detail;
    }

    public Outcome(CodedMessage detail, boolean success) {
        this.success = success;
        this.detail = detail;
    }

    /**
     * Defaults to failure with a null detail.
     */
    public Outcome() {
        this(null, false);
    }
}
