/*
 * Abstract matcher contract with find and matches for searching, start and end positions, and a
 * group check.
 */
package com.velmetra.libs.pb76f;

public abstract class Matcher2 {
    public abstract int end();

    public abstract boolean find();

    public abstract boolean hasGroup(int group);

    public abstract boolean matches();

    public abstract int start();
}
