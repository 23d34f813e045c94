package com.dorrobex.dom.attribute;

import android.view.View;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;

/** Applies "focus": true makes the view focusable and focuses it, false clears its focus. */
class FocusHandler extends BaseHandler {
	FocusHandler(ComponentContext context) {
		super(context);
	}

	@Override
	public JsonObject applyAttributes(View view, JsonObject attributes) {
		Boolean focus = attributes.getBoolean("focus");
		if (Boolean.TRUE.equals(focus)) {
			view.setFocusable(true);
			view.setFocusableInTouchMode(true);
			view.requestFocus();
		} else if (focus != null) {
			view.clearFocus();
		}
		return rest(attributes, "focus");
	}
}
