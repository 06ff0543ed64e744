/*
 * Declares a release call and an int position getter, with nothing else.
 */
package com.velmetra.libs.position;

public interface PositionSource {

	void release();

	int getPosition();

}
