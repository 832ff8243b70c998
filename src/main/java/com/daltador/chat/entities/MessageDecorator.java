/*
 * Implements ChatMessage for decorator entries, which report isDecorator as true and fixed values
 * for text, role, hidden and visibility. The payload is kept two ways. _data holds the raw JSON
 * string, and getDataModel parses it into a ChatEntry on demand and caches the result. getData
 * turns a cached model back into a string, and setData or setDataEntry drop the cache so the next
 * read parses again. getMemento and setMemento copy fields to and from a MessageEntry. Kind and
 * condition come from bit tests on the subtype and on _state.
 */
package com.daltador.chat.entities;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.media.IProgressListener;

import chat.message.ChatMessage;
import chat.message.MessageEntry;
import chat.message.MessageFlags;

import app.chat.entries.ChatEntry;

import app.common.AppDateFormatter;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.AppLog;

public class MessageDecorator implements ChatMessage {
    private int _chatId;
    private String _chatUID;
    private ChatEntry _dataModel;
    private Date _date;
    private int _decorId;
    private int _hidden;
    private int _id;
    private int _messageNumber;
    private String _messageUID;
    private String _name;
    private int _parentId;
    private SoftReference<IProgressListener> _progressListener;
    private int _state;
    private int _status;
    private int _subType;
    private int _type;
    private int _userId;
    private String _userUID;
    private String _uuid;
    private int _version;

    private String _data;

    /**
     * Uses MessageFlags.TYPE_BASE as the main type.
     */
    public MessageDecorator(int subType, String uuid) {
        this(MessageFlags.TYPE_BASE, subType, uuid);
    }

    /**
     * The type is OR-ed with TYPE_FLAG, so objects built this way report that bit in getType until
     * setType overwrites it.
     */
    public MessageDecorator(int type, int subType, String uuid) {
        this(uuid);

        _type = type | MessageFlags.TYPE_FLAG;
        _subType = subType;
    }

    /**
     * A null uuid is stored as "", and name and data start as "". The listener reference starts as
     * a SoftReference to null, so publishProgress never dereferences a null reference object.
     */
    public MessageDecorator(String uuid) {
        _name = "";
        _data = "";
        _progressListener = new SoftReference(null);

        if (uuid == null) {
            uuid = "";
        }

        _uuid = uuid;
    }

    /**
     * Only sets bits; clearing a state bit needs setState.
     */
    @Override
    public void addState(int status) {
        _state |= status;
    }

    @Override
    public int getChatId() {
        return _chatId;
    }

    @Override
    public String getChatUID() {
        return _chatUID;
    }

    /**
     * When a model is cached, _data is first rebuilt from its toString, so edits to the model show
     * up here and in later reads of _data.
     */
    @Override
    public String getData() {
        if (_dataModel != null) {
            _data = _dataModel.toString();
        }

        return _data;
    }

    /**
     * Parses _data only when no model is cached or forceReload is set. Invalid JSON falls back to
     * an empty object, empty data gives a default ChatEntry, and any other exception is logged and
     * also gives a default ChatEntry. A reload parses _data, so call getData first to keep edits
     * made to the cached model.
     */
    @Override
    public synchronized ChatEntry getDataModel(boolean forceReload) {
        try {
            if (_dataModel == null || forceReload) {
                final String data = _data;
                JSONObject json;

                try {
                    json = new JSONObject(data);
                } catch (JSONException e) {
                    json = new JSONObject();
                }

                if (StringHelper.isEmpty(data)) {
                    _dataModel = new ChatEntry();
                } else {
                    _dataModel = new ChatEntry(json);
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
            _dataModel = new ChatEntry();
        }

        return _dataModel;
    }

    @Override
    public Date getDate() {
        return _date;
    }

    @Override
    public String getDateString() {
        return AppDateFormatter.formatDateTime(getDate());
    }

    public int getDecorId() {
        return _decorId;
    }

    /**
     * Always 0; setHidden ignores its argument, so hidden state is never kept.
     */
    @Override
    public int getHidden() {
        return 0;
    }

    @Override
    public int getId() {
        return _id;
    }

    /**
     * Builds a new MessageEntry snapshot with empty text, the parent id as type3 and _id as the
     * thread id. It reads the _data field directly, so model edits appear only after getData has
     * refreshed _data.
     */
    @Override
    public MessageEntry getMemento() {
        final MessageEntry entry = new MessageEntry();

        entry.setUserId(getUserUID());
        entry.setChatId(getChatUID());
        entry.setText("");
        entry.setType(_type);
        entry.setType2(_subType);
        entry.setType3(_parentId);
        entry.setTime(AppDateFormatter.formatDateTime(_date));
        entry.setData(_data);
        entry.setThreadId(_id);
        entry.setGuid(getUuid());

        return entry;
    }

    /**
     * Returns the decor id; setMessageId writes that same field, so the two ids are one value.
     */
    @Override
    public int getMessageId() {
        return _decorId;
    }

    @Override
    public int getMessageNumber() {
        return _messageNumber;
    }

    @Override
    public String getMessageUID() {
        return _messageUID;
    }

    public String getName() {
        return _name;
    }

    public int getParentId() {
        return _parentId;
    }

    @Override
    public int getRoleId() {
        return -1;
    }

    @Override
    public int getState() {
        return _state;
    }

    @Override
    public int getStatus() {
        return _status;
    }

    public int getSubType() {
        return _subType;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public int getType() {
        return _type;
    }

    @Override
    public int getType2() {
        return _subType;
    }

    @Override
    public int getType3() {
        return getParentId();
    }

    @Override
    public int getUserId() {
        return _userId;
    }

    @Override
    public String getUserUID() {
        return _userUID;
    }

    @Override
    public String getUuid() {
        return _uuid;
    }

    @Override
    public int getVersion() {
        return _version;
    }

    /**
     * Needs both bits 0x02 and 0x20 (0x22 is 34): subtype 0x23 gives true, 0x20 gives false.
     */
    @Override
    public boolean hasAsset() {
        return (getSubType() & 0x22) == 34;
    }

    public boolean isAck() {
        return (getSubType() & 0x10) == 16;
    }

    /**
     * State bits read here: 8 marks broken and 2 marks incoming; setMemento clears 4 and sets 1.
     */
    public boolean isBroken() {
        return (_state & 8) == 8;
    }

    /**
     * Bit 0x80 must be set and the ack bit 0x10 clear: 0x80 gives true, 0x90 gives false.
     */
    @Override
    public boolean isCall() {
        return (getSubType() & 0x80) == 128 && !isAck();
    }

    @Override
    public boolean isDecorator() {
        return true;
    }

    @Override
    public boolean isEvent() {
        return false;
    }

    @Override
    public boolean isGame() {
        return false;
    }

    public boolean isGameSettings() {
        return false;
    }

    @Override
    public boolean isGameStepInfoStatus() {
        return false;
    }

    @Override
    public boolean isIncoming() {
        return (_state & 2) == 2;
    }

    /**
     * isPayment and isWallet test the same bit 0x1000, so they always agree.
     */
    @Override
    public boolean isPayment() {
        return (getSubType() & 0x1000) == 4096;
    }

    public boolean isService() {
        return false;
    }

    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * Any one of bits 0x01, 0x02 or 0x20 is enough unless the ack bit is set: 0x01 gives true,
     * 0x11 gives false.
     */
    public boolean isVisibleDecorator() {
        return (getSubType() & 0x23) != 0
            && !isAck();
    }

    public boolean isWallet() {
        return (getSubType() & 0x1000) == 4096;
    }

    /**
     * The listener is held softly; once it is collected, progress updates are dropped.
     */
    @Override
    public void publishProgress(int current, int total) {
        final IProgressListener listener = _progressListener.get();

        if (listener != null) {
            listener.onProgressChanged(current, total);
        }
    }

    @Override
    public void setChatId(int value) {
        _chatId = value;
    }

    @Override
    public void setChatUID(String value) {
        _chatUID = value;
    }

    /**
     * Clearing the cached model makes the next getDataModel parse the new string.
     */
    public synchronized void setData(String data) {
        _dataModel = null;
        _data = data;
    }

    /**
     * Stores only the entry's string form and drops the cache, so later edits to that entry object
     * are not seen; data must not be null.
     */
    public synchronized void setDataEntry(ChatEntry data) {
        _dataModel = null;
        _data = data.toString();
    }

    @Override
    public void setDate(Date value) {
        _date = value;
    }

    /**
     * Empty input leaves the date unchanged; text that fails to parse is logged and the date
     * becomes the current time.
     */
    public void setDateString(String value) {
        try {
            if (StringHelper.isEmpty(value)) {
                return;
            }

            setDate(AppDateFormatter.parseDateTime(value));
        } catch (ParseException e) {
            AppLog.logException(e);
            setDate(new Date());
        }
    }

    public void setDecorId(int id) {
        _decorId = id;
    }

    public void setHidden(int value) {
        // do nothing
    }

    @Override
    public void setId(int value) {
        _id = value;
    }

    /**
     * Copies id, number and time from the entry. Name and data are replaced only when the entry's
     * text or data is non-empty. The state update clears bit 4 and sets bit 1, since & binds
     * tighter than |: state 0x06 becomes (0x06 & ~4) | 1 = 0x03.
     */
    @Override
    public void setMemento(MessageEntry value) {
        setDecorId(value.getId());
        setMessageNumber(value.getMsgNumber());
        _state = _state & ~4 | 1;
        setDateString(value.getTime());

        final String text = value.getText();

        if (!TextUtils.isEmpty(text)) {
            setName(text);
        }

        final String data = value.getData();

        if (!TextUtils.isEmpty(data)) {
            setData(data);
        }
    }

    @Override
    public void setMessageId(int value) {
        setDecorId(value);
    }

    @Override
    public void setMessageNumber(int value) {
        _messageNumber = value;
    }

    public void setMessageUID(String value) {
        _messageUID = value;
    }

    public void setName(String value) {
        _name = value;
    }

    public void setParentId(int value) {
        _parentId = value;
    }

    /**
     * A new soft reference replaces the old one; passing null stops progress delivery.
     */
    public void setProgressListener(IProgressListener listener) {
        _progressListener = new SoftReference(listener);
    }

    public void setState(int value) {
        _state = value;
    }

    @Override
    public void setStatus(int value) {
        _status = value;
    }

    public void setSubType(int value) {
        _subType = value;
    }

    @Override
    public void setType(int value) {
        _type = value;
    }

    @Override
    public void setUserId(int value) {
        _userId = value;
    }

    @Override
    public void setUserUID(String value) {
        _userUID = value;
    }

    /**
     * A null value is ignored and the previous uuid is kept.
     */
    @Override
    public void setUuid(String value) {
        if (value == null) {
            return;
        }

        _uuid = value;
    }

    public void setVersion(int value) {
        _version = value;
    }

}
