/*
 * A receiver of values: each value is passed to emit together with a Completion, and emit returns
 * an Object.
 */
package com.velmetra.libs.stream;

import com.velmetra.libs.task.Completion;

public interface ValueEmitter {
    Object emit(Object obj, Completion completion);
}
