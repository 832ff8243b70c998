/*
 * Exposes a sequence's media items for preview, with a flag for zoomed image preview.
 */
package com.daltador.alive.models;

import java.util.List;

import gallery.Media;

public interface IMessageSequence
{

	List<Media> getPreviewModels(boolean imagePreviewInZoom);
}
