/*
 * Redeclares Collectable as a shared source, keeping the same collect signature.
 */
package com.velmetra.libs.stream;

import com.velmetra.libs.task.Completion;

public interface SharedSource extends Collectable {
    @Override
    Object collect(ValueEmitter collector, Completion completion);
}
