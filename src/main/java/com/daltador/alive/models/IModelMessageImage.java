/*
 * Image message model that is both a gallery Media item and a chat item, exposing image size,
 * thumbnail and original resources and URLs, its chat host and a settable view.
 */
package com.daltador.alive.models;

import com.daltador.alive.help_classes.Dimensions;

import app.chat5.ChatHost;

import gallery.Media;

public interface IModelMessageImage extends Media, IChatItem
{

	Dimensions getImageSize();

	@Override
	int getContentType();

	@Override
    boolean isIncoming();

	String getThumbnailResource();

	String getOriginalResource();

	ChatHost getChat();

	@Override
	String getThumbUrl();

	@Override
	String getOriginalUrl();

	void setView(IViewMessage view);

	String getMessageInfo();
}
