/*
 * Interface exposing one raw Set and two raw Lists, through set, first and second.
 */
package com.velmetra.libs.p1444;

import java.util.List;
import java.util.Set;

public interface Groups {
	public Set set ();

	public List first ();

	public List second ();
}
