/*
 * Loads the image file named by "src" into an ImageView and returns the other attributes.
 */
package com.dorrobex.dom.attribute;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;

/** Applies "src", the path of the image file an ImageView shows. */
class ImageHandler extends BaseHandler {
	ImageHandler(ComponentContext context) {
		super(context);
	}

	@Override
	public JsonObject applyAttributes(View view, JsonObject attributes) {
		String src = attributes.getString("src");
		if (src != null && view instanceof ImageView)
			((ImageView) view).setImageDrawable(Drawable.createFromPath(src));
		return rest(attributes, "src");
	}
}
