/*
 * Video preview contract: duration, thumbnail URL, size and completeness, plus handing the
 * full-size video to a FileListener callback.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.help_classes.Dimensions;

public interface IMessageVideoPreview extends IMessagePreview
{

	int getDuration();

	void getFullSizeVideo(FileListener callback);

	String getThumbImageUrl();

	Dimensions getThumbnailSize();

	boolean isThumbnailComplete();
}
