/*
 * Enum of chip denominations whose values are shared, mutable state: setValues fills them from a
 * list, and getFront/getBack build one front and one back ChipActor per chip through the static
 * factory on first use and cache them, so the factory must be set before either is called.
 */
package com.bralevo.nativecasino.common.chipselection;

import java.util.ArrayList;
import java.util.List;

/**
 * Chip descriptor
 * 
 */
public enum Chip {
	PURPLE(-1), WHITE(0), RED(1), BLUE(2), GREEN(3), BLACK(4), ORANGE(5);

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    static ChipFactory factory;

	private static List values = new ArrayList();

	private long value;
	private final int rank;
	private ChipActor front;
	private ChipActor back;

	Chip(int rank) {
		this.rank = rank;
	}

	public String getLabel() {
		return super.toString();
	}

	public ChipActor getFront() {
		if (front == null)
			front = factory.create(this);
		return front;
	}

	public ChipActor getBack() {
		if (back == null)
			back = factory.create(this);
		return back;
	}

	public static void setFactory(ChipFactory factory) {
		Chip.factory = factory;
	}

	/**
	 * Drops the cached actors so the next getFront/getBack builds new ones, whose labels are
	 * formatted from the current values.
	 */
	public static void resetActors() {
		Chip[] values = Chip.values();
		for (Chip chip : values) {
			chip.front = null;
			chip.back = null;
		}
	}

	/**
	 * Zeroes every chip, assigns list items in declaration order, then overwrites each chip by its
	 * rank; PURPLE's negative rank keeps its declaration-order value. Example: [1, 5, 10] leaves
	 * PURPLE 1, WHITE 1, RED 5, BLUE 10 and the rest 0.
	 */
	public static void setValues(List values) {
		Chip[] allValues = Chip.values();
		for (Chip chip : allValues) {
			chip.value = 0;
		}
		Chip.values = values;
		// assign values by declaration order first, then by rank
		for (int i = 0; i < values.size(); i++) {
			Chip.values()[i].value = (Long) values.get(i);
		}
		for (Chip chip : Chip.values()) {
			if (chip.rank < 0 || chip.rank >= Chip.values.size())
				continue;
			chip.value = (Long) Chip.values.get(chip.rank);
		}
	}
}
