package com.bralevo.nativecasino.game.blackjack.split.touch;

import com.badlogic.gdx.utils.Array;

public class PointHistory extends Array {

	@SuppressWarnings("rawtypes")
	public PointHistory(int capacity, Class arrayType) {
		super(false, capacity, arrayType);
	}

	// inserts at the front; once the backing array is full the oldest point is dropped
	public void prependPoint(Object p) {
		Object[] items = this.items;
		// Size grows until it reaches the backing length. After that, the shift overwrites the
		// last item.
		size = Math.min(size + 1, items.length);
		for (int i = size - 1; i > 0; i--) {
			items[i] = items[i - 1];
		}
		items[0] = p;
	}

}
