/*
 * Declares init with epoch, reason, subject and deadline, per-value counting, and an end step.
 */
package com.velmetra.libs.api;

public interface Tally {
    boolean count(long value);

    void end();

    void init(int epoch, String reason, String subject, long deadline);
}
