/*
 * Builds reusable decode-hint maps for a barcode reader, each an EnumMap keyed by DecodeHintType.
 * The format-list helpers return a fresh ArrayList on every call. putHints writes the same three
 * entries into any map, so the maps differ only in their POSSIBLE_FORMATS list. The two
 * single-format maps are filled during field initialisation, and the other four by the static
 * block, which runs after all field initialisers. Every map is public, static and mutable, so a
 * caller that edits one changes it for all users.
 */
package com.velmetra.libs.barcode3;

import com.velmetra.libs.codes.BarcodeFormat;
import com.velmetra.libs.codes.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class BarcodeHints {
    /**
     * Stays empty until the static block runs; the raw Map type lets a List, a Boolean and a
     * String share one map.
     */
    public static final Map ALL_HINTS = new EnumMap<>(DecodeHintType.class);
    public static final Map ONE_D_HINTS = new EnumMap<>(DecodeHintType.class);
    public static final Map PRODUCT_HINTS = new EnumMap<>(DecodeHintType.class);
    public static final Map SINGLE_CODE_128_HINTS = singleFormatHints(BarcodeFormat.CODE_128);
    public static final Map SINGLE_QR_CODE_HINTS = singleFormatHints(BarcodeFormat.QR_CODE);
    public static final Map TWO_D_HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        // allFormats lists 17 formats, exactly the union of the 12 one-dimensional and 5
        // two-dimensional lists below.
        putHints(ALL_HINTS, allFormats());
        putHints(ONE_D_HINTS, oneDFormats());
        putHints(TWO_D_HINTS, twoDFormats());
        // The product list mixes QR_CODE with three linear formats, so it is not a subset of
        // ONE_D_HINTS.
        putHints(PRODUCT_HINTS, productFormats());
    }

    public static List twoDFormats() {
        ArrayList list = new ArrayList<>();
        list.add(BarcodeFormat.AZTEC);
        list.add(BarcodeFormat.DATA_MATRIX);
        list.add(BarcodeFormat.MAXICODE);
        list.add(BarcodeFormat.PDF_417);
        list.add(BarcodeFormat.QR_CODE);
        return list;
    }

    public static List allFormats() {
        ArrayList list = new ArrayList<>();
        list.add(BarcodeFormat.AZTEC);
        list.add(BarcodeFormat.CODABAR);
        list.add(BarcodeFormat.CODE_39);
        list.add(BarcodeFormat.CODE_93);
        list.add(BarcodeFormat.CODE_128);
        list.add(BarcodeFormat.DATA_MATRIX);
        list.add(BarcodeFormat.EAN_8);
        list.add(BarcodeFormat.EAN_13);
        list.add(BarcodeFormat.ITF);
        list.add(BarcodeFormat.MAXICODE);
        list.add(BarcodeFormat.PDF_417);
        list.add(BarcodeFormat.QR_CODE);
        list.add(BarcodeFormat.RSS_14);
        list.add(BarcodeFormat.RSS_EXPANDED);
        list.add(BarcodeFormat.UPC_A);
        list.add(BarcodeFormat.UPC_E);
        list.add(BarcodeFormat.UPC_EAN_EXTENSION);
        return list;
    }

    public static List productFormats() {
        ArrayList list = new ArrayList<>();
        list.add(BarcodeFormat.QR_CODE);
        list.add(BarcodeFormat.UPC_A);
        list.add(BarcodeFormat.EAN_13);
        list.add(BarcodeFormat.CODE_128);
        return list;
    }

    /**
     * Uses put, so existing values for these keys are overwritten; the formats list is stored by
     * reference, so later edits to it show up in the map.
     */
    public static void putHints(Map map, List formats) {
        map.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    /**
     * Each call builds a new map; the singletonList it stores cannot be modified, so adding to or
     * removing from that format list throws UnsupportedOperationException.
     */
    public static Map singleFormatHints(BarcodeFormat format) {
        EnumMap map = new EnumMap(DecodeHintType.class);
        putHints(map, Collections.singletonList(format));
        return map;
    }

    public static List oneDFormats() {
        ArrayList list = new ArrayList<>();
        list.add(BarcodeFormat.CODABAR);
        list.add(BarcodeFormat.CODE_39);
        list.add(BarcodeFormat.CODE_93);
        list.add(BarcodeFormat.CODE_128);
        list.add(BarcodeFormat.EAN_8);
        list.add(BarcodeFormat.EAN_13);
        list.add(BarcodeFormat.ITF);
        list.add(BarcodeFormat.RSS_14);
        list.add(BarcodeFormat.RSS_EXPANDED);
        list.add(BarcodeFormat.UPC_A);
        list.add(BarcodeFormat.UPC_E);
        list.add(BarcodeFormat.UPC_EAN_EXTENSION);
        return list;
    }
}
