/*
 * Runs the attribute chain end to end. It builds a fixed view tree and loads a style sheet, an
 * optional binding and per-view attributes from files. It applies each view's attributes through
 * AttributeApplier, clicks the button, and then prints each view's state and the events the
 * listener recorded.
 */
package com.dorrobex.dom.attribute;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;
import com.dorrobex.dom.data.DataStore;
import com.dorrobex.dom.view.ViewUtils;
import com.dorrobex.dom.view.widget.form.FormLayout;
import com.dorrobex.dom.view.widget.form.ValueInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The applier's example, run under Robolectric:
 * mvn -q test -Dtest=ApplierExample -Dsheet=FILE -Dattrs=FILE [-Dbinding=FILE]
 * It applies each entry of the attrs file (view name -> attribute object) to a small tree, clicks
 * the button and prints each view's state and the events the component received.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplierExample {
	/** The tree: root holds form (text, input, image, button) and box. Each view's id is its name. */
	static Map<String, View> buildTree(Context context) {
		// Insertion order matters twice: each parent is put before its children so it exists when
		// they are added, and the printout follows this order.
		Map<String, View> views = new LinkedHashMap<>();
		views.put("root", new LinearLayout(context));
		views.put("form", new FormLayout(context));
		views.put("text", new TextView(context));
		views.put("input", new ValueInput(context));
		views.put("image", new ImageView(context));
		views.put("button", new Button(context));
		views.put("box", new LinearLayout(context));
		for (Map.Entry<String, View> entry : views.entrySet()) {
			ViewUtils.getNamespace(entry.getValue()).setId(entry.getKey());
			// form and box hang under root and every other view under form; for example, "image"
			// gets parent "form".
			String parent = entry.getKey().equals("form") || entry.getKey().equals("box") ? "root" : "form";
			// root is skipped because it has no parent, and the cast holds because both root and
			// form are layouts.
			if (!entry.getKey().equals("root"))
				((ViewGroup) views.get(parent)).addView(entry.getValue());
		}
		return views;
	}

	@Test
	public void run() throws Exception {
		// Without -Dbinding the binding is the empty object, so each "{{name}}" value resolves to
		// null and its attribute is skipped.
		String binding = System.getProperty("binding");
		Map<String, View> views = buildTree(RuntimeEnvironment.getApplication());
		// DataStore.parse gives null for text that is no JSON object, and new DataStore then
		// throws on it, so a malformed sheet stops the run here.
		ComponentContext component = new ComponentContext(views.get("root"),
				new DataStore(DataStore.parse(read(System.getProperty("sheet")))),
				DataStore.parse(binding != null ? read(binding) : "{}"));
		final StringBuilder events = new StringBuilder();
		// Records events in firing order as " name from id", which the final printed line shows.
		component.setEventListener(new ComponentContext.EventListener() {
			@Override
			public void onEvent(String name, View view) {
				events.append(' ').append(name).append(" from ").append(ViewUtils.getNamespace(view).getId());
			}
		});
		AttributeApplier applier = new AttributeApplier(component);
		JsonObject attrs = DataStore.parse(read(System.getProperty("attrs")));
		for (String name : attrs.keySet()) {
			// Each attribute object is bound before it is applied, because only a bound object
			// resolves "{{name}}". Each name in the attrs file must be a key of the tree.
			applier.applyAttributes(views.get(name), attrs.getJsonObject(name).bind(component.getBinding()));
		}
		// The click comes after every attribute has been applied, so it reaches the button's last
		// "onclick" listener; with none set, no event is recorded.
		views.get("button").performClick();
		for (View view : views.values()) {
			System.out.println(describe(view));
		}
		System.out.println("events:" + events);
	}

	private static String describe(View view) {
		// root has no parent, so "-" is printed for it.
		View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
		TextView text = view instanceof TextView ? (TextView) view : null;
		// Only the left padding is printed, which covers padding set by StyleHandler because it
		// sets all four sides alike. Colours print as #AARRGGBB.
		return String.format("%s scope=\"%s\" parent=%s visibility=%d enabled=%b selected=%b focused=%b"
						+ " text=%s color=%s background=%s padding=%d alpha=%s name=%s data=%s",
				ViewUtils.getNamespace(view).getId(), ViewUtils.getScopeName(view),
				parent != null ? ViewUtils.getNamespace(parent).getId() : "-", view.getVisibility(),
				view.isEnabled(), view.isSelected(), view.isFocused(), text != null ? "\"" + text.getText() + "\"" : "-",
				text != null ? String.format("#%08X", text.getCurrentTextColor()) : "-",
				describe(view.getBackground()), view.getPaddingLeft(), view.getAlpha(), ViewUtils.getName(view),
				ViewUtils.getData(view));
	}

	private static String describe(Drawable drawable) {
		if (drawable instanceof ColorDrawable)
			return String.format("#%08X", ((ColorDrawable) drawable).getColor());
		// A state background prints the drawable for the view's current state, for example the
		// plain colour while the view is not pressed.
		if (drawable instanceof StateListDrawable)
			return "states(now " + describe(drawable.getCurrent()) + ")";
		return drawable != null ? drawable.getClass().getSimpleName() : "none";
	}

	private static String read(String file) throws Exception {
		// Reads the whole file as UTF-8; a missing file throws and fails the run.
		return new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
	}
}
