/*
 * App-side product view that joins the common product view with an ImageView provider. It receives
 * avatar bitmap changes, progress as a start and end pair, and product action changes.
 */
package com.daltador.alive.models;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.daltador.alive.common.installation.EProductAction;

import app.chat2.ImageViewProvider;

public interface IViewProduct extends com.daltador.alive.common.models.IViewProduct, ImageViewProvider
{

    void onAvatarChanged(BitmapDrawable drawable);

	@Override
    void onProgressChanged(int start, int end);

	void onActionChanged(EProductAction action);

    @Override
    ImageView getImageView();
}
