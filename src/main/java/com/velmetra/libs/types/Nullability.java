package com.velmetra.libs.types;

/**
 * Three states; declaration order fixes ordinal and compareTo, so reordering changes both.
 */
public enum Nullability {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL;
}
