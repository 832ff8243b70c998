/*
 * Turns a loaded message bundle into the view items of a chat state, in bundle order. When the
 * requested range is exceeded, it falls back to a range near the unread count. Messages are
 * filtered first. Runs of call messages merge through aggregate, runs of messages that need a
 * retry or carry a read receipt share one aggregator, and a date line comes before the first item
 * of each new date.
 */
package app.chatlist;

import app.chat5.ChatMessageContainer;
import chat.message.MessageFlags;
import chat.state.ChatState;
import com.daltador.alive.help_classes.Quota;
import com.daltador.alive.models.ModelAggregator;
import com.daltador.alive.models.ModelChatItem;
import com.daltador.alive.models.ModelDateLine;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageCall;

import java.util.List;

public class NewerMessagesBuilder extends MessagePageLoader
{
	NewerMessagesBuilder(CallConversation memo, ChatPagerBase store)
	{
		super(memo, store);
	}

	@Override
	protected ChatState buildItems(List bundle)
	{
		ChatState build = new ChatState();
		MessageViewBuilder.LatestHolder latest = new MessageViewBuilder.LatestHolder();

		ConversationPresenter memo = this.getContext();

        ModelMessageCall callItem = null;
        ModelAggregator fileItem = null;

		int markedFailed = 0;

		for(Object object : bundle)
		{
			ChatMessageContainer message = (ChatMessageContainer) object;

			// Messages from users outside the chat are dropped before storeBoundary, which sees
			// every other message even if it is filtered out afterwards.
			if(!memo.containsUser(message.getUserUID()))
			{
				continue;
			}

			storeBoundary(message);

			memo.isOwnMessage(message);

			if(memo.isHighlighted(message))
				continue;

			// A deleted message goes on only when collectLatest accepts it, and the collected
			// message is appended after the loop.
			if(MessageViewBuilder.isDeleted(message) && !collectLatest(message, latest))
				continue;

			if(MessageViewBuilder.isSystem(message))
				continue;

			if(MessageViewBuilder.isHidden(message))
				continue;

			if(message.isIncoming())
			{
				memo.scrollToPosition(message.getMessageId());
			}
			if(message.getMessage().getHidden() == 1)
				continue;

			ModelChatItem item;
			boolean newDate = !isDuplicateDate(message);

			// A new date resets both aggregators, so the branch below always yields a non-null
			// item and the date line is always emitted with it.
			if(newDate)
			{
				fileItem = null;
                callItem = null;
			}

			if(!message.needsRetry() && !message.hasReadReceipt())
			{
                if((message.getType() & MessageFlags.CALL) == MessageFlags.CALL)
                {
                    item = ModelMessageBase.createViewModel(message, memo);
                    if (callItem == null || !callItem.aggregate((ModelMessageCall) item))
                    {
                        callItem = (ModelMessageCall) item;
                    } else
                    {
                        item = null;
                    }
                    fileItem = null;
                }
                else
                {
					item = ModelMessageBase.createViewModel(message, memo);
					markedFailed = markFailedAsDeleted(item, markedFailed);
					fileItem = null;
                    callItem = null;
				}
			}
			else
			{
				// Only the first message of a run creates the aggregator and adds it to the state;
				// later messages join it and add nothing themselves.
				if(fileItem == null)
				{
					item = fileItem = ModelMessageBase.createViewModelAggregator(memo, -100);
				}
				else
				{
					item = null;
				}

				fileItem.add(message, false);
                callItem = null;
			}

			if(item != null)
			{
				if(newDate)
				{
					build.addItem(new ModelDateLine(memo, message));
				}
				build.addItem(item);
			}
		}

		if(latest.hasItem())
		{
			ChatMessageContainer message = latest.getItem();

			ModelMessageBase item = ModelMessageBase.createViewModel(message, memo);

			// Continues the counter from the loop; the return value is not kept because nothing
			// follows.
			markFailedAsDeleted(item, markedFailed);
			build.addItem(item);
		}

		return build;
	}

	protected Quota latestRange()
	{
		int MAX = 30;
		ChatPagerBase store = getStore();

		int limit = store.getUnreadCount();
		// compare the unread count minus MAX to the last number and pick the larger one
		final int earliestUnread = limit - MAX;
		final int first = store.getLastNumber();
		// Example: unread count 100, last number 50 and latest number 80 give start 70, then 80,
		// so the range is 80..100.
		int start = earliestUnread < first ? first : earliestUnread;
		// never start below the latest number
		final int latest = store.getLatestNumber();
		start = Math.max(latest, start);
		int end = limit;

		return new Quota(start, end);
	}

	ChatState loadWithFallback(Quota limit)
	{
		// An exceeded quota is replaced by latestRange; any other quota is loaded as given.
		Quota fallback = limit.isExceeded() ? latestRange() : limit;
		return this.buildResult(fallback);
	}
}
