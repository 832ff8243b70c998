/*
 * Loads an image by URL into an ImageView that is held only through a weak reference, and handles
 * the load result itself. Each load first shows an optional placeholder, then sends a request to
 * the app's ImageLoader with this object as listener; the request is sized by the caller or by the
 * view. After a failure, non-forced loads wait five seconds. Subclasses supply the display options
 * and may change the placeholder and the failure handling.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.IdentifiedImageTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public abstract class BaseImageLoader implements ImageLoadingListener
{
	private static final long REFRESH_INTERVAL_NANOS = TimeUnit.NANOSECONDS
		.convert(5L, TimeUnit.SECONDS);
	// After a failure, non-forced loads are skipped until this time passes
	private long nextLoadTime = 0L;
	/**
	 * Held weakly so the loader does not keep a detached view alive, which means every reader must
	 * handle get() returning null.
	 */
	private WeakReference viewRef = new WeakReference<ImageView>(null);

	private void showPlaceholder (int res)
	{
		ImageView imageView = (ImageView) viewRef.get();

		if (imageView != null)
		{
			imageView.setImageResource(res);
		}
	}

	private void showBitmap (Bitmap bitmap)
	{
		ImageView imageView = (ImageView) viewRef.get();

		if (imageView != null && bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
		}
	}

	private void loadImageInternal (final ImageView imageView,
		String imageUri, int width, int height, DisplayImageOptions
		displayOptions, ImageLoadingListener imageLoadingListener)
	{
		ImageSize imageSize = new ImageSize(width, height);
		boolean name = imageView == null;
		// The request is keyed by the view's hash code, or by this loader's own hash code when no
		// view is attached.
		int hashCode = name ? hashCode() : imageView.hashCode();
		ImageLoader.loadIntoTarget(imageUri, new
			IdentifiedImageTask(hashCode, imageUri, imageSize, ViewScaleType
			.CROP), displayOptions, imageLoadingListener);
	}

	public void setView (ImageView imageView)
	{
		this.viewRef = new WeakReference<>(imageView);
	}

	public void loadUrl (String url)
	{
		loadImage(url, -1, -1, false);
	}

	abstract DisplayImageOptions getOptions();

	@Override
	public void onLoadingStarted (String imageUri, View view)
	{
	}

	/**
	 * Detaches only when the held view equals the given one, so unbinding a view that has since
	 * been replaced leaves the newer binding in place.
	 */
	public void compareAndResetView (ImageView imageView)
	{
		ImageView viewImage = (ImageView) viewRef.get();
		if (viewImage != null && viewImage.equals(imageView))
		{
			this.viewRef = new WeakReference<>(null);
		}
	}

	int getPlaceholderRes()
	{
		return 0;
	}

	@Override
	public void onLoadingComplete (
		String imageUri,
		View view,
		Bitmap loadedImage)
	{
		showBitmap(loadedImage);
	}

	@Override
	public void onLoadingFailed (
		String imageUri,
		View view,
		FailReason
			failReason)
	{
		showBitmap(null);
		// Example: a failure at time T blocks non-forced loads until T plus five seconds, so a
		// load at T+2s is skipped and one at T+6s proceeds.
		this.nextLoadTime = System.nanoTime() + getRefreshInterval();
	}

	public long getRefreshInterval()
	{
		return REFRESH_INTERVAL_NANOS;
	}

	@Override
	public void onLoadingCancelled (String imageUri, View view)
	{
	}

	public void loadSized (String url, int width, int height)
	{
		loadImage(url, width, height, false);
	}

	public void loadImage (String url, int width, int height, boolean force)
	{
		int placeholderRes;

		if ((placeholderRes = getPlaceholderRes()) > 0)
		{
			showPlaceholder(placeholderRes);
		}

		if (url == null)
		{
			return;
		}

		boolean timePassed = nextLoadTime == 0L || System.nanoTime() > this
			.nextLoadTime;
		if (force || timePassed)
		{
			ImageView imageView = (ImageView) viewRef.get();

			// A positive width means the caller chose the size, and the load runs even with no
			// view attached; otherwise the view's current size is used, and a missing view stops
			// the load.
			if (width > 0)
			{
				loadImageInternal(imageView, url, width, height,
					getOptions(), this);
			}
			else if (imageView != null)
			{
				loadImageInternal(imageView, url, imageView.getWidth(),
					imageView.getHeight(), getOptions(), this);
			}
		}
	}

	/**
	 * True once onLoadingFailed has set nextLoadTime to a positive time; successful loads do not
	 * change it.
	 */
	boolean hasLoaded()
	{
		return nextLoadTime > 0L;
	}

	public void loadUrlWithFlag (String url, boolean ignoreRefreshInterval)
	{
		loadImage(url, -1, -1, ignoreRefreshInterval);
	}
}
