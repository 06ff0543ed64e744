package com.velmetra.libs.keys;

import com.velmetra.libs.pe872.ObjectIdentifier;
import com.velmetra.libs.oid.AttributeValue;

import java.util.Enumeration;

/**
 * Stores attribute values keyed by object identifier. keys() returns a raw Enumeration, so callers
 * must cast each element themselves.
 */
public interface AttributeBag {

    /**
     * Retrieve the attribute that corresponds to the given object identifier.
     * @param oid identifier of the attribute.
     * @return attribute value to lookup.
     */
    AttributeValue lookup(ObjectIdentifier oid);


    /**
     * Store a {@link AttributeValue} at the given object identifier.
     * @param oid identifier for the attribute.
     * @param value the attribute value.
     */
    void store(ObjectIdentifier oid, AttributeValue value);


    /**
     * Returns an enumeration of object identifiers for the stored
     * attributes.
     * @return an enumeration of the stored identifiers.
     */
    Enumeration keys();
}
