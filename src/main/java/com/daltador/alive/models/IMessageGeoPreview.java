/*
 * Supplies a bitmap thumbnail for a given marker and tells whether the message is incoming.
 */
package com.daltador.alive.models;

import android.graphics.drawable.BitmapDrawable;

import com.daltador.alive.help_classes.MarkerInterface;

public interface IMessageGeoPreview
{

	BitmapDrawable getThumbnail(MarkerInterface marker);

	boolean isIncoming();
}
