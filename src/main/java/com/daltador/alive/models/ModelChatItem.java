/*
 * Base for chat list rows. It keeps the owning ChatHost, passes that host's account session to
 * BaseServiceHolder, and turns the subclass's cell layout into an adapter view type.
 */
package com.daltador.alive.models;

import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import app.chat5.ChatHost;
import app.content.ChatCellLayouts;

public abstract class ModelChatItem extends BaseServiceHolder implements IChatItem
{
	private final static long NO_ID = -1L;
	
	private long _entryId = NO_ID;
	private final ChatHost _chatController;
	
	ModelChatItem(final ChatHost chatController)
	{
		super(chatController.getAccountSession());
		_chatController = chatController;
	}
	
	public ChatHost getChat()
	{
		return _chatController;
	}

	@Override
	public long getEntryId()
	{
		// Asks the chat for the item time once and caches it. NO_ID (-1) means not yet fetched, so
		// a chat that returns -1 is asked again on every call.
		long id = _entryId;
		if(id == NO_ID)
		{
			id = getChat().getItemTime(this);
			_entryId = id;
		}
		return id;
	}

	@Override
	public int getViewType()
	{
		final ChatCellLayouts.ChatCellLayout item = getChatCellLayoutId();
		// The view type is the enum ordinal, so reordering ChatCellLayout changes every view type
		// number.
		return item.ordinal();
	}
	
	public boolean isSupportText()
	{
		return false;
	}
	
	@Override
	public boolean isSupportTranslation()
	{
		return false;
	}
	
	@Override
	public boolean isSystemStyleMessage()
	{
		return false;
	} 
}
