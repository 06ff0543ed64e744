/*
 * Abstract pattern exposing its source string, its flags and a matcher factory.
 */
package com.velmetra.libs.pb76f;

public abstract class Pattern2 {
    public abstract int flags();

    public abstract Matcher2 matcher(CharSequence charSequence);

    public abstract String pattern();
}
