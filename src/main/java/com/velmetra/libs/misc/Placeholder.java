/*
 * Empty concrete class with no fields, constructors or methods declared.
 */
package com.velmetra.libs.misc;

public class Placeholder {
}
