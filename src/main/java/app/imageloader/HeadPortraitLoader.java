/*
 * Loads a profile portrait into a bound view. A placeholder drawable is shown before each load,
 * and the portrait placeholder is shown while loading, for an empty URI and on failure.
 */
package app.imageloader;

import android.graphics.Bitmap;

import com.daltador.alive.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import app.core.AppContainer;

public class HeadPortraitLoader extends BaseImageLoader implements ImageDisplayer
{
	/**
	 * Two shared option sets; getOptions picks one by the circle flag.
	 */
	private static final DisplayImageOptions squareOptions = buildOptions(false);
	private static final DisplayImageOptions roundOptions = buildOptions(true);
	private final boolean circle;
	private final int placeholderRes;

	public HeadPortraitLoader()
	{
		// Defaults to the non-circle set and the portrait placeholder.
		this(false);
	}

	public HeadPortraitLoader (boolean isCircle)
	{
		this (isCircle, R.drawable.ic_head_portrait_placeholder_figure);
	}

	public HeadPortraitLoader (boolean isCircle, int placeholderResId)
	{
		circle = isCircle;
		// BaseImageLoader.loadImage shows a positive resource id before every load; zero or less
		// shows nothing.
		placeholderRes = placeholderResId;
	}

	private static DisplayImageOptions buildOptions (boolean circle)
	{
		return new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_head_portrait_placeholder_figure)
			.showImageForEmptyUri(R.drawable.ic_head_portrait_placeholder_figure)
			.showImageOnFail(R.drawable.ic_head_portrait_placeholder_figure)
			.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(false).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new SimpleBitmapDisplayer())
			.handler(AppContainer.getInstance().getInterfaces().getHandler()).build();
	}

	@Override
	DisplayImageOptions getOptions() {
		// The option sets are built once per class, so every instance of the same shape shares
		// them.
		return circle ? roundOptions : squareOptions;
	}

	@Override
	int getPlaceholderRes()
	{
		return placeholderRes;
	}
}
