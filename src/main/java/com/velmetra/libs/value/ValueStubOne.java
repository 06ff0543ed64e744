/*
 * An empty class with no fields or methods.
 */
package com.velmetra.libs.value;

public class ValueStubOne {
}
