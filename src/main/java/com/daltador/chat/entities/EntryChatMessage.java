/*
 * Holds one chat message and converts it to and from the MessageEntry transfer object: fromJSON
 * builds a message from an entry, getMemento writes one back, and setMemento merges a server reply
 * into an existing message. The type, type2 and state integers are bit sets that the is/has
 * methods test with masks. The data string and its parsed ChatEntry model are kept in step under
 * the object lock. getData serializes the model when one exists, and setData or setDataEntry drop
 * the model so that the next getDataModel parses it again.
 */
package com.daltador.chat.entities;

import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.data_access_layer.providers.IKey;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.media.IProgressListener;

import chat.message.MessageEntry;
import chat.message.ChatMessage;
import chat.message.MessageFlags;

import app.chat.entries.ChatEntry;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppDateFormatter;
import app.content.ChatCellLayouts.GameStepType;
import app.network.AppLog;

public class EntryChatMessage implements IEntry, ChatMessage, IKey<Integer> {

	/**
	 * A null uuid is stored as "" and setUuid ignores null, so getUuid never returns null.
	 */
	public EntryChatMessage(final int _type, final String _uuid) {
		this._type = _type;
		this._uuid = _uuid == null ? "" : _uuid;
	}

	/**
	 * A message made this way carries the TEXT type flag.
	 */
	public EntryChatMessage(final String _uuid) {
		this(MessageFlags.TEXT, _uuid);
	}

	/**
	 * Copies the identity, text, type fields, date, raw data, thread id, user, chat and role.
	 * State, status, message id and number, chat id, user id, version and the parsed model are not
	 * copied, so the copy starts with their defaults. The model is rebuilt from the copied data on
	 * the next getDataModel.
	 */
	public static EntryChatMessage clone(final EntryChatMessage message) {
		final EntryChatMessage clonedMessage = new EntryChatMessage(message.getType(),
				message.getUuid());
		clonedMessage._chatUID = message.getChatUID();
		clonedMessage._text = message._text;
		clonedMessage._type2 = message._type2;
		clonedMessage._type3 = message._type3;
		clonedMessage._date = message._date;
		clonedMessage._data = message._data;
		clonedMessage._id = message._id;
		clonedMessage._userUID = message.getUserUID();
		clonedMessage._chatUID = message.getChatUID();
		clonedMessage._roleId = message._roleId;

		return clonedMessage;
	}

	/**
	 * The entry's thread id is stored as _id, which getMemento writes back as the thread id. An
	 * empty time becomes the current date. A time that cannot be parsed throws out of this method
	 * instead of falling back.
	 */
	public static EntryChatMessage fromJSON(final MessageEntry item) throws Exception {
		final EntryChatMessage message = new EntryChatMessage(item.getType(), item.getGuid());
		message.setChatUID(item.getChatId());
		message._text = item.getText();
		message._type2 = item.getType2();
		message._type3 = item.getType3();
		message._date = TextUtils.isEmpty(item.getTime()) ?
				new Date()
				: AppDateFormatter.parseDateTime(item.getTime());
		message._data = item.getData();
		message._id = item.getThreadId();
		message.setUserUID(item.getUserId());
		message.setChatUID(item.getChatId());
		message._roleId = item.getRoleId();

		return message;
	}

	@Override
	public void addState(final int state) {
		// Flags accumulate: addState(8) on a state of 2 gives 10, so isBroken and isIncoming are
		// both true afterwards.
		_state |= state;
	}

	@Override
	public int getChatId() {
		return this._chatId;
	}

	@Override
	public String getChatUID() {
		return this._chatUID;
	}

	@Override
	public synchronized String getData() {
		if (null != this._dataModel) {
			_data = this._dataModel.toString();
		}
		return _data;
	}

	@Override
	public synchronized ChatEntry getDataModel(final boolean forceUpdate) {
		try {
			final String data = this._data;
			if (forceUpdate || null == this._dataModel) {
				JSONObject json;
				try {
					json = new JSONObject(data);
				} catch (JSONException e) {
					json = new JSONObject();
				}

				this._dataModel = StringHelper.isNullOrEmpty(data) ?
						new ChatEntry()
						: new ChatEntry(json);
			}
		} catch (Exception e) {
			AppLog.logException(e);

			this._dataModel = new ChatEntry();
		}
		return this._dataModel;
	}

	@Override
	public Date getDate() {
		return this._date;
	}

	@Override
	public String getDateString() {
		return AppDateFormatter.formatDateTime(getDate());
	}



	@SuppressWarnings("unused")
	@Override
	public int getHidden() {
		return this._hidden;
	}

	@Override
	public int getId() {
		return this._id;
	}

	@Override
	public MessageEntry getMemento() {
		final MessageEntry memento = new MessageEntry();
		memento.setText(this._text);
		memento.setType(this._type);
		memento.setType2(this._type2);
		memento.setType3(this._type3);
		memento.setTime(AppDateFormatter.formatDateTime(this._date));
		memento.setData(getData());
		memento.setThreadId(this._id);
		memento.setUserId(getUserUID());
		memento.setChatId(getChatUID());
		memento.setRoleId(this._roleId);
		memento.setGuid(getUuid());

		return memento;
	}

	@Override
	public int getMessageId() {
		return this._messageId;
	}

	@Override
	public int getMessageNumber() {
		return this._messageNumber;
	}

	@SuppressWarnings("unused")
	@Override
	public String getMessageUID() {
		return this._messageUID;
	}

	@Override
	public int getRoleId() {
		return this._roleId;
	}

	@Override
	public int getState() {
		return this._state;
	}

	@SuppressWarnings("WeakerAccess")
	@Override
	public int getStatus() {
		return this._status;
	}

	@Override
	public String getText() {
		return this._text;
	}

	@Override
	public int getType() {
		return this._type;
	}

	@SuppressWarnings("unused")
	@Override
	public int getType2() {
		return this._type2;
	}

	@SuppressWarnings("unused")
	@Override
	public int getType3() {
		return this._type3;
	}

	@Override
	public int getUserId() {
		return this._userId;
	}

	@Override
	public String getUserUID() {
		return this._userUID;
	}

	@Override
	public String getUuid() {
		return this._uuid;
	}

	@SuppressWarnings("unused")
	@Override
	public int getVersion() {
		return this._version;
	}

	@SuppressWarnings("unused")
	@Override
	public boolean hasAsset() {
		// True when any one of the image, audio or video bits is set in the type.
		return (getType() & MessageFlags.IMAGE) != 0 || (getType() & MessageFlags.AUDIO) != 0
				|| (getType() & MessageFlags.VIDEO) != 0;
	}

	@SuppressWarnings({"WeakerAccess", "unused"})
	public boolean isBroken() {
		// State bit 8 marks a broken message. The bit is set through addState or setState.
		return (this._state & 8) == 8;
	}

	@SuppressWarnings("unused")
	@Override
	public boolean isCall() {
		return (getType() & MessageFlags.CALL) == MessageFlags.CALL;
	}

	@Override
	public boolean isDecorator() {
		return false;
	}

	@SuppressWarnings("unused")
	@Override
	public boolean isEvent() {
		return (getType() & MessageFlags.EVENT) == MessageFlags.EVENT;
	}

	@Override
	public boolean isGame() {
		// Either the GAME bits or the GAME_SETTINGS bits are enough, so settings messages also
		// count as games.
		return (getType() & MessageFlags.GAME) == MessageFlags.GAME
				|| (getType() & MessageFlags.GAME_SETTINGS) == MessageFlags.GAME_SETTINGS;
	}

	@SuppressWarnings({"WeakerAccess", "unused"})
	public boolean isGameSettings() {
		return (getType() & MessageFlags.GAME_SETTINGS) == MessageFlags.GAME_SETTINGS;
	}

	@Override
	public boolean isGameStepInfoStatus() {
		// Needs the GAME bits in type and an INFO_STATUS bit in type2. A type2 match alone, on a
		// message that is not a game, returns false.
		return (getType() & MessageFlags.GAME) == MessageFlags.GAME
				&& (getType2() & GameStepType.INFO_STATUS.getValue()) != 0;
	}

	@SuppressWarnings("unused")
	@Override
	public boolean isIncoming() {
		// Tests state bit 2. setMemento changes only bits 4 and 1, so it leaves this flag as it
		// was.
		return (this._state & 2) == 2;
	}

	@SuppressWarnings({"WeakerAccess", "unused"})
	public boolean isOwn() {
		// Reads bit 1 of the status, not of the state that the other flags use.
		return (getStatus() & 1) != 0;
	}

	@SuppressWarnings({"WeakerAccess", "unused"})
	public boolean isPartial() {
		return (getType() & MessageFlags.PARTIAL) == MessageFlags.PARTIAL;
	}

	@Override
	public boolean isPayment() {
		return (getType() & MessageFlags.PAYMENT) == MessageFlags.PAYMENT;
	}

	@SuppressWarnings("unused")
	public boolean isService() {
		return (getType() & MessageFlags.SERVICE) == MessageFlags.SERVICE;
	}

	@SuppressWarnings("unused")
	public boolean isVideo() {
		return (getType() & MessageFlags.VIDEO) == MessageFlags.VIDEO;
	}

	@Override
	public boolean isVisible() {
		return (getType() & MessageFlags.HIDDEN) == 0;
	}

	@Override
	public void publishProgress(final int total, final int value) {
		// The listener is held softly and may already have been collected. In that case, or when
		// no listener was ever set, the progress update is silently dropped.
		final IProgressListener listener = this._progressListener.get();

		if (null != listener) {
			listener.onProgressChanged(total, value);
		}
	}

	@SuppressWarnings("WeakerAccess")
	@Override
	public void setChatId(final int value) {
		this._chatId = value;
	}

	@SuppressWarnings("WeakerAccess")
	@Override
	public void setChatUID(final String value) {
		this._chatUID = value;
	}

	@SuppressWarnings({"WeakerAccess", "unused"})
	public synchronized void setData(final String data) {
		this._data = data;
		// Drops the cached model so that the next getDataModel parses the new text instead of
		// returning stale content.
		this._dataModel = null;
	}

	@SuppressWarnings("unused")
	public synchronized void setDataEntry(final ChatEntry data) {
		// A null entry keeps the old data string but still clears the cached model, so the model
		// is then parsed again from the old string.
		if (null != data) {
			this._data = data.toString();
		}
		this._dataModel = null;
	}

	@Override
	public void setDate(final Date value) {
		this._date = value;
	}

	@SuppressWarnings("WeakerAccess")
	public void setDateString(final String value) {
		try {
			// An empty value leaves the current date untouched. Text that cannot be parsed is
			// logged, and the date becomes the current time.
			if (StringHelper.isNullOrEmpty(value)) return;

			setDate(AppDateFormatter.parseDateTime(value));
		}
		catch (ParseException e) {
			AppLog.logException(e);
			setDate(new Date());
		}
	}

	@SuppressWarnings("unused")
	public void setHidden(final int value) {
		this._hidden = value;
	}

	@Override
	public void setId(final int value) {
		this._id = value;
	}

	@SuppressWarnings("WeakerAccess")
	@Override
	public void setMemento(final MessageEntry item) {
		// Entries flagged UNSUPPORTED are rejected before anything is changed, so the message
		// keeps its previous state.
		if ((item.getType() & MessageFlags.UNSUPPORTED) != 0) {
			throw new IllegalArgumentException();
		}

		setMessageId(item.getId());
		setMessageNumber(item.getMsgNumber());
		// Clear state bit 4 and set state bit 1
		this._state = (this._state & ~4) | 1;
		setDateString(item.getTime());

		final String text = item.getText();
		// Empty text or data from the reply never overwrites the local content.
		if (!TextUtils.isEmpty(text))
			setText(text);

		final String data = item.getData();
		if (!TextUtils.isEmpty(data))
			setData(data);
	}

	@SuppressWarnings("WeakerAccess")
	@Override
	public void setMessageId(final int value) {
		this._messageId = value;
	}

	@Override
	public void setMessageNumber(final int value) {
		this._messageNumber = value;
	}



	@SuppressWarnings("unused")
	public void setMessageUID(final String value) {
		this._messageUID = value;
	}

	public void setProgressListener(final IProgressListener progressListener) {
		// Held softly, so registering a listener here does not keep it from being collected.
		this._progressListener = new SoftReference<>(progressListener);
	}

	public void setRoleId(final int value) {
		this._roleId = value;
	}

	@SuppressWarnings({"WeakerAccess", "unused"})
	public void setState(final int value) {
		this._state = value;
	}

	@Override
	public void setStatus(final int value) {
		this._status = value;
	}

	public void setText(final String value) {
		this._text = value;
	}

	@Override
	public synchronized void setType(final int value) {
		this._type = value;
	}

	@SuppressWarnings({"WeakerAccess", "unused"})
	public void setType2(final int value) {
		this._type2 = value;
	}

	@SuppressWarnings({"WeakerAccess", "unused"})
	public void setType3(final int value) {
		this._type3 = value;
	}

	@SuppressWarnings("WeakerAccess")
	@Override
	public void setUserId(final int value) {
		this._userId = value;
	}

	@SuppressWarnings("WeakerAccess")
	@Override
	public void setUserUID(final String value) {
		this._userUID = value;
	}

	@Override
	public void setUuid(final String value) {
		if (null == value) return;

		this._uuid = value;
	}

	@SuppressWarnings({"WeakerAccess", "unused"})
	public void setVersion(final int value) {
		this._version = value;
	}

	private String _chatUID = "";

	private ChatEntry _dataModel;

	private int _messageNumber;

	/**
	 * Starts as a reference to null so that publishProgress works before any listener is set.
	 */
	private SoftReference<IProgressListener> _progressListener = new SoftReference<IProgressListener>(
			null);

	private int _hidden;

	/**
	 * -1 is the value when no role has been assigned.
	 */
	private int _roleId = -1;

	private Date _date;

	private int _version;

	private String _text = "";

	private int _type2;

	private int _type3;

	private int _state;

	private String _uuid = "";

	private int _userId;

	private int _id;

	private String _userUID = "";

	private int _chatId;

	/**
	 * Volatile so that getType, which is not synchronized, sees the value written by the
	 * synchronized setType.
	 */
	private volatile int _type;

	private int _status;

	private String _data = "";

	private int _messageId;

	private String _messageUID = "";
	@Override
	public Integer getPrimaryKey() {
		return getChatId();
	}
}
