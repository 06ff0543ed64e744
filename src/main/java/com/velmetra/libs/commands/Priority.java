/*
 * Four priority levels in descending order, so ordinal and compareTo rank IMMEDIATE (0) ahead of
 * LOW (3).
 */
package com.velmetra.libs.commands;

public enum Priority {

    /**
     * Highest priority.
     */
    IMMEDIATE,

    /**
     * Second highest priority.
     */
    HIGH,

    /**
     * Normal priority.
     */
    NORMAL,

    /**
     * Low priority.
     */
    LOW;

    /**
     * Each alias holds the same constant, so == holds between an alias and its enum value.
     */
    public static final Priority immediatePriority = IMMEDIATE;
    public static final Priority highPriority      = HIGH;
    public static final Priority normalPriority    = NORMAL;
    public static final Priority lowPriority       = LOW;

}
