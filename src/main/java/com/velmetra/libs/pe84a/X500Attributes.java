/*
 * Gathers shared ObjectIdentifier constants for X.500 name attributes, each built from its dotted
 * OID string; as interface fields they are implicitly static and final, so every implementer sees
 * the same instances.
 */
package com.velmetra.libs.pe84a;

import com.velmetra.libs.pe872.ObjectIdentifier;

public interface X500Attributes {
    /**
     * These follow the X.500 attribute-type arc 2.5.4: 3 common name, 6 country, 7 locality, 8
     * state or province, 10 organization, 11 organizational unit.
     */
    public static final ObjectIdentifier COMMON_NAME = new ObjectIdentifier("2.5.4.3");
    public static final ObjectIdentifier COUNTRY_NAME = new ObjectIdentifier("2.5.4.6");
    public static final ObjectIdentifier LOCALITY_NAME = new ObjectIdentifier("2.5.4.7");
    public static final ObjectIdentifier STATE_NAME = new ObjectIdentifier("2.5.4.8");
    public static final ObjectIdentifier ORGANIZATION_NAME = new ObjectIdentifier("2.5.4.10");
    public static final ObjectIdentifier ORGANIZATIONAL_UNIT_NAME = new ObjectIdentifier("2.5.4.11");

    /**
     * 2.5.8.1.1 lies under the X.500 encryption-algorithm arc 2.5.8.1.
     */
    public static final ObjectIdentifier RSA_ENCRYPTION_ALGORITHM = new ObjectIdentifier("2.5.8.1.1");

    public static final ObjectIdentifier ATTR_BLANK_1 = new ObjectIdentifier("");
    public static final ObjectIdentifier ATTR_BLANK_2 = new ObjectIdentifier("");
    public static final ObjectIdentifier ATTR_BLANK_3 = new ObjectIdentifier("");

    public static final ObjectIdentifier ATTR_1 = null;
    public static final ObjectIdentifier ATTR_2 = null;
    public static final ObjectIdentifier ATTR_3 = null;
    public static final ObjectIdentifier ATTR_4 = null;
    public static final ObjectIdentifier ATTR_5 = null;
    public static final ObjectIdentifier ATTR_6 = null;
    public static final ObjectIdentifier ATTR_7 = null;
}
