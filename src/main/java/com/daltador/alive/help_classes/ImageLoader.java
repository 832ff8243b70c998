package com.daltador.alive.help_classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.io.File;
import java.util.Locale;

import lh.c_2;
import lh.e_2;

import image.loader.d_2;
import image.loader.g_2;

import ph.b_2;

/**
 * Static front for the loader instance reached through lh.d_2.h(). init hands it the configuration
 * built here.
 */
public abstract class ImageLoader{
	
	public static void init(Context context) {
		c_2 options = new c_2.b_2().w(true).v(true).y(true).B(d_2.IN_SAMPLE_POWER_OF_2).z(new b_2()).u();

		// The disk cache lives under StoragePaths.getCacheUilDir().
		e_2 configuration = new e_2.b_2(context).u(options).z(8).x(25).v(new gh.b_2(new File(StoragePaths.getCacheUilDir()), 604800L)).y(g_2.LIFO).t();
		lh.d_2.h().i(configuration);
	}

	private static String toDrawableUri(int drawableId) {
		return String.format(Locale.ENGLISH, "drawable://%d", drawableId);
	}

	/**
	 * Goes through the loader with an empty URL instead of setting a drawable directly.
	 */
	public static void clearImage(ImageView iv) {
		displayUrl("", iv);
	}

	public static void showResource(ImageView iv, int drawableId) {
		iv.setImageResource(drawableId);
	}

	public static void displayFile(File imageFile, ImageView iv) {
		ImageLoader.displayFileSized(imageFile, iv, 0, 0);
	}

	public static void displayFileSized(File imageFile, ImageView iv, 
            int width, int height) {
        String uri = fileToUri(imageFile);
		ImageLoader.displayUrlSized(uri, iv, width, height);
	}

	public static void displayUrl(String url, ImageView iv) {
		ImageLoader.displayUrlSized(url, iv, 0, 0);
	}
	
	/**
	 * A target size is passed only when both sides are positive; 100 by 0 gives null.
	 */
	public static void displayUrlSized(String url, ImageView iv, int width, int height) {
		mh.e_2 targetSize = null;
		if (width > 0 && height > 0)
			targetSize = new mh.e_2(width, height);

		lh.d_2.h().d(url, iv, targetSize);
	}

	public static void displayWithOptions(String url, ImageView iv, c_2 options) {
		lh.d_2.h().c(url, iv, options);
	}

	public static void displayWithListener(String url, ImageView imageView, c_2 options, sh.a_2 l) {
		lh.d_2.h().f(url, new rh.b_2(imageView), options, l);
	}

	public static void displayResized(String url, ImageView imageView, mh.e_2 targetSize, c_2 options) {
		lh.d_2.h().e(url, new rh.b_2(imageView), options, targetSize, null, null);
	}

	public static void displayResizedWithListener(String url, ImageView imageView, mh.e_2 targetSize, c_2 options, sh.a_2 listener) {
		lh.d_2.h().e(url, new rh.b_2(imageView), options, targetSize, listener, null);
	}

	public static void loadIntoTarget(String url, rh.a_2 target, c_2 options, sh.a_2 listener) {
		lh.d_2.h().e(url, target, options, null, listener, null);
	}

	/**
	 * A null color removes any filter left by an earlier call on this view.
	 */
	public static void showTintedResource(ImageView iv, int drawableId, Integer color) {
		if (color == null) {
            iv.clearColorFilter();
        } else {
			int c = ContextHelper.getColor2(color);
			iv.setColorFilter(c);
		}
		iv.setImageResource(drawableId);
	}

	/**
	 * A null or missing file gives "". The result is percent-decoded, so a space encoded as %20 is
	 * turned back into a space.
	 */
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

	/**
	 * Decoded the same way as fileToUri before loading.
	 */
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

	private static Bitmap loadUrlSized(String url, int maxWidth, int maxHeight) {
		mh.e_2 targetSize = null;
		if (maxWidth > 0 && maxHeight > 0)
			targetSize = new mh.e_2(maxWidth, maxHeight);

		return lh.d_2.h().n(url, targetSize);
	}
	
	public static void preload(String url) {
		lh.d_2.h().m(url, null);
	}
	
	public static void preloadWithOptions(String url, final c_2 options, sh.a_2 imageLoadingListener){
		lh.d_2.h().j(url, options, imageLoadingListener);
	}

}
