/*
 * Separator row that marks where new messages begin in a chat list, showing a fixed localized
 * label. Its ids, date and message number are all delegated to the chat item it was created for.
 * Its UUID is derived from that item's UUID, so the row stays distinct from the item while still
 * following it.
 */
package com.daltador.alive.models;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.chat5.ChatHost;
import app.content.ChatCellLayouts.ChatCellLayout;

public class ModelNewMessagesLine extends ModelSeparator {
	private final IChatItem _item;
	private int _position;
	private final String _uuid;

	public ModelNewMessagesLine(ChatHost host, IChatItem item) {
		super(host, SeparatorType.NEW_MESSAGES, item.getDate());
		_item = item;
		// For example, an item with UUID abc gives the row UUID new_messages_abc.
		_uuid = "new_messages_" + item.getUUID();
	}

	@Override
	public boolean containsId(int messageId) {
		return _item.containsId(messageId);
	}

	@Override
	public EAssetState getAssetState() {
		return EAssetState.NONE;
	}

	@Override
	public ChatCellLayout getChatCellLayoutId() {
		return ChatCellLayout.LINE_NEW_MESSAGES;
	}

	@Override
	public int getCompositeId() {
		return _item.getCompositeId();
	}

	public IChatItem getItem() {
		return _item;
	}

	@Override
	public int getMessageId() {
		return _item.getMessageId();
	}

	@Override
	public int getMessageNumber() {
		return _item.getMessageNumber();
	}

	public int getPosition() {
		return _position;
	}

	@Override
	public String getRawDate() {
		return _item.getRawDate();
	}

	@Override
	public void setMemento(IChatItem item) {
	}

	@Override
	public String getText() {
		return ContextHelper.getString(R.string.new_messages);
	}

	@Override
	public String getUUID() {
		return _uuid;
	}

	public void setPosition(int position) {
		_position = position;
	}
}
