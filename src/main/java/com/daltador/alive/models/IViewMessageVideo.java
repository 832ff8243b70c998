/*
 * Video message view that receives a progress state and error code and exposes its content
 * ImageView.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

public interface IViewMessageVideo extends IViewMessage
{

	@Override
    ImageView getImageView();

	void onProgressChanged(int state, int errorCode);

	ImageView getContentView();
}
