package com.dorrobex.dom.attribute;

import android.view.View;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;

import java.util.Arrays;

/**
 * One step of the attribute chain: it applies the keys it knows to the view and returns the rest.
 */
public abstract class BaseHandler {
	protected final ComponentContext context;

	public BaseHandler(ComponentContext context) {
		this.context = context;
	}

	protected JsonObject getBinding() {
		return context.getBinding();
	}

	public abstract JsonObject applyAttributes(View view, JsonObject attributes);

	/** A new object with the attributes other than keys; empty when nothing is left. */
	protected JsonObject rest(JsonObject attributes, String... keys) {
		JsonObject rest = attributes.newObject();
		for (String key : attributes.keySet()) {
			if (!Arrays.asList(keys).contains(key))
				rest.put(key, attributes.get(key));
		}
		return rest;
	}
}
