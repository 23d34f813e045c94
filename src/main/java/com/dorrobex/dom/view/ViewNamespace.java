package com.dorrobex.dom.view;

import android.view.View;

import com.dorrobex.dom.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a view keeps in its tag: its id, the scope it opens (if any), its name, data and elements.
 */
public class ViewNamespace {
	private final View view;
	private String id;
	String scope;
	String name;
	final Map<String, Object> data = new LinkedHashMap<>();
	JsonObject elements;

	ViewNamespace(View view) {
		this.view = view;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** The name of the scope the view lives in. */
	public String getName() {
		return ViewUtils.getScopeName(view);
	}
}
