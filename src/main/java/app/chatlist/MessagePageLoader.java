/*
 * Loads a range of chat messages for building view models. It reads the range from the local
 * database, and while the range has gaps it asks the sync engine to sync that range and re-reads
 * it, up to three times. buildResult runs the load and then the subclass's buildItems, and turns
 * any failure into an empty state. Subclasses call markFailedAsDeleted while building to mark old
 * unsent outgoing items as deleted.
 */
package app.chatlist;

import app.chat5.ChatMessageContainer;
import app.chat.sync.SyncEngine;
import app.common.AppDateFormatter;
import app.download3.MediaDownloadManager;
import chat.message.ChatUpdate;
import chat.state.ChatState;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.Quota;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageSingle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class MessagePageLoader extends MessageViewBuilder
{
	MessagePageLoader(CallConversation memo, ChatPagerBase store)
	{
		super(memo, store);
	}

	/**
	 * Checks whether every message number of the range is present in the bundle.
	 */
	static boolean isRangeFilled(List bundle, Quota limit)
	{
		if(bundle.size() == 0)
			return false;

		if(bundle.size() < limit.remaining())
			return false;

		boolean[] loaded = new boolean[limit.remaining() + 1];

		int stillMissing = loaded.length;

		for(Object object : bundle)
		{
			ChatMessageContainer message = (ChatMessageContainer) object;

			if(message.getMessageNumber() >= limit.used && message.getMessageNumber() <= limit.limit)
			{
				int offset = message.getMessageNumber() - limit.used;
			 if(!loaded[offset])
				{
					loaded[offset] = true;
					stillMissing -= 1;
				 }
			}
		}

		return stillMissing == 0;
	}

	private List queryRange(Quota limit)
	{
		return getProfile().getDatabase().getEntryDao().queryMessageRange(getContext()
		        .getChatNumericId(), limit.used, limit.limit);
	}

	protected int markFailedAsDeleted(IChatItem item, int counter)
	{
		try
		{
			MediaDownloadManager manager = getProfile().getDownloadManager();

			if(!item.isIncoming() && item.isPartial())
			{
				if(item.getAssetState() == EAssetState.BROKEN || item.getAssetState() == EAssetState.REPEAT)
				{
					// if the message hasn't been sent within an hour, it is marked as deleted
					long delta = AppDateFormatter.remainingMillis(item.getDate(), 60 * 60 * 1000);

					if(delta <= 0)
					{
						ModelMessageSingle single = (ModelMessageSingle) item;
						single.setDeleted(counter);
						counter += 1;

						manager.cancelTask(single.getRawMessage());
					}
				}

			}
		}
		catch(Exception ex)
		{
			LogHelper.error(ex);
		}

		return counter;
	}

	/**
	 * Loads the messages of the range from the database and syncs the range up to 3 times
	 * while it is not complete.
	 *
	 * @param limit to sync items for.
	 */
	protected List loadMessages(Quota limit)
	{
		List bundle = new ArrayList();

		// An exceeded quota skips both the read and the sync loop, so the result is an empty list.
		if(!limit.isExceeded())
		{
			bundle.addAll(queryRange(limit));
		}

		SyncEngine syncService = getProfile().getSyncEngine();

		// Ids are collected once from the first database read (message ids plus decor ids) and
		// reused on every retry.
		Set ids = null;

		int attempts = 3;
		while(!limit.isExceeded() && attempts > 0)
		{
			if(isRangeFilled(bundle, limit))
				break;

			// The attempt is used up before the try, so a sync that throws still counts toward the
			// three.
			attempts -= 1;

			try
			{
				if(ids == null)
				{
					ids = new HashSet<>();

					for(Object object : bundle)
					{
						ChatMessageContainer message = (ChatMessageContainer) object;
						ids.add(message.getMessageId());

						Set links = message.getDecorIds();
						if(links != null)
						{
							ids.addAll(links);
						}
					}
				}

				ChatUpdate update = new ChatUpdate();
				update.setUserIds(ids);

				update.setStartNumber(limit.used);
				update.setEndNumber(limit.limit + 1);

				update.setChatId(getContext().getChatId());

				if(syncService.syncChat(update))
				{
					bundle = queryRange(limit);
				}
			}
			catch(Exception ex)
			{
				LogHelper.error(ex);
			}
		}

		return bundle;
	}

	abstract ChatState buildItems(List bundle);

	protected final ChatState buildResult(Quota limit)
	{
		ChatState build;

		try
		{
			List bundle = this.loadMessages(limit);
			build = this.buildItems(bundle);
		}
		catch(Exception ex)
		{
			LogHelper.error(ex);
			build = new ChatState();
		}

		return build;
	}
}
