package com.dorrobex.dom.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Visits a view and every descendant that is an instance of the visitor's class.
 */
public final class ViewTraversal {
	public abstract static class ViewVisitor<T> {
		private final Class<T> type;

		public ViewVisitor(Class<T> type) {
			this.type = type;
		}

		public abstract void visit(T item);
	}

	private ViewTraversal() {
	}

	public static <T> void traverse(View view, ViewVisitor<T> visitor) {
		if (visitor.type.isInstance(view)) {
			visitor.visit(visitor.type.cast(view));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				traverse(group.getChildAt(i), visitor);
			}
		}
	}
}
