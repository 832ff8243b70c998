/*
 * Abstract base for chat message view models. It holds the incoming flag and looks up the user's
 * language, and its factory turns a container into the matching concrete model. Subclasses supply
 * identity, date, layout, state, ordering and loading of the container.
 */
package com.daltador.alive.models;

import com.daltador.alive.help_classes.LanguageUtils;

import chat.message.ChatMessage;
import chat.message.MessageFlags;

import java.util.Date;

import app.content.ChatCellLayouts;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;

public abstract class ModelMessageBase extends ModelChatItem {
    private boolean _isIncoming;

    protected ModelMessageBase(boolean isIncoming, ChatHost host) {
        super(host);

        _isIncoming = isIncoming;
    }

    /**
     * Flags are checked in a fixed order and the first match wins. Auto-translated flags beat
     * multi-text, and AUDIO_TEXT beats AUDIO. A supported type with none of the listed flags
     * becomes a plain text model, and an unsupported type becomes the not-supported model.
     * putMessage runs before the model is returned, so every model comes back already loaded.
     */
    public static ModelMessageBase createViewModel(ChatMessageContainer message, ChatHost host) {
        ChatMessage core = message.getMessage();
        MessageFlags flags = new MessageFlags(core.getType());

        ModelMessageBase result;
        if (flags.isSupported()) {

            if (flags.has(MessageFlags.AUTO_TRANSLATED_MULTI_TEXT) || flags.has(MessageFlags.AUTO_TRANSLATED_TEXT)) {
                result = new ModelMessageMultiTextAutoTranslated(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.MULTI_TEXT) || flags.has(MessageFlags.MULTI_TEXT_STEPS)) {
                result = new ModelMessageMultiText(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.AUDIO_TEXT)) {
                result = new ModelMessageAudioText(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.AUDIO)) {
                result = new ModelMessageAudio(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.IMAGE)) {
                result = new ModelMessageImage(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.VIDEO)) {
                result = new ModelMessageVideo(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.ADVERTISEMENT)) {
                result = new ModelMessageAdvertisement(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.GAME_START)) {
                result = new ModelMessageGameStart(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.GAME_INFO)) {
                result = new ModelMessageGameInfo(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.RELEASE)) {
                result = new ModelMessageRelease(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.STICKER)) {
                result = new ModelMessageSticker(core.isIncoming(), host);
            } else if (flags.has(MessageFlags.CALL)) {
                result = new ModelMessageCall(core.isIncoming(), host);
            } else {
                result = new ModelMessageText(core.isIncoming(), host);
            }
        } else {
            result = new ModelMessageTextNotSupported(core.isIncoming(), host);
        }
        result.putMessage(message);




        return result;
    }

    public static ModelAggregator createViewModelAggregator(ChatHost host, int messageType) {
        return new ModelAggregator(host, messageType);
    }

    protected String getApplicationLanguage() {
        // The language is read from the environment on every call, and subclasses cache the values
        // that depend on it.
        return LanguageUtils.getUserLanguage(getEnvironment());
    }

    @Override
    public abstract ChatCellLayouts.ChatCellLayout getChatCellLayoutId();

    @Override
    public abstract Date getDate();

    @Override
    public abstract int getId();

    @Override
    public abstract int getMessageId();

    public abstract ChatMessageContainer getMessage();

    public abstract ChatCellLayouts.MessageState getMessageState();

    @Override
    public abstract int getType();

    public abstract void invalidate();

    @Override
    public boolean isIncoming() {
        return _isIncoming;
    }

    @Override
    public boolean isMessage() {
        return true;
    }

    public boolean isNotSupported() {
        return false;
    }

    public boolean isSupportComment() {
        return false;
    }

    @Override
    public abstract boolean lessPosition(IChatItem item);

    public abstract void putMessage(ChatMessageContainer item);
}
