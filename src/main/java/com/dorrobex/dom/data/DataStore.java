package com.dorrobex.dom.data;

import com.dorrobex.dom.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The stored attributes of a style sheet, { scopeName: { selector: attributes } }, where a
 * selector is "tag", ".class" or "#id", optionally ending in a state (":pressed", ":focused",
 * ":selected", ":disabled") or in "::value". Views outside every scope are in scope "".
 */
public class DataStore {
	private final Map<String, DataNode> nodes = new HashMap<>();

	public DataStore(JsonObject sheet) {
		for (String scope : sheet.keySet()) {
			JsonObject selectors = sheet.getJsonObject(scope);
			for (String selector : selectors.keySet()) {
				int colon = selector.indexOf(':');
				String base = colon < 0 ? selector : selector.substring(0, colon);
				String part = colon < 0 ? null : selector.substring(colon).replace(":", "");
				String key = scope + " " + base;
				if (!nodes.containsKey(key))
					nodes.put(key, new DataNode());
				nodes.get(key).merge(part, selectors.getJsonObject(selector));
			}
		}
	}

	/** The object the text holds, or null for text that is no JSON object. */
	public static JsonObject parse(String text) {
		try {
			return toJsonObject(new JSONObject(text));
		} catch (JSONException e) {
			return null;
		}
	}

	private static JsonObject toJsonObject(JSONObject json) throws JSONException {
		JsonObject object = new JsonObject();
		for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
			String key = keys.next();
			Object value = json.get(key);
			object.put(key, value instanceof JSONObject ? toJsonObject((JSONObject) value) : value);
		}
		return object;
	}

	public DataNode findByTag(String ns, String tag) {
		return nodes.get(ns + " " + tag);
	}

	public DataNode findById(String ns, String id) {
		return nodes.get(ns + " #" + id);
	}

	/** The nodes of each class merged in order, later classes winning; null when none is stored. */
	public DataNode findByClasses(String ns, String[] classes) {
		DataNode merged = null;
		for (String name : classes) {
			DataNode node = nodes.get(ns + " ." + name);
			if (node != null) {
				if (merged == null)
					merged = new DataNode();
				merged.merge(node);
			}
		}
		return merged;
	}
}
