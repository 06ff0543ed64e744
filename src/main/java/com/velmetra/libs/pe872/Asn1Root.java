/*
 * Empty abstract base type that TaggedAsn1Object extends.
 */
package com.velmetra.libs.pe872;

public abstract class Asn1Root {
}
