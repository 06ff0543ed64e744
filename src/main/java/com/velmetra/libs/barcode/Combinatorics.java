/*
 * Counts width combinations for bar-pattern decoding: binomial gives exact binomial coefficients
 * in int arithmetic, and countPartitions walks positions left to right, adding for every smaller
 * width at each position the ways to fill the remaining positions, less those that break the width
 * limit.
 */
package com.velmetra.libs.barcode;

public abstract class Combinatorics {

    /**
     * Multiplies n downward over min(n2, n-n2) terms, dividing by 1, 2, ... along the way so every
     * division is exact; e.g. (5,2): 5/1=5, 20/2=10. Large n can overflow int.
     */
    public static int binomial(int n, int n2) {
        int r = n - n2;
        if (r > n2) {
            r = n2;
        }
        int c2 = 1;
        int c = 1;
        for (int d = n - r; n > d; n--) {
            c2 *= n;
            if (c <= r) {
                c2 /= c;
                c++;
            }
        }
        while (c <= r) {
            c2 /= c;
            c++;
        }
        return c2;
    }

    // Counts the partitions of the summed widths that precede the given one, within the width limit.
    public static int countPartitions(int[] divisors, int rootMax, boolean drop) {
        int total = 0;
        for (int e : divisors) {
            total += e;
        }
        int s = divisors.length;
        int count = 0;
        int bits = 0;
        int i = 0;
        while (i < s - 1) {
            int mask = 1 << i;
            bits |= mask;
            int j = 1;
            while (j < divisors[i]) {
                int rest = total - j;
                int width = s - i;
                int groups = binomial(rest - 1, width - 2);
                // bits is zero only after the first width at this position and when no earlier
                // position had width 1, whose bit is never cleared.
                if (drop && bits == 0) {
                    int g = width - 1;
                    if (rest - g >= g) {
                        groups -= binomial(rest - width, width - 2);
                    }
                }
                if (width - 1 > 1) {
                    int v = 0;
                    for (int z = rest - (width - 2); z > rootMax; z--) {
                        v += binomial(rest - z - 1, width - 3);
                    }
                    groups -= (s - 1 - i) * v;
                } else if (rest > rootMax) {
                    groups--;
                }
                count += groups;
                j++;
                bits &= ~mask;
            }
            // j now equals this position's width, so total keeps only the widths to its right.
            total -= j;
            i++;
        }
        return count;
    }
}
