/*
 * Builds view items from a loaded bundle with the same filtering, call and aggregator grouping,
 * and date lines as NewerMessagesBuilder. It also records each new highest message number that
 * storeBoundary accepts. Its ranges start up to 30 numbers below a boundary and never below the
 * store's last number. The boundary is either the unread count or the number of the presenter's
 * last message.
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

public class OlderMessagesBuilder extends MessagePageLoader
{
	OlderMessagesBuilder(CallConversation memo, ChatPagerBase store)
	{
		super(memo, store);
	}

	/**
	 * Example: boundary 100 with last number 20 gives 70..100. Boundary 10 with last 0 gives -20,
	 * reset to 1, so 1..10. Boundary 5 with last 12 gives min 12 and max raised to 12, a
	 * single-number range.
	 */
	private Quota rangeAround(int rangeBoundary)
	{
		ChatPagerBase store = getStore();

		final int HALF_PAGE = 30;

		// attempt to load HALF_PAGE before the boundary, but never less than the last number
		int min = rangeBoundary - HALF_PAGE;
		if(min < 0)
		{
			min = 1;
		}

		final int last = store.getLastNumber();
		min = last < min ? min : last;

		int max = rangeBoundary < min ? min : rangeBoundary;

		return new Quota(min, max);
	}

	private Quota unreadRange()
	{
		return rangeAround(getStore()
		        .getUnreadCount());
	}

	@Override
	protected ChatState buildItems(List bundle)
	{
		ChatState build = new ChatState();

		MessageViewBuilder.LatestHolder latest = new MessageViewBuilder.LatestHolder();

		ConversationPresenter chat = this.getContext();
		ChatMessageContainer oldest = chat.getFirstMessage();
		// Starts from the number of the chat's first message, or 1, so only numbers above it are
		// recorded.
		int latestNumber = oldest != null ? oldest.getMessageNumber() : 1;

        ModelMessageCall callItem = null;
        ModelAggregator fileItem = null;

		int markedFailed = 0;
		for(Object object : bundle)
		{
			ChatMessageContainer message = (ChatMessageContainer) object;

			if(!chat.containsUser(message.getUserUID()))
			{
				continue;
			}

            // Only messages that storeBoundary accepts and that raise the running maximum are
            // recorded, so each id added to the state is larger than the one before.
            if(this.storeBoundary(message))
            {
                // get the highest number that we've seen
                if(message.getMessageNumber() > latestNumber)
                {
                    latestNumber = message.getMessageNumber();

                    build.addMessageId(message.getMessageNumber());
                }
            }

			chat.isOwnMessage(message);

			if(chat.isHighlighted(message))
				continue;

			if(MessageViewBuilder.isDeleted(message) && !collectLatest(message, latest))
				continue;

			if(MessageViewBuilder.isSystem(message))
				continue;

			if(MessageViewBuilder.isHidden(message))
				continue;

			if(message.isIncoming())
			{
				chat.scrollToPosition(message.getMessageId());
			}

			if(message.getMessage().getHidden() == 1)
				continue;

			ModelChatItem item;
			boolean createDate = !this.isDuplicateDate(message);

			if(createDate)
			{
				fileItem = null;
                callItem = null;
			}

			// Calls merge while aggregate accepts them, retry or read-receipt messages share one
			// aggregator, and any other message ends both runs.
			if(!message.needsRetry() && !message.hasReadReceipt())
			{
				if((message.getType() & MessageFlags.CALL) == MessageFlags.CALL)
				{
					item = ModelMessageBase.createViewModel(message, chat);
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
					item = ModelMessageBase.createViewModel(message, chat);
					markedFailed = markFailedAsDeleted(item, markedFailed);
					fileItem = null;
                    callItem = null;
				}
			}
			else
			{
				if(fileItem == null)
				{
					item = fileItem = ModelMessageBase.createViewModelAggregator(chat, -100);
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
				if(createDate)
				{
					build.addItem(new ModelDateLine(chat, message));
				}
				build.addItem(item);
			}
		}

		// The collected deleted message goes last, after all grouped items.
		if(latest.hasItem())
		{
			ChatMessageContainer item = latest.getItem();

			ModelMessageBase view = ModelMessageBase.createViewModel(item, chat);
			markFailedAsDeleted(view, markedFailed);
			build.addItem(view);
		}

		return build;
	}

	protected Quota firstUnreadRange()
	{
		return rangeAround(getStore()
		        .getFirstUnreadNumber());
	}

	ChatState loadWithFallback(Quota limit)
	{
		Quota fallback = limit.isExceeded() ? firstUnreadRange() : limit;
		ChatState state = this.buildResult(fallback);

		return state;
	}

	public ChatState loadUnreadRange()
	{
		return buildResult(unreadRange());
	}
}
