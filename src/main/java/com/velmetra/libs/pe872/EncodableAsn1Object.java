/*
 * Wraps an encoded ASN.1 value as a byte array, either supplied directly or produced by writing an
 * Asn1Convertible through Asn1OutputStream. getInstance converts loose objects to this type by
 * unwrapping tagged objects recursively and gathering enumerable elements into a SequenceAsn1.
 * hashCode, encodingEquals and toString all work from the stored bytes.
 */
package com.velmetra.libs.pe872;

import com.velmetra.libs.codec.ByteCodec;
import com.velmetra.libs.typing.Asn1OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public abstract class EncodableAsn1Object
    extends Asn1Reference
    implements Asn1Convertible
{
    public byte[] bytes;

    public EncodableAsn1Object(
        byte[] bytes)
    {
        // Stores the passed array itself, so later changes to that array are visible through this
        // object.
        this.bytes = bytes;
    }

    public EncodableAsn1Object(
        Asn1Convertible encodable)
    {
        try
        {
            ByteArrayOutputStream   bOut = new ByteArrayOutputStream();
            Asn1OutputStream             aOut = new Asn1OutputStream(bOut);

            // The stream is closed before bOut is read, and any IOException is rethrown as an
            // IllegalArgumentException carrying its text.
            aOut.writeObject(encodable);

            aOut.close();

            this.bytes = bOut.toByteArray();
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Error processing object : " + e.toString()); 
        }
    }

    public static EncodableAsn1Object getInstance(
        Object  obj)
    {
        // Null passes through as null, and an instance of this type is returned unchanged.
        if (obj == null || obj instanceof EncodableAsn1Object)
        {
            return (EncodableAsn1Object)obj;
        }
        else if (obj instanceof TaggedAsn1Object)
        {
            // Recursion peels nested tags until a non-tagged value remains; a tag without content
            // yields null through the first branch.
            return getInstance(((TaggedAsn1Object)obj).getObject());
        }
        else if (obj instanceof Asn1Enumerable)
        {
            // Every enumerated element is added in order to a Vector that is handed to
            // SequenceAsn1.
            final Vector values = new Vector();
            final Enumeration e = (Enumeration) ((Asn1Enumerable)obj).getElements();

            while (e.hasMoreElements())
            {
                values.addElement(e.nextElement());
            }

            return new SequenceAsn1(values);

       }
        else
        {
            // Any other type, such as a String, is rejected.
            throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
        }
    }

    public static EncodableAsn1Object getTagged(
        TaggedAsn1Object taggedObject,
        boolean          explicit)
    {
        // The explicit flag is not consulted, so the result matches getInstance on the tagged
        // content.
        return (EncodableAsn1Object)getInstance(taggedObject.getObject());
    }

    public int hashCode()
    {
        byte[]  b = this.getBytes();

        int     value = 0;

        for (int i = 0; i != b.length; i++)
        {
            // Each byte is shifted left by 0 to 3 bits according to its position and XORed in;
            // e.g. bytes {1, 1} give 1 ^ 2 = 3.
            value ^= (b[i] & 0xff) << (i % 4);
        }

        return value;
    }

    public byte[] getBytes()
    {
        return bytes;
    }

    public boolean encodingEquals(
        Object o)
    {
        // Null or any other type gives false; otherwise arrays of different length are unequal and
        // equal-length arrays are compared byte by byte.
        if (!(o instanceof EncodableAsn1Object))
        {
            return false;
        }

        EncodableAsn1Object other = (EncodableAsn1Object)o;

        byte[] a = other.bytes;
        byte[] b = this.bytes;

        if (a.length != b.length)
        {
            return false;
        }

        for (int i = 0; i != a.length; i++)
        {
            if (a[i] != b[i])
            {
                return false;
            }
        }

        return true;
    }

    public String toString()
    {
        // The result is "#" followed by the ByteCodec transform of the bytes.
        String first = new String(ByteCodec.transform(bytes));
        StringBuffer second = new StringBuffer();
        second.append("#");
        second.append(first);
        return second.toString();
    }
}
