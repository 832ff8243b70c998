/*
 * Sticker message model that picks the left or right sticker cell by message direction and reads
 * the sticker value from the container's data model once, then caches it.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.chat.entities.EntrySticker;

import chat.message.MessageFlags;

import app.content.ChatCellLayouts.ChatCellLayout;

import app.chat5.ChatHost;

public class ModelMessageSticker extends ModelMessageSingle
{
    /**
     * Cached sticker value: null means not read yet, and "" means the message has none.
     */
    private String _sticker;

    ModelMessageSticker(boolean incoming, ChatHost context )
    {
        super( incoming, context );
    }

    @Override
    public ChatCellLayout getChatCellLayoutId()
    {
        return isIncoming() ? ChatCellLayout.STICKER_LEFT : ChatCellLayout.STICKER_RIGHT;
    }

    public String getSticker()
    {
        // Read only on the first call; a missing entry or an empty sticker is cached as "", so
        // later calls skip the lookup.
        if ( _sticker == null )
        {
            EntrySticker entry = getModel().getDataModel( false ).getSticker();

            if ( entry != null && !TextUtils.isEmpty( entry.getSticker() ) )
                _sticker = entry.getSticker();
            else
                _sticker = "";
        }
        return _sticker;
    }

    @Override
    public int getType()
    {
        return MessageFlags.STICKER;
    }
}
