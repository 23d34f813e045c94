package com.dorrobex.dom.view.widget.form;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorrobex.dom.JsonObject;

/**
 * A form: a vertical container that keeps the elements it is given.
 */
public class FormLayout extends LinearLayout implements ElementContainer {
	private JsonObject elements;

	public FormLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	@Override
	public void setElements(JsonObject elements) {
		this.elements = elements;
	}

	public JsonObject getElements() {
		return elements;
	}
}
