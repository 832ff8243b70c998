/*
 * Chat info view that provides its ImageView and can be told to invalidate its text.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import app.chat2.ImageViewProvider;
import app.chat2.TextInvalidatable;

public interface IViewChatInfo extends TextInvalidatable, ImageViewProvider
{

	@Override
    ImageView getImageView();

	@Override
	void invalidateText();
}
