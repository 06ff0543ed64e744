/*
 * Checked exception carrying either a message or a wrapped cause.
 */
package com.telrelin.toolbox.compose;

public final class ToolboxException extends Exception {
    public ToolboxException(String message) {
        super(message);
    }

    public ToolboxException(Throwable cause) {
        super(cause);
    }
}
