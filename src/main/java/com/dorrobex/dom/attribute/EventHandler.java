/*
 * Wires a click on the view to the component's listener, under the event name in "onclick", and
 * returns the other attributes.
 */
package com.dorrobex.dom.attribute;

import android.view.View;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;

/** Applies "onclick": a click sends the named event to the component's listener. */
class EventHandler extends BaseHandler {
	EventHandler(ComponentContext context) {
		super(context);
	}

	@Override
	public JsonObject applyAttributes(View view, JsonObject attributes) {
		// The name is resolved here, so a bound "{{name}}" is read once, not at click time.
		final String name = attributes.getString("onclick");
		if (name != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.fireEvent(name, v);
				}
			});
		}
		return rest(attributes, "onclick");
	}
}
