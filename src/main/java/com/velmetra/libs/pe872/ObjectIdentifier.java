/*
 * Holds an OID as its dotted string and compares instances by that string; the no-argument
 * constructor leaves the value null, and such an identifier equals only another null-valued one.
 */
package com.velmetra.libs.pe872;

public class ObjectIdentifier{

    private final String value;

    public ObjectIdentifier()
    {
        this.value = null;
    }

    public String getValue()
    {
        return value;
    }

    public ObjectIdentifier(
        String oid)
    {
        this.value = oid;
    }

    public String toString()
    {
        return value;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof ObjectIdentifier))
        {
            return false;
        }

        ObjectIdentifier that = (ObjectIdentifier)o;

        if (this.value == null)
        {
            return that.value == null;
        }

        return this.value.equals(that.value);
    }

    public int hashCode()
    {
        // A null value hashes to 0, so two null-valued identifiers, which equals treats as equal,
        // also share a hash code.
        return value != null ? value.hashCode() : 0;
    }
}
