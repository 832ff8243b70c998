/*
 * Name-keyed map of EntryImage values parsed from a JSON object, using "def" as the default key;
 * getDefault falls back to EntryImage.EMPTY rather than null.
 */
package com.daltador.chat.entities;

import org.json.JSONObject;

public class EntriesImage extends EntriesMap<EntryImage>
{
	public EntriesImage()
	{
		super();
	}

	public EntriesImage(JSONObject object) {
		super(object);
	}

	@Override
	protected String getDefaultKey()
	{
		return "def";
	}

	@Override
	protected EntryImage createEntry(JSONObject object) {
		return EntryImage.newInstance(object);
	}

	@Override
	protected EntryImage creteDefault() {
		return EntryImage.EMPTY;
	}
}
