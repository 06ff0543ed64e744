/*
 * Represents an ASN.1 context tag: a tag number, an explicit/implicit flag, an emptiness flag and
 * optional content held as an Asn1Convertible. getObject converts the content through
 * toAsn1Object, which EncodableAsn1Object.getInstance relies on to unwrap tags; hashCode and
 * toString combine the tag number with the stored content.
 */
package com.velmetra.libs.pe872;

public abstract class TaggedAsn1Object
    extends Asn1Root
    implements Asn1Convertible
{
    /**
     * Fields are public and mutable; explicit starts as true and empty as false.
     */
    public boolean      empty = false;
    public boolean      explicit = true;
    public int          tagNo;
    public Asn1Convertible obj = null;

    public static TaggedAsn1Object getInstance(
        Object  obj)
    {
        // Null or an existing tagged object is returned as is; anything else throws.
        if (obj == null || obj instanceof TaggedAsn1Object)
        {
            return (TaggedAsn1Object)obj;
        }

        throw new IllegalArgumentException("unknown object in getInstance");
    }

    public TaggedAsn1Object(
        boolean explicit,
        int       tagNo,
        Asn1Convertible     obj)
    {
        if (obj instanceof ForceExplicit)
        {
            this.explicit = true;
        }
        else
        {
            this.explicit = explicit;  // implicit/explicit decision is overridden for ForceExplicit to be always explicit.
        }

        this.tagNo = tagNo;
        this.obj = obj;
    }

    /**
     * Leaves explicit at its default of true, so tags built this way are explicit.
     */
    public TaggedAsn1Object(
        int       tagNo,
        Asn1Convertible     obj)
    {
        this.tagNo = tagNo;
        this.obj = obj;
    }

    public boolean asn1Equals(
        Asn1Reference o)
    {
        throw null;
    }

    public int hashCode()
    {
        // E.g. tag 2 with content hashing to 7 gives 2 ^ 7 = 5; without content the hash is just
        // the tag number.
        int code = tagNo;

        if (obj != null)
        {
            code ^= obj.hashCode();
        }

        return code;
    }

    public boolean isExplicit()
    {
        return explicit;
    }

    public boolean isEmpty()
    {
        return empty;
    }

    public int getTagNo()
    {
        return tagNo;
    }

    /**
     * return whatever was following the tag, or null if there is none.
     */
    public Asn1Reference getObject()
    {
        // The content is converted on each call rather than once at construction.
        if (obj != null)
        {
            return obj.toAsn1Object();
        }

        return null;
    }

    public String toString()
    {
        // Missing content prints as "null", e.g. "[0]null".
        return "[" + tagNo + "]" + obj;
    }
}
