/*
 * An empty marker interface; it declares no methods or constants.
 */
package com.velmetra.libs.modifier;

public interface ModifierTag {

}
