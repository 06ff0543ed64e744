/*
 * Sequence type that EncodableAsn1Object.getInstance builds from a Vector of enumerated elements.
 */
package com.velmetra.libs.pe872;

import java.util.Vector;

public class SequenceAsn1
    extends EncodableAsn1Object
{
    public SequenceAsn1(
            Vector v)
    {
        super((Asn1Convertible) null);
    }

    public Asn1Reference toAsn1Object()
    {
        return null;
    }
}
