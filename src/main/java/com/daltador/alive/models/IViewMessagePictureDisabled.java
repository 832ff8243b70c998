/*
 * Message view variant that only supplies its ImageView and adds no callbacks of its own.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import app.chat2.ImageViewProvider;

public interface IViewMessagePictureDisabled extends ImageViewProvider, IViewMessage
{

	@Override
	ImageView getImageView();
}
