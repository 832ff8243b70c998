/*
 * Base for chat pagers. It reads message numbers and the unread count from the presenter and keeps
 * a mutable set of selected ids that reset clears. When a badge update arrives, it forwards items
 * from its sorted cache to the current state.
 */
package app.chatlist;

import app.chat5.ChatMessageContainer;
import chat.state.ChatState;
import com.daltador.alive.models.IChatItem;

import java.util.HashSet;

abstract public class ChatPagerBase implements CountListener
{
	private ChatState listener;

	private HashSet selectedIds = new HashSet<>();

	private final ChatItemCache itemCache = new ChatItemCache(new ChatItemDiffCallback(this));

	private final ConversationPresenter chat;

	ChatPagerBase(ConversationPresenter chat)
	{
		this.chat = chat;
	}

	@Override
	public void onBadgeAdded(int count)
    {

    }

	@Override
	public void onBadgeRemoved(int count)
    {

    }

    @Override
	public void onBadgeUpdated(int count)
    {
		// The count is used as a position in the sorted cache, so it must lie within the cache's
		// size.
		final IChatItem item = itemCache.getItem(count);
		if (listener != null)
		{
			listener.addItem(item);
		}
    }

	HashSet getSelectedIds()
	{
		return selectedIds;
	}

	public int getUnreadCount()
	{
		return chat.getStatus();
	}

	public int getLastNumber()
	{
		return chat.getCount();
	}

	public int getFirstUnreadNumber()
	{
		// Uses the presenter's last message and falls back to 1 when there is none;
		// getLatestNumber does the same with the first message.
		ChatMessageContainer item = chat.getLastMessage();
		return item != null ? item.getMessageNumber() : 1;
	}

	public int getLatestNumber()
	{
		ChatMessageContainer item = chat.getFirstMessage();
		return item != null ? item.getMessageNumber() : 1;
	}

	public void reset()
	{
		selectedIds.clear();
	}
}
