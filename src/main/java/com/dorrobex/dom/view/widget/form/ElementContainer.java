package com.dorrobex.dom.view.widget.form;

import com.dorrobex.dom.JsonObject;

/**
 * A view that takes the elements given with its "parent" attribute.
 */
public interface ElementContainer {
	void setElements(JsonObject elements);
}
