/*
 * Callback that receives the BitmapDrawable for an icon once it has loaded.
 */
package com.daltador.alive.common.models;

import android.graphics.drawable.BitmapDrawable;

public interface IconListener {
	public void onIconLoaded(BitmapDrawable bitmapDrawable);
}
