/*
 * Shared ObjectIdentifier constants, most built from a dotted-decimal string under the arc
 * 1.2.840.113549, so callers can reuse one instance per identifier instead of building it again. A
 * name of the form OID_ followed by the string with dots turned into underscores shows the value
 * it holds. The UNSET_ entries hold null, and the _alt entry repeats another constant's string as
 * a separate object. All constants are created together, in textual order, when the interface is
 * first initialized.
 */
package com.velmetra.libs.pkcs;

import com.velmetra.libs.pe872.ObjectIdentifier;

/**
 * Java makes interface fields public, static and final anyway, so the written modifiers only
 * restate that, and a class implementing this interface can use the constants without qualifying
 * them.
 */
public interface ObjectIdentifiers {
    /**
     * Fourteen constants share the prefix 1.2.840.113549.1.1 and differ only in the last arc, 1
     * through 14. If the ObjectIdentifier constructor throws for any string here or below, the
     * interface fails to initialize with ExceptionInInitializerError and none of its constants can
     * be read.
     */
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_1 =
            new ObjectIdentifier("1.2.840.113549.1.1.1");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_2 =
            new ObjectIdentifier("1.2.840.113549.1.1.2");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_3 =
            new ObjectIdentifier("1.2.840.113549.1.1.3");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_4 =
            new ObjectIdentifier("1.2.840.113549.1.1.4");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_5 =
            new ObjectIdentifier("1.2.840.113549.1.1.5");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_6 =
            new ObjectIdentifier("1.2.840.113549.1.1.6");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_7 =
            new ObjectIdentifier("1.2.840.113549.1.1.7");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_8 =
            new ObjectIdentifier("1.2.840.113549.1.1.8");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_9 =
            new ObjectIdentifier("1.2.840.113549.1.1.9");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_10 =
            new ObjectIdentifier("1.2.840.113549.1.1.10");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_11 =
            new ObjectIdentifier("1.2.840.113549.1.1.11");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_12 =
            new ObjectIdentifier("1.2.840.113549.1.1.12");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_13 =
            new ObjectIdentifier("1.2.840.113549.1.1.13");
    public static final ObjectIdentifier OID_1_2_840_113549_1_1_14 =
            new ObjectIdentifier("1.2.840.113549.1.1.14");
    /**
     * The only constant under the 1.2.840.113549.1.3 arc.
     */
    public static final ObjectIdentifier OID_1_2_840_113549_1_3_1 =
            new ObjectIdentifier("1.2.840.113549.1.3.1");
    /**
     * Eight constants under 1.2.840.113549.1.5, declared out of numeric order (4 before 3, 13
     * before 12), so position in this list does not follow the last arc.
     */
    public static final ObjectIdentifier OID_1_2_840_113549_1_5_1 =
            new ObjectIdentifier("1.2.840.113549.1.5.1");
    public static final ObjectIdentifier OID_1_2_840_113549_1_5_4 =
            new ObjectIdentifier("1.2.840.113549.1.5.4");
    public static final ObjectIdentifier OID_1_2_840_113549_1_5_3 =
            new ObjectIdentifier("1.2.840.113549.1.5.3");
    public static final ObjectIdentifier OID_1_2_840_113549_1_5_6 =
            new ObjectIdentifier("1.2.840.113549.1.5.6");
    public static final ObjectIdentifier OID_1_2_840_113549_1_5_10 =
            new ObjectIdentifier("1.2.840.113549.1.5.10");
    public static final ObjectIdentifier OID_1_2_840_113549_1_5_11 =
            new ObjectIdentifier("1.2.840.113549.1.5.11");
    public static final ObjectIdentifier OID_1_2_840_113549_1_5_13 =
            new ObjectIdentifier("1.2.840.113549.1.5.13");
    public static final ObjectIdentifier OID_1_2_840_113549_1_5_12 =
            new ObjectIdentifier("1.2.840.113549.1.5.12");
    /**
     * Two constants directly under 1.2.840.113549.3, listed as 7 then 2; at six arcs each they are
     * one arc shorter than the 1.1 and 1.5 groups.
     */
    public static final ObjectIdentifier OID_1_2_840_113549_3_7 =
            new ObjectIdentifier("1.2.840.113549.3.7");
    public static final ObjectIdentifier OID_1_2_840_113549_3_2 =
            new ObjectIdentifier("1.2.840.113549.3.2");
    /**
     * Eight constants under 1.2.840.113549.2, with last arcs 2, 4, 5 and then 7 through 11.
     */
    public static final ObjectIdentifier OID_1_2_840_113549_2_2 =
            new ObjectIdentifier("1.2.840.113549.2.2");
    public static final ObjectIdentifier OID_1_2_840_113549_2_4 =
            new ObjectIdentifier("1.2.840.113549.2.4");
    public static final ObjectIdentifier OID_1_2_840_113549_2_5 =
            new ObjectIdentifier("1.2.840.113549.2.5");
    public static final ObjectIdentifier OID_1_2_840_113549_2_7 =
            new ObjectIdentifier("1.2.840.113549.2.7");
    public static final ObjectIdentifier OID_1_2_840_113549_2_8 =
            new ObjectIdentifier("1.2.840.113549.2.8");
    public static final ObjectIdentifier OID_1_2_840_113549_2_9 =
            new ObjectIdentifier("1.2.840.113549.2.9");
    public static final ObjectIdentifier OID_1_2_840_113549_2_10 =
            new ObjectIdentifier("1.2.840.113549.2.10");
    public static final ObjectIdentifier OID_1_2_840_113549_2_11 =
            new ObjectIdentifier("1.2.840.113549.2.11");
    /**
     * Six constants under 1.2.840.113549.1.7 with last arcs 1 through 6, written on one line each
     * but built the same way as the two-line entries above.
     */
    public static final ObjectIdentifier OID_1_2_840_113549_1_7_1 = new ObjectIdentifier("1.2.840.113549.1.7.1");
    public static final ObjectIdentifier OID_1_2_840_113549_1_7_2 = new ObjectIdentifier("1.2.840.113549.1.7.2");
    public static final ObjectIdentifier OID_1_2_840_113549_1_7_3 = new ObjectIdentifier("1.2.840.113549.1.7.3");
    public static final ObjectIdentifier OID_1_2_840_113549_1_7_4 = new ObjectIdentifier("1.2.840.113549.1.7.4");
    public static final ObjectIdentifier OID_1_2_840_113549_1_7_5 = new ObjectIdentifier("1.2.840.113549.1.7.5");
    public static final ObjectIdentifier OID_1_2_840_113549_1_7_6 = new ObjectIdentifier("1.2.840.113549.1.7.6");
    /**
     * Fourteen constants under 1.2.840.113549.1.9: last arcs 1 to 9, then 13, 14, 15, 20 and 21.
     */
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_1 = new ObjectIdentifier("1.2.840.113549.1.9.1");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_2 = new ObjectIdentifier("1.2.840.113549.1.9.2");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_3 = new ObjectIdentifier("1.2.840.113549.1.9.3");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_4 = new ObjectIdentifier("1.2.840.113549.1.9.4");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_5 = new ObjectIdentifier("1.2.840.113549.1.9.5");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_6 = new ObjectIdentifier("1.2.840.113549.1.9.6");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_7 = new ObjectIdentifier("1.2.840.113549.1.9.7");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_8 = new ObjectIdentifier("1.2.840.113549.1.9.8");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_9 = new ObjectIdentifier("1.2.840.113549.1.9.9");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_13 = new ObjectIdentifier("1.2.840.113549.1.9.13");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_14 = new ObjectIdentifier("1.2.840.113549.1.9.14");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_15 = new ObjectIdentifier("1.2.840.113549.1.9.15");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_20 = new ObjectIdentifier("1.2.840.113549.1.9.20");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_21 = new ObjectIdentifier("1.2.840.113549.1.9.21");
    /**
     * These hold null, as every UNSET_ constant here does; calling a method on one throws
     * NullPointerException, and equals on a non-null identifier returns false when passed one.
     */
    public static final ObjectIdentifier UNSET_01 = null;
    public static final ObjectIdentifier UNSET_02 = null;
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_22_1 = new ObjectIdentifier("1.2.840.113549.1.9.22.1");
    /**
     * Built from the same string as the line above, but each new expression creates its own
     * object, so the two are never == to each other; whether equals treats them as equal is
     * decided by ObjectIdentifier.
     */
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_22_1_alt = new ObjectIdentifier("1.2.840.113549.1.9.22.1");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_22_2 = new ObjectIdentifier("1.2.840.113549.1.9.22.2");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_23_1 = new ObjectIdentifier("1.2.840.113549.1.9.23.1");
    public static final ObjectIdentifier UNSET_03 = null;
    /**
     * From here the 1.9.16 constants carry two arcs after 16, for example 16.3.9, which makes them
     * nine arcs long, the longest identifiers in this interface.
     */
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_3_9 = new ObjectIdentifier("1.2.840.113549.1.9.16.3.9");
    /**
     * Three children of the 1.9.15 constant declared earlier, each adding one arc (1, 2, 3); they
     * are separate objects from their parent.
     */
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_15_1 = new ObjectIdentifier("1.2.840.113549.1.9.15.1");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_15_2 = new ObjectIdentifier("1.2.840.113549.1.9.15.2");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_15_3 = new ObjectIdentifier("1.2.840.113549.1.9.15.3");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_2_1 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.1");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_1_4 = new ObjectIdentifier("1.2.840.113549.1.9.16.1.4");
    public static final ObjectIdentifier UNSET_04 = null;
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_1_9 = new ObjectIdentifier("1.2.840.113549.1.9.16.1.9");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_6_1 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.1");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_6_2 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.2");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_6_3 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.3");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_6_4 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.4");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_6_5 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.5");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_6_6 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.6");
    public static final ObjectIdentifier UNSET_05 = null;
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_2_4 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.4");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_2_11 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.11");
    public static final ObjectIdentifier UNSET_06 = null;
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_2_12 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.12");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_2_47 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.47");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_2_7 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.7");
    public static final ObjectIdentifier OID_1_2_840_113549_1_9_16_2_14 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.14");
    /**
     * UNSET_07 through UNSET_33 are twenty-seven null constants; with the six scattered above, 33
     * constants in this interface hold no identifier.
     */
    public static final ObjectIdentifier UNSET_07 = null;
    public static final ObjectIdentifier UNSET_08 = null;
    public static final ObjectIdentifier UNSET_09 = null;
    public static final ObjectIdentifier UNSET_10 = null;
    public static final ObjectIdentifier UNSET_11 = null;
    public static final ObjectIdentifier UNSET_12 = null;
    public static final ObjectIdentifier UNSET_13 = null;
    public static final ObjectIdentifier UNSET_14 = null;
    public static final ObjectIdentifier UNSET_15 = null;
    public static final ObjectIdentifier UNSET_16 = null;
    public static final ObjectIdentifier UNSET_17 = null;
    public static final ObjectIdentifier UNSET_18 = null;
    public static final ObjectIdentifier UNSET_19 = null;
    public static final ObjectIdentifier UNSET_20 = null;
    public static final ObjectIdentifier UNSET_21 = null;
    public static final ObjectIdentifier UNSET_22 = null;
    public static final ObjectIdentifier UNSET_23 = null;
    public static final ObjectIdentifier UNSET_24 = null;
    public static final ObjectIdentifier UNSET_25 = null;
    public static final ObjectIdentifier UNSET_26 = null;
    public static final ObjectIdentifier UNSET_27 = null;
    public static final ObjectIdentifier UNSET_28 = null;
    public static final ObjectIdentifier UNSET_29 = null;
    public static final ObjectIdentifier UNSET_30 = null;
    public static final ObjectIdentifier UNSET_31 = null;
    public static final ObjectIdentifier UNSET_32 = null;
    public static final ObjectIdentifier UNSET_33 = null;
}
