/*
 * Audio message view that receives playback progress, as current time and duration, and audio
 * state changes.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.common.media.EAudioState;

public interface IViewMessageAudio extends IViewMessage
{

	@Override
    ImageView getImageView();

	void onProgress(int currentTime, int duration);

	void onStateChanged(EAudioState state);
}
