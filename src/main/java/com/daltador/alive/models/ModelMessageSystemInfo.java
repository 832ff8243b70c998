/*
 * Base for chat list entries that are not messages. It fixes the item type at construction and
 * keeps its own deleted flag, and every message-related query returns a neutral value such as
 * false, 0 or null. Only getText is left to subclasses.
 */
package com.daltador.alive.models;

import java.util.Date;

import app.chat5.ChatHost;

public abstract class ModelMessageSystemInfo extends ModelChatItem
{
    /**
     * Type value that can be passed to the constructor, after which getType returns -30.
     */
    public static final int TypeStepGameSuggestion = -30;

    private final int     _type;
    /**
     * Changed only through setDeleted and not tied to any message container.
     */
    private       boolean _isDeleted;

    public ModelMessageSystemInfo(ChatHost context, int type )
    {
        super( context );
        _type = type;
    }

    @Override
    public EAssetState getAssetState()
    {
        return EAssetState.NONE;
    }

    @Override
    public int getType()
    {
        return _type;
    }

    @Override
    public boolean isDeleted()
    {
        return _isDeleted;
    }

    @Override
    public boolean isMessage()
    {
        return false;
    }

    /**
     * Returns this, so the call can be chained right after construction.
     */
    public ModelMessageSystemInfo setDeleted(boolean value )
    {
        _isDeleted = value;
        return this;
    }

    @Override
    public boolean isIncoming()
    {
        return false;
    }

    @Override
    public boolean isSecret()
    {
        return false;
    }

    @Override
    public boolean isPartial()
    {
        return false;
    }

    /**
     * Does nothing, because there is no container state to take from another item.
     */
    @Override
    public void setMemento(IChatItem other )
    {
    }

    /**
     * Always false, so this item never reports being before another.
     */
    @Override
    public boolean lessPosition(IChatItem other )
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
    public boolean isMessage(int type )
    {
        return false;
    }

    @Override
    public boolean containsId(int messageId )
    {
        return false;
    }

    @Override
    public int getMessageId()
    {
        return 0;
    }

    @Override
    public boolean hasType(int type )
    {
        return false;
    }

    /**
     * Returns null, as getRawDate does, so code reading the date of this item gets no value.
     */
    @Override
    public Date getDate()
    {
        return null;
    }

    @Override
    public String getRawDate()
    {
        return null;
    }

    /**
     * Subclasses supply the text that is displayed.
     */
    public abstract CharSequence getText();

    @Override
    public int getType2()
    {
        return 0;
    }

    @Override
    public int getId()
    {
        return 0;
    }

    @Override
    public int getMessageNumber()
    {
        return 0;
    }

    @Override
    public int getCompositeId()
    {
        return 0;
    }

    @Override
    public String getUUID()
    {
        return null;
    }
}
