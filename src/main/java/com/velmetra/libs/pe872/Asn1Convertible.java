/*
 * Declares the one conversion hook that TaggedAsn1Object.getObject calls on its content.
 */
package com.velmetra.libs.pe872;

public interface Asn1Convertible {

    public Asn1Reference toAsn1Object();

}
