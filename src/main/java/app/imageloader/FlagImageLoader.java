/*
 * Loads a flag image from a default URL and falls back to an alternate URL; the built-in flag
 * drawable is shown for an empty URI or a failed load.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import app.core.AppContainer;

public class FlagImageLoader extends BaseImageLoader
{
	public static final DisplayImageOptions flagOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.ic_flag_bot_big)
		.showImageOnFail(R.drawable.ic_flag_bot_big).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(false)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888)
		.displayer(new SimpleBitmapDisplayer())
		.handler(AppContainer.getInstance().getInterfaces().getHandler()).build();
	/**
	 * Shared instance with null URLs that ignores binding and loadDefault; a loadUrl call on it
	 * reaches loadImage with a null URL and returns.
	 */
	public static FlagImageLoader noOp = new FlagImageLoader(null, null)
	{
		@Override
		public void loadDefault()
		{
		}

		@Override
		public void setView(ImageView imageView)
		{
		}

		@Override
		public void compareAndResetView(ImageView imageView)
		{
		}
	};
	private final String defaultUrl;
	private final String alternateUrl;

	public FlagImageLoader(String defaultUrl, String alternateUrl) {
		this.defaultUrl = defaultUrl;
		this.alternateUrl = alternateUrl;
	}

	@Override
	DisplayImageOptions getOptions() {
		return flagOptions;
	}

	// After a failed load the alternate url is used
	@Override
	public void loadUrl (String url) {
		// The argument is ignored, and the choice depends only on whether a failure has been
		// recorded.
		super.loadUrl(hasLoaded() ? alternateUrl : defaultUrl);
	}

	@Override
	public void onLoadingFailed (String imageUri, View view, FailReason
		failReason)
	{
		super.onLoadingFailed(imageUri, view, failReason);
		boolean notEqualsAlt = !imageUri.equals(alternateUrl);

		// A failed default load retries at once with the alternate URL, forced past the pause that
		// super has just set; a failed alternate load stops there.
		if (notEqualsAlt) {
			super.loadUrlWithFlag(alternateUrl, true);
		}
	}

	public void loadDefault()
	{
		loadUrl(defaultUrl);
	}
}
