/*
 * Gives a view a background and text colour that depend on its state: the colour for one state
 * index shows only in that state, and the view's earlier look covers the other states. Each call
 * wraps the current look, so calling it once for each index stacks the states.
 */
package com.dorrobex.dom.data.index;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.dom.JsonObject;

/**
 * Applies a state's attributes: "background" (a colour) and, on a TextView, "color" show in that
 * state only, and the view keeps its plain ones for the other states.
 */
public final class IndexedAttributes {
	/**
	 * The rows follow IndexIterator.STATES. Disabled is written as the negated enabled attribute,
	 * so it matches a view that is not enabled.
	 */
	private static final int[][] STATE_SETS = {
			{android.R.attr.state_pressed},
			{android.R.attr.state_focused},
			{android.R.attr.state_selected},
			{-android.R.attr.state_enabled}};

	private IndexedAttributes() {
	}

	public static void apply(View view, int index, JsonObject attributes) {
		String background = attributes.getString("background");
		if (background != null) {
			StateListDrawable states = new StateListDrawable();
			states.addState(STATE_SETS[index], new ColorDrawable(Color.parseColor(background)));
			Drawable plain = view.getBackground();
			if (plain != null)
				states.addState(StateSet.WILD_CARD, plain);
			view.setBackground(states);
		}
		String color = attributes.getString("color");
		if (color != null && view instanceof TextView) {
			ColorStateList plain = ((TextView) view).getTextColors();
			// There is one row per state plus a wild-card row. For example, index 0 with "#FF0000"
			// makes pressed text red, keeps focused, selected and disabled at their earlier
			// colours, and uses the earlier default everywhere else.
			int[][] states = new int[STATE_SETS.length + 1][];
			int[] colors = new int[states.length];
			for (int i = 0; i < STATE_SETS.length; i++) {
				states[i] = STATE_SETS[i];
				colors[i] = i == index ? Color.parseColor(color)
						: plain.getColorForState(STATE_SETS[i], plain.getDefaultColor());
			}
			states[STATE_SETS.length] = StateSet.WILD_CARD;
			colors[STATE_SETS.length] = plain.getDefaultColor();
			((TextView) view).setTextColor(new ColorStateList(states, colors));
		}
	}
}
