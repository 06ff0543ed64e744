/*
 * Holds BigInteger values zero through four as constants that are implicitly public, static and
 * final, built with BigInteger.valueOf.
 */
package com.velmetra.libs.math;

import java.math.BigInteger;

public interface BigIntegerConstants {
	static final BigInteger ZERO = BigInteger.valueOf(0);
	static final BigInteger ONE = BigInteger.valueOf(1);
	static final BigInteger TWO = BigInteger.valueOf(2);
	static final BigInteger THREE = BigInteger.valueOf(3);
	static final BigInteger FOUR = BigInteger.valueOf(4);

}
