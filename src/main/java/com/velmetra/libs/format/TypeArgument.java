/*
 * Gives TypeProjection implementations value equality, a matching hash and readable text, all
 * built from the star-projection flag, the variance and the type.
 */
package com.velmetra.libs.format;

public abstract class TypeArgument implements TypeProjection {

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypeProjection)) {
            return false;
        }
        TypeProjection other = (TypeProjection) o;
        return isStarProjection() == other.isStarProjection() && getVariance() == other.getVariance()
                && getType().equals(other.getType());
    }

    @Override
    public int hashCode() {
        // For a star projection the hash uses 17 in place of the type's hash, so it depends only
        // on the variance.
        return getVariance().hashCode() * 31 + (isStarProjection() ? 17 : getType().hashCode());
    }

    @Override
    public String toString() {
        if (isStarProjection()) {
            return "*";
        }
        // For example, a star projection prints *, an invariant one prints its type alone, and any
        // other prints the variance, a space, then the type.
        if (getVariance() == Variance.INVARIANT) {
            return getType().toString();
        }
        return getVariance() + " " + getType();
    }
}
