/*
 * An immutable key built from two IntPoints and a Row. Its equals and hashCode accept null in any
 * field, so it can be used in hash-based collections.
 */
package com.velmetra.libs.triple;

import com.velmetra.libs.barcode.IntPoint;
import com.velmetra.libs.barcode.Row;

import java.util.Objects;

public final class TripleKey {
	public final IntPoint first;
	public final IntPoint second;
	public final Row count;

	public TripleKey(IntPoint first, IntPoint second, Row count) {
		this.first = first;
		this.second = second;
		this.count = count;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof also rejects null, so equals(null) returns false.
		if (!(obj instanceof TripleKey))
			return false;
		TripleKey sc = (TripleKey) obj;
		return Objects.equals(first, sc.first) && Objects.equals(second, sc.second) && Objects.equals(count, sc.count);
	}

	@Override
	public int hashCode() {
		// XOR makes the hash symmetric, so swapping first and second gives the same hash while
		// equals still tells the two keys apart.
		return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(count);
	}

	public boolean isSecondNull() {
		return second == null;
	}
	public IntPoint getSecond() {
		return second;
	}

	public Row getCount() {
		return count;
	}

	public IntPoint getFirst() {
		return first;
	}

	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder();
		ret.append("[ ");
		ret.append(first);
		ret.append(" , ");
		ret.append(second);
		ret.append(" : ");
		// The Row is printed by its index, and a missing one is printed as the text null.
		ret.append(count == null ? "null" : count.getIndex());
		ret.append(" ]");
		return ret.toString();
	}
}
