/*
 * Sets the view's selected state from "selected" and returns the other attributes.
 */
package com.dorrobex.dom.attribute;

import android.view.View;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;

/** Applies "selected". */
class ClassHandler extends BaseHandler {
	ClassHandler(ComponentContext context) {
		super(context);
	}

	@Override
	public JsonObject applyAttributes(View view, JsonObject attributes) {
		Boolean selected = attributes.getBoolean("selected");
		// A missing key leaves the state unchanged; only "true", in any letter case, selects.
		if (selected != null)
			view.setSelected(selected);
		return rest(attributes, "selected");
	}
}
