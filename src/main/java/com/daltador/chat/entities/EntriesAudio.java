/*
 * Name-keyed map of EntryAudio values parsed from a JSON object, using "def" as the default key;
 * getDefault falls back to the shared EntryAudio.EMPTY rather than null.
 */
package com.daltador.chat.entities;

import org.json.JSONObject;

public class EntriesAudio extends EntriesMap<EntryAudio>
{
	public EntriesAudio() {
		super();
	}

	@Override
	protected String getDefaultKey()
	{
		return "def";
	}

	public EntriesAudio(JSONObject object) {
		super(object);
	}

	/**
	 * EntryAudio.newInstance never returns null, so EntriesMap.newEntry keeps every key it is
	 * handed.
	 */
	@Override
	protected EntryAudio createEntry(JSONObject object) {
		return EntryAudio.newInstance(object);
	}

	@Override
	protected EntryAudio creteDefault() {
		return EntryAudio.EMPTY;
	}
}
