/*
 * Walks ruler ticks outward from zero, giving each tick its value in units, its pixel position and
 * a relative length, until a position would pass limit. hasNext and next compute the same position
 * from index, and next then advances index. Each next call overwrites and returns the one Tick the
 * iterator holds, so a caller must read or copy it before calling next again.
 */
package com.telrelin.toolbox.view;

import java.util.Iterator;

/**
 * 尺子刻度迭代器
 *
 */
public final class RulerTickIterator implements Iterator {
	public final int limit;
	public int index;
	public final RulerView.RulerScale scale;
	public final RulerView.RulerScale.Tick tick;

	public RulerTickIterator(int limit, RulerView.RulerScale scale) {
		this.limit = limit;
		this.scale = scale;
		this.tick = new RulerView.RulerScale.Tick();
	}

	// Unit type 0 steps in quarter inches; any other steps in tenths of a
	// centimetre, converting the per-inch pixel density by 2.54.
	@Override
	public final boolean hasNext() {
		int unitType = scale.unitType;
		float value = (float) index * (unitType == 0 ? 0.25F : 0.1F);
		float pixelsPerInch = scale.getPixelsPerUnit() * RulerView.Companion.getPixelsPerUnit();
		return (int) ((unitType != 0 ? pixelsPerInch / 2.54F : pixelsPerInch) * value) <= limit;
	}

	@Override
	public final void remove() {
	}

	@Override
	public final java.lang.Object next() {
		RulerView.RulerScale.Tick tick = this.tick;
		int unitType = this.scale.unitType;
		float value = (float) index * (unitType == 0 ? 0.25F : 0.1F);
		tick.value = value;
		float pixelsPerInch = this.scale.getPixelsPerUnit() * RulerView.Companion.getPixelsPerUnit();
		// For example, with unit type 1, pixelsPerInch 254 and index 10, value is 1.0 cm and
		// position is 100.
		tick.position = (int) ((unitType != 0 ? pixelsPerInch / 2.54F : pixelsPerInch) * value);
		// Whole units get 1, halves 0.75 and the rest 0.5. Index 5 in centimetres is half a
		// centimetre, so 0.75; index 3 in inches is a quarter step, so 0.5.
		float lengthFactor = 1F;
		if (unitType != 0) {
			if (index % 10 != 0) {
				if (index % 5 == 0) {
					lengthFactor = 0.75F;
				} else {
					lengthFactor = 0.5F;
				}
			}
		} else if (index % 4 != 0) {
			if (index % 2 == 0) {
				lengthFactor = 0.75F;
			} else {
				lengthFactor = 0.5F;
			}
		}

		tick.lengthFactor = lengthFactor;
		index++;
		return tick;
	}
}
