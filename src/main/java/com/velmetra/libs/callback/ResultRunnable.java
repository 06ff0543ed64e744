/*
 * Merges ResultCallback's handlers with Runnable so one object can serve both roles.
 */
package com.velmetra.libs.callback;

public interface ResultRunnable extends ResultCallback, Runnable {
}
