/*
 * Empty public class with no fields or methods, so it holds no state.
 */
package com.velmetra.libs.barcode2;

public class EmptyNode {
}
