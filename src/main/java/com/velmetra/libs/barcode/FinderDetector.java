/*
 * Holds scratch arrays for finder-pattern detection: scores, weights, state counts, lengths,
 * positions and an eight-slot histogram. Each getter returns the live array, so callers write into
 * the detector's own state. Static helpers test a four-count ratio, pick the first pattern whose
 * variance is low enough, and nudge the count paired with the largest or smallest score.
 */
package com.velmetra.libs.barcode;

import com.velmetra.libs.reader.ScannerBase;
import com.velmetra.libs.scan.ScanErrors;

public abstract class FinderDetector extends ScannerBase {
    public final float[] scores = new float[4];
    public final float[] weights = new float[4];
    public final int[] stateCounts = new int[4];

    public final float[] getScores() {
        return this.scores;
    }

    public final float[] getWeights() {
        return this.weights;
    }

    public final int[] getStateCounts() {
        return this.stateCounts;
    }

    // Checks the ratio of the first two counts to the last two and that no count dwarfs another.
    public static boolean isPatternRatio(int[] stateCounts) {
        // Example counts 4,4,5,5 give 8/10=0.8, inside the range; zero last-two counts give
        // infinity or NaN, which fail it.
        float fitness = (float) (stateCounts[0] + stateCounts[1]) / (stateCounts[2] + stateCounts[3]);
        if (fitness >= 0.7916667f && fitness <= 0.89285713f) {
            int minCount = Integer.MAX_VALUE;
            int maxCount = Integer.MIN_VALUE;
            for (int count : stateCounts) {
                if (count > maxCount) {
                    maxCount = count;
                }
                if (count < minCount) {
                    minCount = count;
                }
            }
            // A zero count makes minCount*10 zero, so the pattern is rejected.
            if (maxCount < minCount * 10) {
                return true;
            }
        }
        return false;
    }

    public final int[] length = new int[4];
    public final int[] getLengths() {
        return this.length;
    }
    
    public final int[] position = new int[4];
    public final int[] getPositions() {
        return this.position;
    }
    
    public final int[] histogram = new int[8];
    public final int[] getHistogram() {
        return this.histogram;
    }
    /**
     * Returns the first index whose variance is under 0.2, passing 0.45 to
     * ScannerBase.patternMatchVariance; array order sets priority, and no match throws the
     * not-found error.
     */
    public static int indexOfBestMatch(int[] matchCounts, int[][] variances) {
        int s = variances.length;
        for (int i = 0; i < s; ++i) {
            final int[] variance = variances[i];
            if (ScannerBase.patternMatchVariance(matchCounts, variance, 0.45f) < 0.2f) {
                return i;
            }
        }
        throw ScanErrors.notFound();
    }
    
    /**
     * Ties go to the lowest index, and only the first account.length scores are read.
     */
    public static void incrementMaxIndex(int[] account, float[] aics) {
        float maxAic = aics[0];
        int maxIndex = 0;
        for (int i = 1; i < account.length; ++i) {
            final float aic = aics[i];
            if (aic > maxAic) {
                maxAic = aic;
                maxIndex = i;
            }
        }
        ++account[maxIndex];
    }
    
    /**
     * Mirrors incrementMaxIndex: the lowest score wins, ties keep the earliest index.
     */
    public static void decrementMinIndex(int[] account, float[] aics) {
        float minAic = aics[0];
        int minIndex = 0;
        for (int i = 1; i < account.length; ++i) {
            final float aic = aics[i];
            if (aic < minAic) {
                minAic = aic;
                minIndex = i;
            }
        }
        --account[minIndex];
    }
    
}
