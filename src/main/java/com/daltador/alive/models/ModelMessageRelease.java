/*
 * Shows a system message whose text is a string resource when both of the model's secondary types
 * equal 2, and is empty otherwise. That check and the text are cached, while the deleted state is
 * checked against the chat's last message.
 */
package com.daltador.alive.models;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import chat.message.MessageTypes;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;

import app.content.ChatCellLayouts;

public class ModelMessageRelease extends ModelMessageSingle {
	private Boolean _isDeleted;
	private Boolean _isMessageRelease;
	private String _text;

	ModelMessageRelease(boolean incoming, ChatHost chatHost) {
		super(incoming, chatHost);
	}

	/**
	 * Cached on first call, so later changes to the model's types are ignored.
	 */
	private boolean isMessageRelease() {
		if (_isMessageRelease == null)
			_isMessageRelease = getModel().getType2() == 2 && getModel().getType3() == 2;
		return _isMessageRelease;
	}

	@Override
	public ChatCellLayouts.ChatCellLayout getChatCellLayoutId() {
		return ChatCellLayouts.ChatCellLayout.MESSAGE_SYSTEM;
	}

	public String getText() {
		if (_text == null)
			_text = isMessageRelease() ? ContextHelper.getString(R.string.unblock_feature_user_no_longer_ignored) : "";
		return _text;
	}

	@Override
	public int getType() {
		return MessageTypes.RELEASE;
	}

	@Override
	public boolean isDeleted() {
		// A false result is recomputed on each call, while true is kept, so a message once older
		// than the chat's last message stays deleted. With no last message it counts as not
		// deleted.
		if (_isDeleted == null || !_isDeleted) {
			ChatMessageContainer lastMessage = getChat().getLastMessage();
			if (lastMessage != null) {
				_isDeleted = getModel().isOlderThanMessage(lastMessage);
			} else
				_isDeleted = false;
		}
		return _isDeleted;
	}
}
