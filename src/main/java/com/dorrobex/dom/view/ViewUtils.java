package com.dorrobex.dom.view;

import android.view.View;
import android.view.ViewParent;

import com.dorrobex.dom.JsonObject;

import java.util.Map;

/**
 * Each view keeps one ViewNamespace in its tag; these read and write it.
 */
public final class ViewUtils {
	private ViewUtils() {
	}

	public static ViewNamespace getNamespace(View view) {
		if (!(view.getTag() instanceof ViewNamespace)) {
			view.setTag(new ViewNamespace(view));
		}
		return (ViewNamespace) view.getTag();
	}

	/** The name of the nearest scope at or above the view, else "". */
	public static String getScopeName(View view) {
		while (view != null) {
			Object tag = view.getTag();
			if (tag instanceof ViewNamespace && ((ViewNamespace) tag).scope != null)
				return ((ViewNamespace) tag).scope;
			ViewParent parent = view.getParent();
			view = parent instanceof View ? (View) parent : null;
		}
		return "";
	}

	/** The view opens a scope of that name. */
	public static void setScope(View view, String name) {
		getNamespace(view).scope = name;
	}

	public static void setName(View view, String name) {
		getNamespace(view).name = name;
	}

	public static String getName(View view) {
		return getNamespace(view).name;
	}

	public static void setData(View view, String key, Object value) {
		getNamespace(view).data.put(key, value);
	}

	public static Map<String, Object> getData(View view) {
		return getNamespace(view).data;
	}

	public static void setElements(View view, JsonObject elements) {
		getNamespace(view).elements = elements;
	}
}
