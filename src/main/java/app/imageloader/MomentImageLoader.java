/*
 * Shows a moment image, starting with its thumbnail when there is one and moving to the original
 * URL after the thumbnail completes or fails. Failed or empty loads show the moments placeholder
 * drawable, and bitmaps are cached in memory only.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import app.core.AppContainer;

import gallery.MediaItem;

public class MomentImageLoader extends BaseImageLoader
{
	private static DisplayImageOptions placeholderOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.ic_moments_placeholder_figure)
		.showImageOnFail(R.drawable.ic_moments_placeholder_figure).cacheInMemory(true).cacheOnDisk(false)
		.considerExifParams(false).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.ARGB_8888)
		.displayer(new SimpleBitmapDisplayer())
		.handler(AppContainer.getInstance().getInterfaces().getHandler()).build();
	private final MediaItem moment;

	public MomentImageLoader (MediaItem item)
	{
		moment = item;
	}

	@Override
	public void onLoadingComplete (String imageUri, View view, Bitmap
		loadedImage)
	{
		super.onLoadingComplete(imageUri, view, loadedImage);
		// Non-forced, so the original goes through only if no failure pause is active.
		loadOriginalIfThumb(imageUri, false);
	}

	private void loadOriginalIfThumb (String imageUrl, boolean force)
	{
		// Only a thumbnail result leads on to the original, so completing or failing the original
		// itself ends the chain.
		boolean equalsThumbUrl = imageUrl.equals(moment.getThumbUrl());
		if (equalsThumbUrl)
		{
			String originalUrl = moment.getOriginalUrl();
			if (!StringHelper.isEmpty(originalUrl))
			{
				super.loadUrlWithFlag(originalUrl, force);
			}
		}
	}

	@Override
	DisplayImageOptions getOptions() {
		return placeholderOptions;
	}

	private String resolveUrl()
	{
		String url;

		if (StringHelper.isEmpty(moment.getThumbUrl()))
		{
			url = moment.getOriginalUrl();
		}
		else
		{
			url = moment.getThumbUrl();
		}

		return url;
	}

	@Override
	public void onLoadingFailed (String imageUri, View view, FailReason
		failReason)
	{
		super.onLoadingFailed(imageUri, view, failReason);
		// Forced, because the super call above has just started the five-second pause that would
		// otherwise skip this load.
		loadOriginalIfThumb(imageUri, true);
	}

	public void displayImage (ImageView imageView)
	{
		setView(imageView);

		// An empty moment loads nothing, and the view stays bound.
		if (!moment.isEmpty())
		{
			super.loadUrl(resolveUrl());
		}
	}
}
