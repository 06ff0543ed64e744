/*
 * Hands out random integer ids unique among those currently held, keeping them in a shared static
 * list until released; both methods synchronize on the class.
 */
package com.velmetra.libs.system;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class IdPool {

    public static final List ids = new ArrayList();
    public static final Random random = new Random();

    public static synchronized void releaseId(int id) {
        ids.remove(Integer.valueOf(id));
    }

    public static synchronized int acquireId(int range) {
        while (true) {
            // Lower bound: range 30000 draws from [20000, 30000), range 100 from [50, 100); 1025
            // and held ids are retried.
            int value = range > 20000 ? range - 10000 : range / 2;
            int result = random.nextInt(range - value) + value;
            if (result != 1025 && !ids.contains(result)) {
                ids.add(result);
                return result;
            }
        }
    }
}
