/*
 * JsonEntry subtype with no fields of its own, built empty or from a JSONObject.
 */
package com.daltador.alive.common.models.vocabs;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class ImageAsset extends JsonEntry {

	public ImageAsset() {
	}

	public ImageAsset(JSONObject json) {
		super(json);
	}
}
