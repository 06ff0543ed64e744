/*
 * Empty class with no members or behaviour of its own.
 */
package com.velmetra.libs.detector;

public class Stub {
}
