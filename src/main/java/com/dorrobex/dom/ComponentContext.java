package com.dorrobex.dom;

import android.view.View;

import com.dorrobex.dom.data.DataStore;
import com.dorrobex.dom.view.ViewRegistry;

/**
 * One component's context: its root view, the data store its attributes are read from, the
 * binding their "{{name}}" values read, and the listener its events go to.
 */
public class ComponentContext {
	public interface EventListener {
		void onEvent(String name, View view);
	}

	private final DataStore dataStore;
	private final ViewRegistry viewRegistry;
	private final JsonObject binding;
	private EventListener eventListener;

	public ComponentContext(View root, DataStore dataStore, JsonObject binding) {
		this.dataStore = dataStore;
		this.viewRegistry = new ViewRegistry(root);
		this.binding = binding;
	}

	public DataStore getDataStore() {
		return dataStore;
	}

	public ViewRegistry getViewRegistry() {
		return viewRegistry;
	}

	public JsonObject getBinding() {
		return binding;
	}

	public void setEventListener(EventListener eventListener) {
		this.eventListener = eventListener;
	}

	public void fireEvent(String name, View view) {
		if (eventListener != null) {
			eventListener.onEvent(name, view);
		}
	}
}
