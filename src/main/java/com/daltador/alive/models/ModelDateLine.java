/*
 * Builds the chat's date separator row for one message container. The superclass receives the
 * message date truncated by AppDateFormatter.truncateToDay, while this class keeps the exact time
 * and a key derived from the date as its UUID. Ids, message numbers and the raw time all come from
 * the container. getText formats the label on every call, so a separator that read as today
 * switches to a weekday and date once the day changes.
 */
package com.daltador.alive.models;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LanguageUtils;

import app.common.AppDateFormatter;
import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import app.content.ChatCellLayouts;

import java.util.Date;

public class ModelDateLine extends ModelSeparator {
    private final ChatMessageContainer _messageModel;
    private final Date _dateTime;
    private final String _uuid;
    public ModelDateLine(ChatHost host, ChatMessageContainer messageModel) {
        super(host, SeparatorType.DATE_LINE, AppDateFormatter.truncateToDay(messageModel.getDate()));
        _messageModel = messageModel;
        // Copying the Date means later changes to the container's Date object do not alter this
        // separator's time.
        _dateTime = new Date(messageModel.getDate().getTime());
        _uuid = AppDateFormatter.dateLineKey(messageModel.getDate());
    }

    /**
     * Compares the stored time with the current time on each call. When isSameDate reports the
     * same day, the today string is returned; otherwise the weekday and the long date, both in the
     * user's language, are joined with a comma.
     */
    private String formatText() {
        Date date = new Date();
        Date messageDate = _dateTime;
        if (AppDateFormatter.isSameDate(messageDate, date))
            return ContextHelper.getString(R.string.date_today);
        AppDateFormatter formatter = AppDateFormatter.getInstance();
        String language = LanguageUtils.getUserLanguage(getEnvironment());
        return String.format("%s, %s", formatter.formatWeekday(messageDate, language),
                formatter.formatLongDate(messageDate, language));
    }

    @Override
    public boolean containsId(int messageId) {
        return _messageModel.containsMessageId(messageId);
    }

    @Override
    public boolean equals(Object model) {
        // Two separators are equal when their containers report the same message id; the UUID and
        // the time are not compared.
        return model != null && model instanceof ModelDateLine && ((ModelDateLine)model).
                _messageModel.getMessageId() == getMessageId();
    }

    @Override
    public ChatCellLayouts.ChatCellLayout getChatCellLayoutId() {
        return ChatCellLayouts.ChatCellLayout.LINE_DATE;
    }

    @Override
    public int getCompositeId() {
        // The composite id is the container's highest message id, which can differ from the id
        // returned by getMessageId.
        return _messageModel.getMaxMessageId();
    }

    @Override
    public int getMessageId() {
        return _messageModel.getMessageId();
    }

    @Override
    public int getMessageNumber() {
        return _messageModel.getMessageNumber();
    }

    @Override
    public EAssetState getAssetState() {
        return EAssetState.NONE;
    }

    @Override
    public String getRawDate() {
        return _messageModel.getRawItemTime();
    }

    @Override
    public String getUUID() {
        return _uuid;
    }

    @Override
    public void setMemento(IChatItem mememto) {

    }

    @Override
    public String getText() {
        return formatText();
    }
}
