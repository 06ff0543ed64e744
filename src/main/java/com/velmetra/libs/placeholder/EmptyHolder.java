/*
 * Class with no members; only its type can be used.
 */
package com.velmetra.libs.placeholder;

public class EmptyHolder {
}
