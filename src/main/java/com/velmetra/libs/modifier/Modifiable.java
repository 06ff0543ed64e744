/*
 * Extends Element with a single getter returning the modifiers packed into an int.
 */
package com.velmetra.libs.modifier;

import com.velmetra.libs.element.Element;

public interface Modifiable extends Element {

	int getModifiers();

}
