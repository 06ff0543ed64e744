/*
 * Holds parsing options: a label, a limit defaulting to Integer.MAX_VALUE, and a set of flag bits.
 */
package com.velmetra.libs.listing;

import com.velmetra.libs.config.BuildFlags;

// Options：解析参数
// - limit 默认 Integer.MAX_VALUE
// - flags：可选行为开关，hasFlag() 检查 flagMask 位
public final class Options {
    public String label;
    public int limit = Integer.MAX_VALUE;
    public int flags;
    public static int flagMask;
    
    static {
        if (BuildFlags.isEnabled()) {
            flagMask = 0x00010000;
        } else {
            flagMask = 0x00010000;
        }
    }

    /**
     * True when any bit of this instance's flags is also set in the shared static flagMask; flags
     * of 0 always give false.
     */
    public boolean hasFlag() {
        int f = flags;
        int m = flagMask;
        return (f & m) != 0;
    }
}
