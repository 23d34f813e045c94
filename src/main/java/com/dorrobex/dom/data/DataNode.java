package com.dorrobex.dom.data;

import com.dorrobex.dom.JsonObject;
import com.dorrobex.dom.data.index.IndexIterator;

import java.util.Arrays;

/**
 * The stored attributes of one selector: plain ones, value ones ("::value") and one set for each
 * state index (":pressed" and so on).
 */
public class DataNode {
	private JsonObject attributes;
	private JsonObject valueAttributes;
	private final JsonObject[] indexed = new JsonObject[IndexIterator.STATES.length];

	public JsonObject getAttributes() {
		return attributes;
	}

	public JsonObject getValueAttributes() {
		return valueAttributes;
	}

	public JsonObject getAttributesAt(int index) {
		return indexed[index];
	}

	/** Merges the other node's sets into this node's; the other's entries win. */
	void merge(DataNode other) {
		attributes = merge(attributes, other.attributes);
		valueAttributes = merge(valueAttributes, other.valueAttributes);
		for (int i = 0; i < indexed.length; i++) {
			indexed[i] = merge(indexed[i], other.indexed[i]);
		}
	}

	/** Merges the attributes of one selector part: null for plain, "value" or a state's name. */
	void merge(String part, JsonObject added) {
		if (part == null) {
			attributes = merge(attributes, added);
		} else if ("value".equals(part)) {
			valueAttributes = merge(valueAttributes, added);
		} else {
			int index = Arrays.asList(IndexIterator.STATES).indexOf(part);
			if (index >= 0) {
				indexed[index] = merge(indexed[index], added);
			}
		}
	}

	private static JsonObject merge(JsonObject base, JsonObject added) {
		if (added == null)
			return base;
		JsonObject merged = new JsonObject();
		if (base != null)
			merged.merge(base);
		merged.merge(added);
		return merged;
	}
}
