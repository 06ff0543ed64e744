/*
 * An immutable string wrapper that compares by name. Its equals and hashCode handle null, so two
 * tags with equal names, or both with null names, are equal. Both of and fromString wrap the given
 * string unchanged, and the no-argument constructor uses an empty name.
 */
package com.velmetra.libs.value;

public class NameTag {

    private final String name;

    private NameTag(String name) {
        this.name = name;
    }

    public static NameTag of(String str) {
        return new NameTag(str);
    }

    public static NameTag fromString(String str) {
        return new NameTag(str);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NameTag)) return false;
        String name1 = this.name;
        String name2 = ((NameTag) o).name;
        return name1 != null ? name1.equals(name2) : name2 == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public NameTag() {
        this.name = "";
    }

    public String getLabel() {
        // Always returns null, whatever the name is.
        return null;
    }
}
