/*
 * Routes image display and load requests to one shared image loader, first turning files and
 * drawable ids into URI strings. Display methods load asynchronously into an ImageView or another
 * target. Load methods return a decoded Bitmap synchronously on the calling thread. Preload
 * methods only fill the caches. init must run once before any method that reaches the loader;
 * showResource and showTintedResource set the view directly and do not reach it.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.io.File;
import java.util.Locale;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Static front for the Universal Image Loader instance. init hands it the configuration built
 * here.
 */
public abstract class ImageLoader{
	
	/**
	 * By default, every display uses memory and disk caching, EXIF-based rotation and downsampling
	 * by powers of two. The loader runs eight threads, gives a quarter of the available app memory
	 * to its cache, drops disk entries older than 604800 seconds (seven days) and serves the
	 * newest queued request first.
	 */
	public static void init(Context context) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(new SimpleBitmapDisplayer()).build();

		// The disk cache lives under StoragePaths.getCacheUilDir().
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
				.defaultDisplayImageOptions(options).threadPoolSize(8).memoryCacheSizePercentage(25)
				.diskCache(new LimitedAgeDiskCache(new File(StoragePaths.getCacheUilDir()), 604800L))
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		loader().init(configuration);
	}

	private static com.nostra13.universalimageloader.core.ImageLoader loader() {
		return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	}

	private static String toDrawableUri(int drawableId) {
		return String.format(Locale.ENGLISH, "drawable://%d", drawableId);
	}

	/**
	 * An empty URI makes the library cancel any pending load for this view and show the options'
	 * empty-URI image, or no image.
	 */
	public static void clearImage(ImageView iv) {
		displayUrl("", iv);
	}

	/**
	 * Sets the drawable directly without the loader, so nothing is cached.
	 */
	public static void showResource(ImageView iv, int drawableId) {
		iv.setImageResource(drawableId);
	}

	public static void displayFile(File imageFile, ImageView iv) {
		ImageLoader.displayFileSized(imageFile, iv, 0, 0);
	}

	/**
	 * A null or missing file becomes an empty URI, which clears the view just as clearImage does.
	 */
	public static void displayFileSized(File imageFile, ImageView iv, 
            int width, int height) {
        String uri = fileToUri(imageFile);
		ImageLoader.displayUrlSized(uri, iv, width, height);
	}

	public static void displayUrl(String url, ImageView iv) {
		ImageLoader.displayUrlSized(url, iv, 0, 0);
	}
	
	/**
	 * A target size is used only when both sides are positive; otherwise null lets the library
	 * size the image from the view.
	 */
	public static void displayUrlSized(String url, ImageView iv, int width, int height) {
		ImageSize targetSize = null;
		if (width > 0 && height > 0)
			targetSize = new ImageSize(width, height);

		loader().displayImage(url, iv, targetSize);
	}

	public static void displayWithOptions(String url, ImageView iv, DisplayImageOptions options) {
		loader().displayImage(url, iv, options);
	}

	public static void displayWithListener(String url, ImageView imageView, DisplayImageOptions options, ImageLoadingListener l) {
		loader().displayImage(url, new ImageViewAware(imageView), options, l);
	}

	public static void displayResized(String url, ImageView imageView, ImageSize targetSize, DisplayImageOptions options) {
		loader().displayImage(url, new ImageViewAware(imageView), options, targetSize, null, null);
	}

	public static void displayResizedWithListener(String url, ImageView imageView, ImageSize targetSize, DisplayImageOptions options, ImageLoadingListener listener) {
		loader().displayImage(url, new ImageViewAware(imageView), options, targetSize, listener, null);
	}

	public static void loadIntoTarget(String url, ImageAware target, DisplayImageOptions options, ImageLoadingListener listener) {
		loader().displayImage(url, target, options, null, listener, null);
	}

	/**
	 * A null color clears any earlier filter, so a reused view loses its old tint; otherwise color
	 * goes through ContextHelper.getColor before it is used as the filter.
	 */
	public static void showTintedResource(ImageView iv, int drawableId, Integer color) {
		if (color == null) {
            iv.clearColorFilter();
        } else {
			int c = ContextHelper.getColor(color);
			iv.setColorFilter(c);
		}
		iv.setImageResource(drawableId);
	}

	private static String fileToUri(File imageFile) {
		String uri = "";
		if (imageFile != null && imageFile.exists())
			uri = Uri.fromFile(imageFile).toString();

		return Uri.decode(uri);
	}

	public static Bitmap loadDrawable(int drawableId) {
		return loadDrawableSized(drawableId, 0, 0);
	}

	public static Bitmap loadDrawableSized(int drawableId, int maxWidth, int maxHeight) {
		String url = toDrawableUri(drawableId);
		return loadUrlSized(url, maxWidth, maxHeight);
	}

	public static Bitmap loadUri(Uri uri) {
		String filename = Uri.decode(uri.toString());
		return loadUrl(filename);
	}

	public static Bitmap loadFile(File uri) {
		return loadFileSized(uri, 0, 0);
	}

	public static Bitmap loadFileSized(File imageFile, int maxWidth, int maxHeight) {
		String uri = fileToUri(imageFile);
		return loadUrlSized(uri, maxWidth, maxHeight);
	}

	private static Bitmap loadUrl(String filename) {
		return loadUrlSized(filename, 0, 0);
	}

	/**
	 * Blocks the calling thread until the image is decoded or fails; the size follows the same
	 * both-positive rule as displayUrlSized.
	 */
	private static Bitmap loadUrlSized(String url, int maxWidth, int maxHeight) {
		ImageSize targetSize = null;
		if (maxWidth > 0 && maxHeight > 0)
			targetSize = new ImageSize(maxWidth, maxHeight);

		return loader().loadImageSync(url, targetSize);
	}
	
	/**
	 * Starts an asynchronous load with no view and no callback, so the result only ends up in the
	 * caches the default options enable.
	 */
	public static void preload(String url) {
		loader().loadImage(url, (ImageLoadingListener) null);
	}
	
	public static void preloadWithOptions(String url, final DisplayImageOptions options, ImageLoadingListener imageLoadingListener){
		loader().loadImage(url, options, imageLoadingListener);
	}

}
