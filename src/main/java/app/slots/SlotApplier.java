/*
 * Wraps one SlotTable and forwards apply to its execute, which runs the queued groups in push
 * order and then empties the table for the next round.
 */
package app.slots;

import androidx.compose.runtime.P0_2;
import androidx.compose.runtime.c_2;

import base.SlotBase;

import writer.TableWriter;

public final class SlotApplier extends SlotBase {
    public final SlotTable slots = new SlotTable();

    public SlotApplier() {
        super(0);
    }

    public final void apply(c_2<?> applier, P0_2 nodeManager, TableWriter observer, ChildLookup lookup) {
        this.slots.execute(applier, nodeManager, observer, lookup);
    }
}
