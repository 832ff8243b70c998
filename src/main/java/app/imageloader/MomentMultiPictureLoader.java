/*
 * Displays a moment picture through the app's ImageLoader with this object as listener, and keeps
 * a fallback URL for the failure case. Both display methods record the fallback in pendingUrl
 * before they start; displayWithSize also records the target size, so the fallback is loaded at
 * that size. A successful load puts the bitmap into the view and clears both fields.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.moment.ModelMomentMultiPicture;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import app.core.AppContainer;

/**
 * Loads go straight through ImageLoader rather than BaseImageLoader.loadImage. The weak view, the
 * placeholder and the retry delay are not used.
 */
public class MomentMultiPictureLoader extends BaseImageLoader
{
	private static final DisplayImageOptions momentOptions =
		new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_moments_placeholder_figure)
			.showImageForEmptyUri(R.drawable.ic_moments_placeholder_figure)
			.showImageOnFail(R.drawable.ic_moments_placeholder_figure).resetViewBeforeLoading(true).cacheInMemory(true)
			.cacheOnDisk(false).considerExifParams(false).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new SimpleBitmapDisplayer())
			.handler(AppContainer.getInstance().getInterfaces().getHandler()).build();
	private final ModelMomentMultiPicture moment;
	/**
	 * Set only by displayWithSize and cleared only after a successful load.
	 */
	private ImageSize imageSize;
	/**
	 * Fallback URL, normally the thumbnail, loaded when the main image fails.
	 */
	private String pendingUrl;

	private void loadInto (ImageView imageView,
		String thumbUrl)
	{
		// No listener is attached here, unlike in the display methods below.
		ImageLoader.displayWithOptions(thumbUrl, imageView, getOptions());
	}

	private void loadIntoWithSize (ImageView imageView, ImageSize imageSize, String
		imageUrl)
	{
		ImageLoader.displayResized(imageUrl, imageView, imageSize, getOptions());
	}

	@Override
	public void onLoadingComplete (String imageUri, View view, Bitmap
		loadedImage
	)
	{
		// The view reported to the listener is cast to ImageView and filled directly with the
		// bitmap.
		ImageView imageView = (ImageView) view;
		imageView.setImageBitmap(loadedImage);
		reset();
	}

	// On failure the fallback url is shown instead
	@Override
	public void onLoadingFailed (String imageUri, View view, FailReason
		failReason)
	{
		ImageView imageView = (ImageView) view;

		// The fallback load starts without this listener, so its own success or failure does not
		// call back here again, and the stored fields stay until a later success.
		if (imageSize == null)
		{
			loadInto(imageView, pendingUrl);
		}
		else
		{
			loadIntoWithSize(imageView, imageSize, pendingUrl);
		}
	}

	private void reset()
	{
		imageSize = null;
		pendingUrl = null;
	}

	@Override
	DisplayImageOptions getOptions() {
		return momentOptions;
	}

	public MomentMultiPictureLoader (ModelMomentMultiPicture picture)
	{
		this.moment = picture;
	}

	public void displayWithSize (final ImageView imageView, String imageUrl,
		int width, int height, String thumbUrl)
	{
		imageSize = new ImageSize(width, height);
		pendingUrl = thumbUrl;
		ImageLoader.displayResizedWithListener(imageUrl, imageView, imageSize,
			getOptions(), this);
	}

	public void displayMoment (final ImageView imageView, String momentUrl,
		String thumbnailImage)
	{
		pendingUrl = thumbnailImage;
		ImageLoader.displayWithListener(momentUrl, imageView, getOptions(),
			this);
	}
}
