/*
 * Declares one method returning a b_2 from a b_2, a BigInteger and DomainParameters.
 */
package com.velmetra.libs.math;

import D8.b_2;

import java.math.BigInteger;

public interface PointTransform {

	b_2 transform(b_2 param, BigInteger bigInteger,
			DomainParameters dHDomainParameters);

}
