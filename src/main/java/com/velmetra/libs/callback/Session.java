/*
 * An empty abstract base type for sessions, with no state or behaviour.
 */
package com.velmetra.libs.callback;

public abstract class Session {
}
