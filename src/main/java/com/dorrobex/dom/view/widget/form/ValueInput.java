package com.dorrobex.dom.view.widget.form;

import android.content.Context;
import android.widget.EditText;

/**
 * A text input whose text is its value.
 */
public class ValueInput extends EditText implements ValueView {
	public ValueInput(Context context) {
		super(context);
	}
}
