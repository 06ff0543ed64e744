/*
 * Descriptor that also exposes a value and its ResponseType.
 */
package com.velmetra.libs.p1444;

import descriptors.Descriptor;
import descriptors.ResponseType;

public interface ValueHolder extends Descriptor {
	public Object getValue ();

	public ResponseType getResponseType ();
}
