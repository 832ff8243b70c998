/*
 * A SurfaceView whose measured size keeps the width-to-height ratio of videoWidth and videoHeight,
 * using the default sizes while either is zero.
 */
package com.daltador.alive.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AdvancedVideoSurfaceView extends SurfaceView {

	private int videoWidth, videoHeight;

	public AdvancedVideoSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Shrinks one side so the view keeps the video's aspect ratio
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);
		if (videoWidth > 0 && videoHeight > 0) {
			// Example: a 1920x1080 video offered 1000x1000 gives 1,920,000 > 1,080,000, so height
			// becomes 562 after integer division.
			if (videoWidth * height > width * videoHeight) {
				height = width * videoHeight / videoWidth;
			} else if (videoWidth * height < width * videoHeight) {
				width = height * videoWidth / videoHeight;
			}
		}
		setMeasuredDimension(width, height);
	}
}
