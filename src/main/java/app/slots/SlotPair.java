/*
 * Holds two separate SlotTable queues, first and second, each created empty when the pair is
 * built.
 */
package app.slots;

import base.SlotBase;

public final class SlotPair extends SlotBase {
    public final SlotTable first = new SlotTable();
    public final SlotTable second = new SlotTable();

    public SlotPair() {
        super(0);
    }
}
