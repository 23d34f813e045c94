/*
 * Shows "html" as styled text on a TextView and returns the other attributes.
 */
package com.dorrobex.dom.attribute;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;

/** Applies "html", text with markup that a TextView shows styled. */
class HtmlHandler extends BaseHandler {
	HtmlHandler(ComponentContext context) {
		super(context);
	}

	@Override
	public JsonObject applyAttributes(View view, JsonObject attributes) {
		String html = attributes.getString("html");
		// A view that is no TextView ignores the value, yet the key is still dropped from the
		// rest.
		if (html != null && view instanceof TextView)
			((TextView) view).setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
		return rest(attributes, "html");
	}
}
