/*
 * Geo message view that receives a new thumbnail bitmap and progress updates made of a state and
 * an error code.
 */
package com.daltador.alive.models;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public interface IViewMessageGeo extends IViewMessage
{

	@Override
    ImageView getImageView();

	void onImageChanged(BitmapDrawable thumb);

	void onProgressChanged(int state, int errorCode);
}
