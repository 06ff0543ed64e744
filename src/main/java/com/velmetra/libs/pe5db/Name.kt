/*
 * Wraps a plain string; toString returns it unchanged, so the object prints as the raw text.
 */
package com.velmetra.libs.pe5db

class Name(val name: String) {
    override fun toString(): String {
        return name
    }
}
