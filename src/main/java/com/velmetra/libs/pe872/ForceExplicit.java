/*
 * Marker interface: TaggedAsn1Object forces explicit tagging for content that implements it.
 */
package com.velmetra.libs.pe872;

public interface ForceExplicit {

}
