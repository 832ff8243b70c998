/*
 * Image preview contract that adds full dimensions, an original URL and a thumbnail URL to
 * IMessagePreview.
 */
package com.daltador.alive.models;

import com.daltador.alive.help_classes.Dimensions;

public interface IMessageImagePreview<T> extends IMessagePreview
{

	Dimensions getFullSize();

	String getOriginalUrl();

	String getThumbUrl();
}
