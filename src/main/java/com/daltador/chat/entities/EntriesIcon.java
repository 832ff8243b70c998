/*
 * Name-keyed map of EntryIcon values parsed from a JSON object, using "def" as the default key;
 * getDefault falls back to EntryIcon.EMPTY rather than null.
 */
package com.daltador.chat.entities;

import org.json.JSONObject;

public class EntriesIcon extends EntriesMap<EntryIcon>
{
	public EntriesIcon()
	{
		super();
	}

	public EntriesIcon(JSONObject object) {
		super(object);
	}

	@Override
	protected String getDefaultKey()
	{
		return "def";
	}

	@Override
	protected EntryIcon createEntry(JSONObject object) {
		return EntryIcon.newInstance(object);
	}

	@Override
	protected EntryIcon creteDefault() {
		return EntryIcon.EMPTY;
	}
}
