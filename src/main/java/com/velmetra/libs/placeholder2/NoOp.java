/*
 * Empty class with no members or behaviour of its own.
 */
package com.velmetra.libs.placeholder2;

public class NoOp {
}
