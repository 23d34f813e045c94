/*
 * Applies a JSON attribute object to an Android view, consuming structural keys directly and
 * expanding class, id, tagName and style references into attributes looked up in the view's scope
 * in the DataStore. Each referenced node's attributes are applied recursively through
 * applyAttributes, and its per-index attributes are applied through IndexIterator. The keys that
 * remain, with any expanded objects merged in, then pass through a fixed chain of handlers. Each
 * handler receives what the previous one left. The object that survives all handlers, or null, is
 * returned.
 */
package com.dorrobex.dom.attribute;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dorrobex.dom.ComponentContext;
import com.dorrobex.dom.JsonObject;
import com.dorrobex.dom.util.ViewTraversal;
import com.dorrobex.dom.data.DataNode;
import com.dorrobex.dom.data.DataStore;
import com.dorrobex.dom.data.StringUtils;
import com.dorrobex.dom.data.index.IndexIterator;
import com.dorrobex.dom.data.index.IndexedAttributes;
import com.dorrobex.dom.view.ViewNamespace;
import com.dorrobex.dom.view.ViewUtils;
import com.dorrobex.dom.view.widget.form.ElementContainer;
import com.dorrobex.dom.view.widget.form.ValueView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class AttributeApplier extends BaseHandler {
	/**
	 * Handlers run in the order initHandlers adds them, and each gets only the attributes left by
	 * the one before, so reordering the list changes which handler sees which keys.
	 */
	private List<BaseHandler> handlers;

	public AttributeApplier(ComponentContext context) {
		super(context);
		dataStore = context.getDataStore();
		initHandlers();
	}

	/**
	 * Accepts a JsonObject, or a string that DataStore.parse turns into one; any other type, or a
	 * string that parses to null, yields null. The object is bound to this handler's binding
	 * before its keys are applied, and the result is whatever applyAttributes leaves of it.
	 */
	private Object applyObject(View root, Object value) {
		if (value == null)
			return null;
		JsonObject object = null;
		if (value instanceof JsonObject) {
			object = (JsonObject) value;
		} else if (value instanceof String) {
			object = DataStore.parse(value.toString());
		}
		if (object != null) {
			object.bind(getBinding());
			return applyAttributes(root, object);
		}
		return null;
	}

	/**
	 * Finds the node stored under this tag in the view's scope, applies its shared attributes,
	 * then its per-index attributes; with no node the result is null and applyEach returns at
	 * once.
	 */
	private Object applyStored(View root, String key) {
		String ns = ViewUtils.getScopeName(root);
		DataNode dataNode = dataStore.findByTag(ns, key);
		JsonObject attributes = dataNode != null ? dataNode.getAttributes() : null;
		attributes = attributes != null ? applyAttributes(root, attributes) : null;
		applyEach(root, dataNode);
		return attributes;
	}

	/**
	 * Keys in the switch, and keys with the data- or scope prefix, are consumed here and return
	 * null or the attributes resolved from stored nodes. Any other key passes its raw value back
	 * so the caller keeps it for the handlers: {"width": 10} yields 10, while {"text": {"a": 1}}
	 * yields "[object]".
	 */
	private Object applyAttribute(View root, String key, JsonObject attributes) {
		switch (key) {
			case "class":
				return resolveProperty(root, attributes.getString("class"));// style class
			case "style":
				return applyObject(root, attributes.get("style"));
			case "tapmode":
				applyTapMode(root, attributes);
				return null;
			case "id":
				return resolveScopeValue(root, attributes.getString("id"));
			case "name":
				return applyName(root, attributes);
			case "tagName":
				return applyStored(root, attributes.getString("tagName"));
			case "disabled":
				applyDisabled(root, attributes);
				return null;
			case "hidden":
				applyHidden(root, attributes);
				return null;
			case "enabled":
				applyEnabled(root, attributes);
				return null;
			case "parent":
				moveToParent(root, attributes);
				return null;
		}
		// Prefix checks come after the switch, so an exact key such as "style" never reaches them.
		if (key.startsWith("data-")) {
			setDataAttribute(root, key, attributes);
			return null;
		}
		if (key.startsWith("scope")) {
			setScope(root, key, attributes);
			return null;
		}
		Object value = attributes.get(key);
		if (value instanceof JsonObject) {
			// an object given as text is shown as a placeholder
			if ("text".equals(key)) {
				return "[object]";
			}
		}
		return value;
	}

	private void detachFromParent(View root) {
		ViewParent parent = root.getParent();
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(root);
		}
	}

	private void applyIndexed(View root, int index, JsonObject attributes) {
		if (attributes != null) {
			IndexedAttributes.apply(root, index, attributes);
		}
	}

	/**
	 * IndexIterator chooses which indexes are visited; for each one the node's attributes at that
	 * index are applied, and indexes without attributes are skipped by applyIndexed.
	 */
	private void applyEach(final View root, final DataNode node) {
		if (node == null)
			return;
		IndexIterator.iterate(new IndexIterator.IndexCallback() {
			@Override
			public void onIndex(int index) {
				JsonObject attributes = node.getAttributesAt(index);
				applyIndexed(root, index, attributes);
			}
		});
	}

	/**
	 * An index below zero appends the view; otherwise it is inserted at that position. An id the
	 * registry cannot resolve to a ViewGroup throws, and the view stays detached because
	 * moveToParent removed it first.
	 */
	private void attachToParent(View view, String parent, int index) {
		ViewGroup parentView = context.getViewRegistry().findView(parent, ViewGroup.class);
		if (parentView == null)
			throw new RuntimeException("Can not find view parent with id " + parent + " for view " + view);
		if (index >= 0) {
			parentView.addView(view, index);
		} else {
			parentView.addView(view);
		}

	}

	private void setEnabledRecursive(final View view, final boolean enabled) {
		ViewTraversal.traverse(view, new ViewTraversal.ViewVisitor<View>(View.class) {
			@Override
			public void visit(View item) {
				item.setEnabled(enabled);
			}
		});
	}

	/**
	 * For a ValueView the matching node's value attributes are applied first. The shared
	 * attributes are applied next and merged into that result, or used alone when there were no
	 * value attributes. Per-index attributes follow.
	 */
	private Object resolveProperty(View view, String value) {
		if (TextUtils.isEmpty(value))
			return null;
		String[] classes = StringUtils.splitWords(value);
		String ns = ViewUtils.getScopeName(view);
		DataNode dataNode = dataStore.findByClasses(ns, classes);
		JsonObject styleAttributes = view instanceof ValueView ?
			 (dataNode != null ? dataNode.getValueAttributes() : null) : null;
		styleAttributes = styleAttributes != null ? applyAttributes(view, styleAttributes) : null;

		JsonObject attributes = dataNode != null ? dataNode.getAttributes() : null;
		if (attributes != null) {
			JsonObject renderAttributes = applyAttributes(view, attributes);
			if (styleAttributes != null && renderAttributes != null) {
				styleAttributes.merge(renderAttributes);
			} else if (styleAttributes == null) {
				styleAttributes = renderAttributes;
			}
		}
		applyEach(view, dataNode);
		return styleAttributes;
	}

	/**
	 * The view is always removed from its current parent first, so a null parent or "$remove"
	 * leaves it detached. With {"parent":"list","index":2} it goes to position 2 of the view
	 * registered as list; without index it is appended.
	 */
	private void moveToParent(View view, JsonObject attributes) {
		detachFromParent(view);
		String parent = attributes.getString("parent");
		if (parent != null) {
			if ("$remove".equals(parent))
				return;
			int index = attributes.getInt("index", -1);
			attachToParent(view, parent, index);


			// The same elements object goes to ViewUtils and, for an ElementContainer, to the view
			// itself.
			JsonObject elements = attributes.getJsonObject("elements");
			ViewUtils.setElements(view, elements);
			if (view instanceof ElementContainer) {
				((ElementContainer) view).setElements(elements);
			}
		}
	}

	private void setDataAttribute(View view, String key, JsonObject attributes) {
		// The prefix is stripped, so "data-user" stores the value under "user".
		ViewUtils.setData(view, key.substring("data-".length()), attributes.get(key));
	}

	private Object applyName(View view, JsonObject attributes) {
		String name = attributes.getString("name");
		if (name != null) {
			ViewUtils.setName(view, name);
		}
		return name;
	}

	/**
	 * The id is written into the view's namespace before the lookup, and the lookup uses that
	 * namespace's name, so the node is searched in the view's own scope.
	 */
	private Object resolveScopeValue(View view, String value) {
		ViewNamespace ns = ViewUtils.getNamespace(view);
		ns.setId(value);
		DataNode dataNode = dataStore.findById(ns.getName(), value);
		JsonObject attributes = dataNode != null ? dataNode.getAttributes() : null;
		attributes = attributes != null ? applyAttributes(view, attributes) : null;
		applyEach(view, dataNode);
		return attributes;
	}

	private void setScope(View view, String key, JsonObject attributes) {
		ViewUtils.setScope(view, attributes.getString(key));
	}

	/**
	 * Set from the context in the constructor and shared by the class, id, tagName and tapmode
	 * lookups.
	 */
	private DataStore dataStore;

	private void initHandlers() {
		handlers = new ArrayList<>();
		handlers.add(new ClassHandler(context));
		handlers.add(new EventHandler(context));
		handlers.add(new KeyHandler(context));
		handlers.add(new FocusHandler(context));
		handlers.add(new StyleHandler(context));
		handlers.add(new DataHandler(context));
		handlers.add(new ImageHandler(context));
		handlers.add(new HtmlHandler(context));
	}

	private void applyEnabled(View view, JsonObject attributes) {
		Boolean value = attributes.getBoolean("enabled");
		if (value != null) {
			setEnabledRecursive(view, value);
		}
	}

	/**
	 * The value is negated, so {"disabled": true} disables the view and everything the traversal
	 * visits; a null from getBoolean changes nothing.
	 */
	private void applyDisabled(View view, JsonObject attributes) {
		Boolean value = attributes.getBoolean("disabled");
		if (value != null) {
			setEnabledRecursive(view, !value);
		}
	}

	private void applyHidden(View view, JsonObject attributes) {
		Boolean value = attributes.getBoolean("hidden");
		if (value != null) {
			// INVISIBLE keeps the view's layout space; hidden false restores VISIBLE.
			view.setVisibility(value ? View.INVISIBLE : View.VISIBLE);
		}
	}

	/**
	 * The classes named by "tapmode" are looked up in the view's scope, and the view takes their
	 * stored attributes while it is pressed.
	 */
	private void applyTapMode(View view, JsonObject attributes) {
		String value = attributes.getString("tapmode");
		if (TextUtils.isEmpty(value))
			return;
		DataNode dataNode = dataStore.findByClasses(ViewUtils.getScopeName(view), StringUtils.splitWords(value));
		if (dataNode != null) {
			applyIndexed(view, IndexIterator.PRESSED, dataNode.getAttributes());
		}
	}

	/**
	 * Empty input yields null. Otherwise each key is resolved by applyAttribute and collected, and
	 * the collection goes through the handler chain. The result is null when nothing remains.
	 */
	@Override
	public final JsonObject applyAttributes(View view, JsonObject attributes) {
		if (attributes.isEmpty())
			return null;
		Set<String> keys = attributes.keySet();
		if (keys.contains("parent")) {
			// a parent change is applied on its own
			applyAttribute(view, "parent", attributes);
			return null;
		}
		JsonObject processed = attributes.newObject();
		for (String key : keys) {
			Object value = applyAttribute(view, key, attributes);
			// Null results mean the key was consumed. Objects from class, id, tagName or style are
			// merged so their keys join the set, not nested under the original key.
			if (value == null) continue;
			if (value instanceof JsonObject) {
				processed.merge((JsonObject) value);
			} else {
				processed.put(key, value);
			}
		}
		if (processed.isEmpty())
			return null;
		for (BaseHandler handler : handlers) {
			// Once a handler returns null, the remaining handlers are skipped and null is
			// returned.
			if (processed == null || processed.isEmpty())
				continue;
			processed = handler.applyAttributes(view, processed);
			if (processed != null && processed.isEmpty()) return null;
		}
		return processed;
	}
}
