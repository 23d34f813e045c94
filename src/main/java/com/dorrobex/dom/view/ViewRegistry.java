package com.dorrobex.dom.view;

import android.view.View;

import com.dorrobex.dom.util.ViewTraversal;

/**
 * Finds the views below a component's root by their namespace id.
 */
public class ViewRegistry {
	private final View root;

	public ViewRegistry(View root) {
		this.root = root;
	}

	/** The view whose namespace id is id and that is a type, else null. */
	public <T extends View> T findView(final String id, Class<T> type) {
		final Object[] found = new Object[1];
		ViewTraversal.traverse(root, new ViewTraversal.ViewVisitor<T>(type) {
			@Override
			public void visit(T item) {
				if (found[0] == null && id.equals(ViewUtils.getNamespace(item).getId()))
					found[0] = item;
			}
		});
		return type.cast(found[0]);
	}
}
