/*
 * Shared object identifier constants, each built once from its dotted-decimal string when the
 * interface is initialized. Interface fields are implicitly public, static and final, so
 * implementing classes can use these names unqualified. Each name spells its identifier with
 * underscores in place of dots.
 */
package com.velmetra.libs.oid;

import com.velmetra.libs.pe872.ObjectIdentifier;

public interface OidConstants {
    public static final ObjectIdentifier OID_1_3_14_3_2_2 = new ObjectIdentifier("1.3.14.3.2.2");
    public static final ObjectIdentifier OID_1_3_14_3_2_3 = new ObjectIdentifier("1.3.14.3.2.3");
    public static final ObjectIdentifier OID_1_3_14_3_2_4 = new ObjectIdentifier("1.3.14.3.2.4");
    public static final ObjectIdentifier OID_1_3_14_3_2_7 = new ObjectIdentifier("1.3.14.3.2.7");
    public static final ObjectIdentifier OID_1_3_14_3_2_26 = new ObjectIdentifier("1.3.14.3.2.26");
    public static final ObjectIdentifier OID_1_3_14_3_2_27 = new ObjectIdentifier("1.3.14.3.2.27");
    public static final ObjectIdentifier OID_1_3_14_3_2_29 = new ObjectIdentifier("1.3.14.3.2.29");
    public static final ObjectIdentifier OID_1_3_14_7_2_1_1 = new ObjectIdentifier("1.3.14.7.2.1.1");
}
