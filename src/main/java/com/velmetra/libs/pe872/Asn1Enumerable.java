/*
 * Element source that EncodableAsn1Object.getInstance reads through getElements, treating the
 * result as an Enumeration.
 */
package com.velmetra.libs.pe872;

public class Asn1Enumerable {

    public  Object getElements() {
        return null;
    }
}
