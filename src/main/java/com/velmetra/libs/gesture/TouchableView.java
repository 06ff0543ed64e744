/*
 * Empty interface; implementing classes gain only the type, no required methods.
 */
package com.velmetra.libs.gesture;

public interface TouchableView {
}
