package com.dorrobex.dom.data.index;

/**
 * The state indexes that stored attributes can be given for, in the order they are applied.
 */
public final class IndexIterator {
	public static final String[] STATES = {"pressed", "focused", "selected", "disabled"};
	public static final int PRESSED = 0;

	public interface IndexCallback {
		void onIndex(int index);
	}

	private IndexIterator() {
	}

	public static void iterate(IndexCallback callback) {
		for (int index = 0; index < STATES.length; index++) {
			callback.onIndex(index);
		}
	}
}
