/*
 * Audio message view whose text can be invalidated, with an extra ImageView returned by
 * getPBImage.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import app.chat2.TextInvalidatable;

public interface IViewMessageMultiText extends IViewMessageAudio, TextInvalidatable
{

	@Override
    ImageView getImageView();

	@Override
	void invalidateText();

	ImageView getPBImage();
}
