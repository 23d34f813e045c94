/*
 * Sets background colour, padding and alpha on any view, and text colour and font size on a
 * TextView, then returns the attributes it did not use.
 */
package com.dorrobex.dom.attribute;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;

/** Applies "background" and "color" (colours), "fontSize" (sp), "padding" (px) and "alpha". */
class StyleHandler extends BaseHandler {
	StyleHandler(ComponentContext context) {
		super(context);
	}

	@Override
	public JsonObject applyAttributes(View view, JsonObject attributes) {
		String background = attributes.getString("background");
		if (background != null)
			view.setBackgroundColor(Color.parseColor(background));
		// Padding must be a JSON number: a string or a missing key gives -1 and is skipped, while
		// 0 is applied.
		int padding = attributes.getInt("padding", -1);
		if (padding >= 0)
			view.setPadding(padding, padding, padding, padding);
		String alpha = attributes.getString("alpha");
		// Alpha is parsed from its text, so both 0.5 and "0.5" work.
		if (alpha != null)
			view.setAlpha(Float.parseFloat(alpha));
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			String color = attributes.getString("color");
			if (color != null)
				textView.setTextColor(Color.parseColor(color));
			String fontSize = attributes.getString("fontSize");
			if (fontSize != null)
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(fontSize));
		}
		return rest(attributes, "background", "color", "fontSize", "padding", "alpha");
	}
}
