/*
 * Groups removed chat messages into one chat row that takes its date and ids from its newest
 * message. Every add re-sorts the list by date, so the last element is the newest, and most
 * getters read it. A set of message UUIDs records which entries count as changed, and
 * getChangedMessages filters the sorted list by that set. The row always uses the AGGREGATE_REMOVE
 * layout and a one-or-many removal text.
 */
package com.daltador.alive.models;

import android.text.SpannableStringBuilder;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.ImageTextSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.EmojiHolder;
import com.daltador.alive.help_classes.LogHelper;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import app.common.AppDateFormatter;
import app.content.ChatCellLayouts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class ModelAggregator extends ModelChatItem implements IChatItem
{
	/**
	 * UUIDs of messages added as new or merged from another aggregator; as a set, adding the same
	 * UUID twice keeps one entry.
	 */
	private HashSet<String> _changes = new HashSet<String>();
	private final int _aggregatorType;
	private List<ChatMessageContainer> _items;
	private final String _uuid;
	
	public final static int TYPE_REMOVED_MESSAGES = -100;
	
	public enum EPosition
	{
		Start,
		End
	}
	
	ModelAggregator(final ChatHost chatController, final int aggregatorType)
	{
		super(chatController);
		
		_aggregatorType = aggregatorType;
		_items = new ArrayList<>();
		// Random for each instance, so two aggregators over the same messages still report
		// different UUIDs.
		_uuid = "aggregate_" + UUID.randomUUID().toString();
	}

	// internals
	private ChatMessageContainer getLast()
	{
		// Precondition: at least one item. With an empty list the index is -1, ArrayList.get
		// throws IndexOutOfBoundsException, and every getter built on this passes it up except
		// getMessageInfo.
		return _items.get(getItemCount() - 1);
	}
	
	private CharSequence prepareText(final CharSequence text)
	{
		final SpannableStringBuilder b = new SpannableStringBuilder(text);
		TextFormatter.applySpans(b, ImageTextSpanCreator.imageTagPattern, new ImageTextSpanCreator(ContextHelper.getResources().getDimensionPixelSize(R.dimen.text_14), EmojiHolder.INSTANCE));
		return b;
	}	
	
	private void resetData()
	{
		// Ascending by date, so the newest message ends up last; Collections.sort is stable, so
		// messages with equal dates keep their insertion order.
		Collections.sort(_items, (lhs, rhs) -> lhs.getDate().compareTo(rhs.getDate()));
	}
	
	public void add(final ChatMessageContainer message)
	{
		add(message, true);
	}
	public void add(final ModelAggregator aggregatorModel)
	{
		// Every merged message is marked changed, whatever its state was in the source aggregator;
		// the source itself is only read.
		for(ChatMessageContainer i : aggregatorModel._items)
		{
			_changes.add(i.getUuid());
			_items.add(i);
		}
		resetData();
	}

	@Override
	public boolean containsId(final int id)
	{
		return false;
	}
	@Override
	public EAssetState getAssetState()
	{
		return EAssetState.NONE;
	}
	public List<ChatMessageContainer> getChangedMessages()
	{
		final List<ChatMessageContainer> items = new ArrayList<>();
		
		for(ChatMessageContainer i : _items)
		{
			// The result follows the sorted item order, not the order in which changes were
			// recorded.
			if(_changes.contains(i.getUuid()))
			{
				items.add(i);
			}
		}
		return items;
	}
	@Override
	public ChatCellLayouts.ChatCellLayout getChatCellLayoutId()
	{
		return ChatCellLayouts.ChatCellLayout.AGGREGATE_REMOVE;
	}
	@Override
	public int getCompositeId()
	{
		return getLast().getMaxMessageId();
	}
	@Override
	public Date getDate()
	{
		return getLast().getDate();
	}
	@Override
	public int getId()
	{
		return getLast().getId();
	}
	public int getItemCount()
	{
		return _items.size();
	}

	@Override
	public int getMessageId()
	{
		return getLast().getMessageId();
	}

	public String getMessageInfo()
	{
		// Any failure, including the exception getLast throws on an empty aggregator, is logged
		// and gives an empty info string.
		try
		{
			return AppDateFormatter.getInstance().formatAdjustedTime(getDate());
		}
		catch(Exception e)
		{
			LogHelper.error(e);
			return "";
		}
	}

	@Override
	public int getMessageNumber()
	{
		return getLast().getMessageNumber();
	}
	@Override
	public String getRawDate()
	{
		return getLast().getRawItemTime();
	}
	public CharSequence getText()
	{
		// Two or more items pick the plural text; one item, or none, picks the singular one.
		// prepareText then applies image spans wherever imageTagPattern matches the leading tag.
		if(getItemCount() > 1)
		{
			return prepareText(String.format("%s  [%s]", "<i#014>", ContextHelper.getString(R.string.messages_has_been_removed)));
		}
		return prepareText(String.format("%s  [%s]", "<i#013>", ContextHelper.getString(R.string.message_has_been_removed)));
	}
	@Override
	public int getType()
	{
		return _aggregatorType;
	}
	@Override
	public int getType2()
	{
		return 0;
	}
	@Override
	public String getUUID()
	{
		return _uuid;
	}
	@Override
	public boolean hasType(final int type)
	{
		return false;
	}
	@Override
	public boolean isDeleted()
	{
		return false;
	}
	@Override
	public boolean isFailedUpload()
	{
		return false;
	}
	@Override
	public boolean isHidden()
	{
		return false;
	}
	@Override
	public boolean isIncoming()
	{
		return false;
	}
	@Override
	public boolean isMessage()
	{
		return false;
	}
	@Override
	public boolean isMessage(final int type)
	{
		return false;
	}
	@Override
	public boolean isPartial()
	{
		return false;
	}
	@Override
	public boolean isSecret()
	{
		return false;
	}
	@Override
	public boolean lessPosition(final IChatItem item)
	{
		return getLast().isOlderThanItem(item);
	}
	@Override
	public void setMemento(final IChatItem init)
	{
	}

	public void add(ChatMessageContainer message, boolean isNew)
	{
		_items.add(message);
		// With isNew false the message is stored and sorted in, but getChangedMessages leaves it
		// out.
		if(isNew)
		{
			_changes.add(message.getUuid());
		}
		resetData();
	}
}
