/*
 * Empty marker interface; implementers take on a type but no methods.
 */
package com.velmetra.libs.api;

public interface Flag {
}
