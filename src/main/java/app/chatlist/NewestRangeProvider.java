/*
 * Computes the range of message numbers after the chat's first loaded message, up to its status.
 */
package app.chatlist;

import app.chat5.ChatMessageContainer;
import app.chat5.ChatState;
import com.daltador.alive.help_classes.Quota;

class NewestRangeProvider extends PagedMessageList
{
	NewestRangeProvider(GameConversation chat, ChatPager store)
	{
		super(chat, store);
	}

	@Override
	Quota getPageRange()
	{
		ChatState model = getContext();

		int newest = model.getStatus();
		if(newest == 0)
		{
			newest = 1;
		}

		ChatMessageContainer latest = model.getFirstMessage();

		// Example: first message 40 and status 45 give 41..45, and equal numbers give that single
		// number. A first message above the status gives EMPTY, and with no message the range
		// starts at the chat count.
		return latest != null
				? (latest.getMessageNumber() < newest ? new Quota(latest.getMessageNumber() + 1, newest)
				: (latest.getMessageNumber() == newest
				? new Quota(latest.getMessageNumber(), newest)
				: Quota.EMPTY)) : new Quota(model.getCount(), newest);
	}
}
