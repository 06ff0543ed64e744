/*
 * Empty abstract class that can only be subclassed, never instantiated directly; it adds no
 * members.
 */
package com.velmetra.libs.commands;

public abstract class AbstractCommand {
}
