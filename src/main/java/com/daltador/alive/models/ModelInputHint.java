/*
 * Wraps one chat message for the input field's autocomplete and exposes that message's data model.
 */
package com.daltador.alive.models;

import com.daltador.chat.entities.EntryChatMessage;

import app.chat.entries.ChatEntry;

import java.util.List;

/**
 * Модель для кастомного автокомплита в поле ввода.
 */
public class ModelInputHint {
    private List<List<String>> _titles;
    private EntryChatMessage _chatMessage;

    public ModelInputHint(EntryChatMessage message) {
        // Calling getClass makes a null message fail here with NullPointerException instead of
        // failing later.
        message.getClass();
        _chatMessage = message;
    }

    public EntryChatMessage getChatMessage() {
        return _chatMessage;
    }

    public ChatEntry getMessageData() {
        return _chatMessage.getDataModel(false);
    }

    public String getShowingText(String seq) {
        return null;
    }
}
