/*
 * Text model variant that shows a fixed bracketed notice from string resources in place of the
 * message content and reports itself as not supported.
 */
package com.daltador.alive.models;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.chat5.ChatHost;

public class ModelMessageTextNotSupported extends ModelMessageText
{
    /**
     * Kept apart from the parent's text cache and built once, on first use.
     */
    private CharSequence _text;

    public ModelMessageTextNotSupported(boolean incoming, ChatHost context )
    {
        super( incoming, context );
    }

    @Override
    public CharSequence getMessageText()
    {
        return getMassage();
    }

    @Override
    public CharSequence getMessageText(int size )
    {
        // The size is ignored, so the same notice is returned at any size.
        return getMassage();
    }

    @Override
    public boolean isNotSupported()
    {
        return true;
    }

    private CharSequence getMassage()
    {
        if ( _text == null )
            _text = String.format( "[%s]", ContextHelper.getResources().getString( R.string.massage_cannot_be_displayed ) );
        return _text;
    }
}
