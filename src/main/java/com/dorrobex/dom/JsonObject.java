package com.dorrobex.dom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An ordered attribute object. Once bound, a string value written "{{name}}" reads as the
 * binding's value for name.
 */
public class JsonObject {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private JsonObject binding;

	public Object get(String key) {
		Object value = values.get(key);
		if (binding != null && value instanceof String) {
			String text = (String) value;
			if (text.startsWith("{{") && text.endsWith("}}")) {
				return binding.get(text.substring(2, text.length() - 2).trim());
			}
		}
		return value;
	}

	public String getString(String key) {
		Object value = get(key);
		return value != null ? value.toString() : null;
	}

	public int getInt(String key, int defaultValue) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).intValue() : defaultValue;
	}

	/** Null when the key is absent. */
	public Boolean getBoolean(String key) {
		Object value = get(key);
		return value != null ? Boolean.valueOf(value.toString()) : null;
	}

	public JsonObject getJsonObject(String key) {
		Object value = get(key);
		return value instanceof JsonObject ? (JsonObject) value : null;
	}

	public JsonObject put(String key, Object value) {
		values.put(key, value);
		return this;
	}

	/** Copies the other object's entries in; they win over entries of the same key. */
	public void merge(JsonObject other) {
		values.putAll(other.values);
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	public Set<String> keySet() {
		return values.keySet();
	}

	/** An empty object with the same binding. */
	public JsonObject newObject() {
		return new JsonObject().bind(binding);
	}

	public JsonObject bind(JsonObject binding) {
		this.binding = binding;
		return this;
	}
}
