/*
 * Name-keyed map of EntryVideo values parsed from a JSON object, using "def" as the default key;
 * getDefault falls back to EntryVideo.EMPTY rather than null.
 */
package com.daltador.chat.entities;

import org.json.JSONObject;

public class EntriesVideo extends EntriesMap<EntryVideo>
{
	public EntriesVideo()
	{
		super();
	}

	@Override
	protected String getDefaultKey()
	{
		return "def";
	}

	public EntriesVideo(JSONObject jVideos)
	{
		super(jVideos);
	}

	@Override
	protected EntryVideo createEntry(JSONObject object)
	{
		return EntryVideo.newInstance(object);
	}

	@Override
	protected EntryVideo creteDefault()
	{
		return EntryVideo.EMPTY;
	}
}
