/*
 * Queues SlotGroup operations together with their int and object arguments, then runs them in push
 * order. push appends a group and reserves its intCount ints and objectCount objects at the end of
 * two shared data arrays, and the SlotWriter helpers fill the object slots of the most recently
 * pushed group. execute walks the groups with a SlotCursor whose offsets mark each group's slice,
 * and clear makes the table reusable. Each group's data starts where the previous group's data
 * ends.
 */
package app.slots;

import androidx.compose.material3.J1_2;
import androidx.compose.runtime.P0_2;
import androidx.compose.runtime.a_2;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.node.z0_2;

import base.SlotBase;

import writer.TableWriter;

public final class SlotTable extends SlotBase {
    public SlotGroup[] entries = new SlotGroup[16];
    public int[] ints = new int[16];
    public Object[] objects = new Object[16];
    /**
     * size counts live groups, dataSize the ints they reserved and objectCount their objects; push
     * adds to each and clear sets each back to zero.
     */
    public int size;
    public int dataSize;
    public int objectCount;

    public SlotTable() {
        super(0);
    }

    /**
     * entryIndex selects the current group, and intOffset and objectOffset mark where its data
     * begins, so reads use offsets relative to that group.
     */
    public final class SlotCursor {
        public int entryIndex;
        public int intOffset;
        public int objectOffset;

        public final int readInt(int offset) {
            return SlotTable.this.ints[this.intOffset + offset];
        }

        public final <T> T readObject(int offset) {
            return (T) SlotTable.this.objects[this.objectOffset + offset];
        }
    }

    /**
     * Writes into the last pushed group's slice, which starts at objectCount minus that group's
     * objectCount: with objectCount 5 and a last group of 3 objects the slice starts at 2, so
     * setObject with index 1 writes objects[3]. At least one group must have been pushed, or
     * entries[size - 1] is out of range.
     */
    public final static class SlotWriter {
        public static final <T> void setObject(SlotTable table, int index, T value) {
            table.objects[table.objectCount - table.entries[table.size - 1].objectCount + index] = value;
        }

        public static final <T, U> void setTwoObjects(SlotTable table, int a, T value1, int b, U value2) {
            int i = table.objectCount - table.entries[table.size - 1].objectCount;
            Object[] objects = table.objects;
            objects[a + i] = value1;
            objects[i + b] = value2;
        }

        public static final void setThreeObjects(SlotTable table, Object obj1, Object obj2, Object obj3) {
            int i = table.objectCount - table.entries[table.size - 1].objectCount;
            Object[] objects = table.objects;
            objects[i] = obj1;
            objects[i + 1] = obj2;
            objects[i + 2] = obj3;
        }
    }

    /**
     * Grows whichever arrays would overflow, then stores the group and advances the counters.
     */
    public final void push(SlotGroup group) {
        int size = this.size;
        SlotGroup[] entries = this.entries;
        if (size == entries.length) {
            // Grows by the current length capped at 1024: 16 becomes 32, and 2048 becomes 3072.
            SlotGroup[] copyOf = new SlotGroup[(size > 1024 ? 1024 : size) + size];
            System.arraycopy(entries, 0, copyOf, 0, size);
            this.entries = copyOf;
        }
        int neededInts = dataSize + group.intCount;
        int[] ints = this.ints;
        int intLength = ints.length;
        if (neededInts > intLength) {
            // Same capped growth, but never below what is needed: with 16 ints and 40 needed, the
            // grown 32 is too small, so 40 is used.
            int grown = (intLength > 1024 ? 1024 : intLength) + intLength;
            int[] newInts = new int[grown >= neededInts ? grown : neededInts];
            androidx.compose.ui.text.font.b_2.u(0, 0, ints, newInts, intLength);
            this.ints = newInts;
        }
        int groupObjects = group.objectCount;
        int neededObjects = this.objectCount + groupObjects;
        Object[] objects = this.objects;
        int objectLength = objects.length;
        if (neededObjects > objectLength) {
            int grown = (objectLength > 1024 ? 1024 : objectLength) + objectLength;
            Object[] newObjects = new Object[grown >= neededObjects ? grown : neededObjects];
            System.arraycopy(objects, 0, newObjects, 0, objectLength);
            this.objects = newObjects;
        }
        this.entries[this.size++] = group;
        dataSize += group.intCount;
        this.objectCount += groupObjects;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final void clear() {
        this.size = 0;
        this.dataSize = 0;
        androidx.compose.ui.text.font.b_2.F(this.objects, 0, this.objectCount);
        this.objectCount = 0;
    }

    /**
     * size is re-read after every group, so groups pushed while the table is executing are reached
     * as well.
     */
    public final void execute(c_2<?> applier, P0_2 nodeManager, TableWriter slotWriter, ChildLookup lookup) {
        if (this.isNotEmpty()) {
            SlotCursor slotCursor = new SlotCursor();
            int entryIndex;
            int size;
            do {
                SlotGroup group = this.entries[slotCursor.entryIndex];
                // Taken before the group runs so that it is still available in the catch block.
                a_2 errorContext = group.errorContext(slotCursor);
                try {
                    group.execute(slotCursor, applier, nodeManager, slotWriter, lookup);
                } catch (Throwable th) {
                    // A lookup is needed to build the J1_2 passed to z0_2.K. Either way the
                    // original throwable is rethrown and clear is skipped, so the table keeps its
                    // groups.
                    if (lookup != null) {
                        z0_2.K(th, new J1_2(errorContext, nodeManager, lookup, 5));
                    }
                    throw th;
                }
                // Read back from the cursor, because the group receives the cursor and its fields
                // are public.
                entryIndex = slotCursor.entryIndex;
                size = this.size;
                if (entryIndex >= size) {
                    break;
                }
                // Move the cursor past the data of the group that just ran.
                SlotGroup done = this.entries[entryIndex];
                slotCursor.intOffset += done.intCount;
                slotCursor.objectOffset += done.objectCount;
                entryIndex++;
                slotCursor.entryIndex = entryIndex;
            } while (entryIndex < size);
        }
        this.clear();
    }
}
