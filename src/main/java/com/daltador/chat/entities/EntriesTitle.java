/*
 * Name-keyed map of JTitle entries parsed from a JSON object, using the empty string as the
 * default key.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.models.JTitle;

import org.json.JSONObject;

public class EntriesTitle extends EntriesMap<JTitle>
{

	public EntriesTitle(JSONObject object) {
		super(object);
	}

	/**
	 * There is no creteDefault override, so getDefault returns null when the "" key is missing.
	 */
	@Override
	protected String getDefaultKey() {
		return "";
	}

	@Override
	protected JTitle createEntry(JSONObject object) {
		return new JTitle(object);
	}
}
