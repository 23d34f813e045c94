/*
 * Sends the event named by "onkey" to the component's listener when a key is released on the view,
 * and returns the other attributes.
 */
package com.dorrobex.dom.attribute;

import android.view.KeyEvent;
import android.view.View;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;

/** Applies "onkey": a released key sends the named event to the component's listener. */
class KeyHandler extends BaseHandler {
	KeyHandler(ComponentContext context) {
		super(context);
	}

	@Override
	public JsonObject applyAttributes(View view, JsonObject attributes) {
		final String name = attributes.getString("onkey");
		if (name != null) {
			view.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Only ACTION_UP fires, so one keystroke gives one event, not one for down and
					// one for up.
					if (event.getAction() == KeyEvent.ACTION_UP)
						context.fireEvent(name, v);
					// Returning false leaves the key unconsumed, so the view still handles it.
					return false;
				}
			});
		}
		return rest(attributes, "onkey");
	}
}
