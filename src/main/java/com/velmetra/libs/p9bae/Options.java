/*
 * Maps option keys to values in a HashMap. Equality and hash come from that map, so two Options
 * holding the same entries are equal whatever order they were set in. get returns null for an
 * unset key, and putAll overwrites matching keys and does nothing when given null.
 */
package com.velmetra.libs.p9bae;

import F3.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of options.
 */
public class Options {

  private final Map<g_2<?>, Object> values = new HashMap<>();


  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Options)) {
      return false;
    }
    Options other = (Options) o;
    return values.equals(other.values);
  }

  @Override public int hashCode() {
    return values.hashCode();
  }

  public void set(g_2 option, Object value) {
    values.put(option, value);
  }

  public void remove(g_2 option) {
    values.remove(option);
  }

  public void putAll(Options options) {
    if (options != null) {
      values.putAll(options.values);
    }
  }

  public Object get(g_2 option) {
    return values.get(option);
  }


}
