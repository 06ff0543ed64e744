/*
 * Declares another empty public class, holding no state or behavior.
 */
package com.velmetra.libs.query;

public class EmptyMarkerB {
}
