/*
 * Copies a chat item's composite id, message number and raw date at construction and exposes them
 * as ItemInfo, so getItemId returns the composite id, not getId.
 */
package com.daltador.alive.models;

import chat.message.ItemInfo;

public class LastSeenItem implements ItemInfo
{
	private int _id;
	private String _rawTime;
	private int _number;

	public LastSeenItem(final IChatItem message)
	{
		_id = message.getCompositeId();
		_number = message.getMessageNumber();
		_rawTime = message.getRawDate();
	}

	@Override
	public int getItemId()
	{
		return _id;
	}

	@Override
	public int getItemNumber()
	{
		return _number;
	}

	@Override
	public String getRawItemTime()
	{
		return _rawTime;
	}
}
