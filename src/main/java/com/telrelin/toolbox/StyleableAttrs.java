/*
 * Holds four fixed int tables as public static arrays with 22, 4, 8 and 7 entries. Java arrays are
 * mutable, so a write through any reference changes the one shared table for every reader.
 */
package com.telrelin.toolbox;

public final class StyleableAttrs {

    public static final int[] themeAttrs = {16843033, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
            2130969088, 2130969089, 2130969090, 2130969092, 2130969093, 2130969094};

    public static final int[] chipAttrs = {2130968829, 2130969244, 2130969245, 2130969950};

    public static final int[] cardAttrs = {2130969096, 2130969327, 2130969328, 2130969341, 2130969458, 2130969864, 2130969865,
            2130970449};

    public static final int[] switchAttrs = {2130970477, 2130970478, 2130970479, 2130970480, 2130970481, 2130970482, 2130970483};
}
