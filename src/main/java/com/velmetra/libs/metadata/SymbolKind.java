/*
 * Four symbol kinds: functions, properties, and property getters and setters.
 */
package com.velmetra.libs.metadata;

public enum SymbolKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER;
}
