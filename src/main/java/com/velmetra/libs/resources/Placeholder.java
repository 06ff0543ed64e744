/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.velmetra.libs.resources;

public class Placeholder {
}
