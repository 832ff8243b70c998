/*
 * Game system message that uses the GAME_SYSTEM cell layout and shows whatever text a caller has
 * stored with setText, or null before that.
 */
package com.daltador.alive.models;

import app.content.ChatCellLayouts;

import app.chat5.ChatHost;

public class ModelMessageGameSystem extends ModelMessageSystemInfo {

    private CharSequence _text;

    public ModelMessageGameSystem(ChatHost chat, int reason) {
        super(chat, reason);
    }

    @Override
    public ChatCellLayouts.ChatCellLayout getChatCellLayoutId() {
        return ChatCellLayouts.ChatCellLayout.GAME_SYSTEM;
    }

    /**
     * Replaces the inherited text with the value held in _text.
     */
    @Override
    public CharSequence getText() {
        return _text;
    }

    public void setText(CharSequence value) {
        _text = value;
    }
}
