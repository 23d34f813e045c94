/*
 * Exercises AttributeApplier on a view tree from ApplierExample, inside a ComponentContext whose
 * style sheet is SHEET and whose data holds user = Ada. Each test sends attribute JSON through
 * apply, which binds '{{user}}' placeholders to that data before the applier sees them. The test
 * then checks view properties or the JsonObject the applier hands back. A listener records each
 * fired event as 'name id' so click handlers can be checked. setUp rebuilds the tree, context and
 * applier before every test, so no view state carries over between tests.
 */
package com.dorrobex.dom.attribute;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;
import com.dorrobex.dom.data.DataStore;
import com.dorrobex.dom.view.ViewUtils;
import com.dorrobex.dom.view.widget.form.FormLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AttributeApplierTest {
	/**
	 * Top-level keys are scopes. The tests expect the '' rules outside any scope, and the 'login'
	 * rule for '.big' (padding 2 instead of 8) once an ancestor sets scope login. Selectors used
	 * here are a tag name, '.class', '#id', ':pressed' for the pressed state and '::value' for the
	 * value part of an input view.
	 */
	private static final String SHEET = "{'': {'title': {'color': '#FF0000'}, '.big': {'padding': 8},"
			+ " '.red': {'background': '#FF0000'}, '.red:pressed': {'background': '#00FF00'},"
			+ " '#main': {'alpha': 0.5}, '.field::value': {'value': 'typed'}, '.field': {'color': '#0000FF'},"
			+ " '.hot': {'background': '#FFFF00', 'color': '#00FFFF'},"
			+ " '.quiet::value': {'hint': 'kept'}, '.quiet': {'hidden': false}}, 'login': {'.big': {'padding': 2}}}";

	/**
	 * Views keyed by the names the tests use: root, text, button, image, box, form and input.
	 */
	private Map<String, View> views;
	private ComponentContext component;
	private AttributeApplier applier;
	/**
	 * Filled by the listener in setUp; a click on button with onclick 'go' adds 'go button'.
	 */
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		views = ApplierExample.buildTree(RuntimeEnvironment.getApplication());
		component = new ComponentContext(views.get("root"), new DataStore(DataStore.parse(SHEET)),
				DataStore.parse("{'user': 'Ada'}"));
		component.setEventListener(new ComponentContext.EventListener() {
			@Override
			public void onEvent(String name, View view) {
				events.add(name + " " + ViewUtils.getNamespace(view).getId());
			}
		});
		applier = new AttributeApplier(component);
	}

	private JsonObject apply(String view, String attributes) {
		// Returns what the applier did not handle, or null when every key was taken, as
		// chainReturnsTheRestAndEndsWhenNothingIsLeft checks.
		return applier.applyAttributes(views.get(view), DataStore.parse(attributes).bind(component.getBinding()));
	}

	private TextView text() {
		return (TextView) views.get("text");
	}

	private static int background(View view) {
		// getCurrent gives the drawable for the view's present state, so after setPressed the
		// ':pressed' or tapmode colour is read; the cast expects a colour fill.
		return ((ColorDrawable) view.getBackground().getCurrent()).getColor();
	}

	@Test
	public void storedAttributes() {
		// Tag 'title' and class 'big' pick the '' scope rules: red text and padding 8.
		apply("text", "{'tagName': 'title', 'class': 'big'}");
		assertEquals(0xFFFF0000, text().getCurrentTextColor());
		assertEquals(8, text().getPaddingLeft());
		apply("button", "{'id': 'main'}");
		assertEquals(0.5f, views.get("button").getAlpha(), 0f);
		// An inline style object is applied like a sheet rule; its text was already bound to Ada
		// by apply.
		apply("text", "{'style': {'text': '{{user}}', 'background': '#123456'}}");
		assertEquals("Ada", text().getText().toString());
		assertEquals(0xFF123456, background(text()));
		apply("text", "{'style': '{\"padding\": 3}'}");
		assertEquals(3, text().getPaddingTop());
	}

	@Test
	public void viewState() {
		// Disabling the form is expected to disable the button inside it too.
		apply("form", "{'enabled': false}");
		assertFalse(views.get("form").isEnabled());
		assertFalse(views.get("button").isEnabled());
		// disabled false enables the button again, and hidden true gives INVISIBLE rather than
		// GONE.
		apply("button", "{'disabled': false, 'hidden': true}");
		assertTrue(views.get("button").isEnabled());
		assertEquals(View.INVISIBLE, views.get("button").getVisibility());
	}

	@Test
	public void reparenting() {
		// Index 0 inserts at the front, so the button added second pushes the image to index 1.
		apply("image", "{'parent': 'box', 'index': 0}");
		apply("button", "{'parent': 'box', 'index': 0}");
		LinearLayout box = (LinearLayout) views.get("box");
		assertSame(views.get("button"), box.getChildAt(0));
		assertSame(views.get("image"), box.getChildAt(1));
		// Without an index the form is appended after both, at 2, and its elements map is stored
		// on the FormLayout.
		apply("form", "{'parent': 'box', 'elements': {'user': 'text'}}");
		assertSame(views.get("form"), box.getChildAt(2));
		assertEquals("text", ((FormLayout) views.get("form")).getElements().getString("user"));
		apply("image", "{'parent': '$remove'}");
		assertNull(views.get("image").getParent());
	}

	@Test
	public void namingAndData() {
		// A 'data-' key stores its bound value under the rest of the name in the view's data.
		apply("text", "{'name': 'greeting', 'data-user': '{{user}}'}");
		assertEquals("greeting", ViewUtils.getName(text()));
		assertEquals("Ada", ViewUtils.getData(text()).get("user"));
		// A scope set on the form reaches the text inside it but not box, whose scope name stays
		// empty.
		apply("form", "{'scope': 'login'}");
		assertEquals("login", ViewUtils.getScopeName(text()));
		// Inside the login scope class big resolves to the login rule, padding 2.
		apply("text", "{'class': 'big'}");
		assertEquals(2, text().getPaddingLeft());
		assertEquals("", ViewUtils.getScopeName(views.get("box")));
	}

	@Test
	public void handlerChain() throws Exception {
		// A real 2x2 PNG on disk lets the 'src' handler load an image from a file path.
		File png = File.createTempFile("src", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Seven keys in one call check that each is applied when they come together.
		apply("button", "{'selected': true, 'onclick': 'go', 'focus': true, 'color': '#00FF00', 'fontSize': 20,"
				+ " 'alpha': 0.25, 'text': 'Go'}");
		View button = views.get("button");
		assertTrue(button.isSelected());
		assertTrue(button.isFocused());
		assertEquals(0xFF00FF00, ((TextView) button).getCurrentTextColor());
		assertEquals(0.25f, button.getAlpha(), 0f);
		assertEquals("Go", ((TextView) button).getText().toString());
		// The onclick value becomes an event named 'go' from the view with id button.
		button.performClick();
		assertEquals("[go button]", events.toString());
		apply("image", "{'src': '" + png.getPath() + "'}");
		assertNotNull(((ImageView) views.get("image")).getDrawable());
		// Markup is rendered, so the text holds no tags.
		apply("text", "{'html': '<b>bold</b> text'}");
		assertEquals("bold text", text().getText().toString());
	}

	@Test
	public void indexedAttributesAndTapMode() {
		View button = views.get("button");
		// Class red gives a background that follows state; pressing switches to the ':pressed'
		// colour without applying again.
		apply("button", "{'class': 'red'}");
		assertEquals(0xFFFF0000, background(button));
		button.setPressed(true);
		assertEquals(0xFF00FF00, background(button));
		apply("text", "{'color': '#000000'}");
		// tapmode 'hot' applies .hot only while pressed, so the black set just before shows until
		// setPressed.
		apply("text", "{'tapmode': 'hot'}");
		assertEquals(0xFF000000, text().getCurrentTextColor());
		text().setPressed(true);
		assertEquals(0xFF00FFFF, text().getCurrentTextColor());
		assertEquals(0xFFFFFF00, background(text()));
	}

	@Test
	public void parentIgnoresOtherKeysAndMissingParentThrows() {
		// With 'parent' present the view is moved and the other keys of that call are not applied,
		// so the text stays empty.
		apply("text", "{'parent': 'box', 'text': 'ignored'}");
		assertSame(views.get("box"), text().getParent());
		assertEquals("", text().getText().toString());
		try {
			// No view is named 'nowhere': the call throws, and the text is expected to be left
			// detached from box with no parent.
			apply("text", "{'parent': 'nowhere'}");
			fail();
		} catch (RuntimeException expected) {
			assertNull(text().getParent());
		}
	}

	@Test
	public void styleTextThatIsNoObjectGivesNothing() {
		// Style text that parses to an array, or is not JSON, yields null and applies nothing, so
		// padding stays 0.
		assertNull(apply("text", "{'style': '[1]'}"));
		assertNull(apply("text", "{'style': 'padding: 3'}"));
		assertEquals(0, text().getPaddingLeft());
	}

	@Test
	public void classOnValueViewMergesItsValueAttributes() {
		// On an input, '.field::value' adds value 'typed' next to the '.field' colour blue.
		apply("input", "{'class': 'field'}");
		TextView input = (TextView) views.get("input");
		assertEquals("typed", input.getText().toString());
		assertEquals(0xFF0000FF, input.getCurrentTextColor());
		// The same class on a plain text view leaves the '::value' rule out.
		apply("text", "{'class': 'field'}");
		assertEquals("", text().getText().toString());
		// The merged '.quiet::value' hint is not handled and comes back in the returned rest.
		assertEquals("kept", apply("input", "{'class': 'quiet'}").getString("hint"));
	}

	@Test
	public void chainReturnsTheRestAndEndsWhenNothingIsLeft() {
		assertNull(apply("text", "{'text': 'a', 'padding': 1}"));
		// The handled text is dropped and only the unknown key comes back.
		JsonObject rest = apply("text", "{'text': 'b', 'unknown': 1}");
		assertEquals(1, rest.getInt("unknown", 0));
		assertEquals(1, rest.keySet().size());
		// A 'layout' object is applied as further attributes, alongside class big, and nothing is
		// left over.
		assertNull(apply("text", "{'class': 'big', 'layout': {'alpha': 0.5}}"));
		assertEquals(8, text().getPaddingLeft());
		assertEquals(0.5f, text().getAlpha(), 0f);
	}
}
