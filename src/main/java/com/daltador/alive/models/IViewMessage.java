/*
 * Base contract for message views, which only have to supply an ImageView.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import app.chat2.ImageViewProvider;

public interface IViewMessage extends ImageViewProvider
{

	@Override
    ImageView getImageView();
}
