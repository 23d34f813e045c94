/*
 * Writes "text" or "value" into a TextView's text and returns the other attributes.
 */
package com.dorrobex.dom.attribute;

import android.view.View;
import android.widget.TextView;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;

/** Applies "text" and "value", the text a TextView shows. */
class DataHandler extends BaseHandler {
	DataHandler(ComponentContext context) {
		super(context);
	}

	@Override
	public JsonObject applyAttributes(View view, JsonObject attributes) {
		if (view instanceof TextView) {
			// The keys are set in this order, so "value" wins when both are present.
			for (String key : new String[]{"text", "value"}) {
				String text = attributes.getString(key);
				if (text != null)
					((TextView) view).setText(text);
			}
		}
		return rest(attributes, "text", "value");
	}
}
