/*
 * Shows a chat message image: first the thumbnail, then the original once the thumbnail completes,
 * both sized by the message's stored image dimensions. For outgoing messages, URLs point at a
 * local copy in the profile's storage when one exists. The first completed URL is remembered, so a
 * later displayImage shows it directly instead of starting over.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.models.IModelMessageImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import app.core.AppContainer;
import app.core.ExecutorPools;

import files.FileExtensions;

import java.io.File;

public class ImageMessageLoader extends BaseImageLoader
{
	private static final DisplayImageOptions stretchOptions = new DisplayImageOptions.Builder()
		.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(false).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new SimpleBitmapDisplayer())
		.handler(AppContainer.getInstance().getInterfaces().getHandler()).build();
	private final IModelMessageImage imageModel;
	/**
	 * Null until the first load completes, then the URL of the latest completed load.
	 */
	private volatile String loadedUrl;
	private final UserSessionContext profile;

	public ImageMessageLoader (UserSessionContext profile, IModelMessageImage imageModel)
	{
		this.imageModel = imageModel;
		this.profile = profile;
	}

	@Override
	DisplayImageOptions getOptions() {
		return stretchOptions;
	}

	private void loadThumbnail()
	{
		loadWithUrlSource(() -> {
			return resolveThumbUrl();
		});
	}

	private void loadOriginal()
	{
		loadWithUrlSource(() -> {
			return resolveOriginalUrl();
		});
	}

	private void loadWithUrlSource (Functions.IF<String> urlSrc)
	{
		// The URL source is called here, on the background thread that runs loadThumbnail or
		// loadOriginal, since resolving may check the file system.
		showImage(urlSrc.call());
	}

	private void showImage (String url)
	{
		Dimensions siz = imageModel.getImageSize();
		// Passing explicit dimensions lets BaseImageLoader load even when no view is bound, as
		// long as the width is positive.
		super.loadSized(url, siz.getWidth(), siz.getHeight());
	}

	private String resolveOriginalUrl()
	{
		String originalUrl = imageModel.getOriginalUrl();
		String originalResource = imageModel.getOriginalResource();
		boolean incoming = imageModel.isIncoming();
		return resolveLocalUrl(incoming, originalUrl, originalResource);
	}

	private String resolveThumbUrl()
	{
		String thumbUrl = imageModel.getThumbUrl();
		String thumbRes = imageModel.getThumbnailResource();
		boolean incoming = imageModel.isIncoming();
		return resolveLocalUrl(incoming, thumbUrl, thumbRes);
	}

	// Outgoing images are taken from the profile's local storage when present
	private String resolveLocalUrl (boolean incoming, String url, String resource)
	{
		if (!incoming)
		{
			final File file = new File (profile.getStorage().getDirectory(),
				FileExtensions.getFileName(resource));

			if (file.exists())
			{
				url = "file://" + file.getAbsolutePath();
			}
		}

		return url;
	}

	@Override
	public void onLoadingComplete (String imageUri, View view, Bitmap
		loadedImage)
	{
		super.onLoadingComplete(imageUri, view, loadedImage);

		// This check comes before loadedUrl is assigned below, so only the first completion,
		// normally the thumbnail, starts loading the original; later completions, including the
		// original's own, do not start it again.
		if (loadedUrl == null) {
			ExecutorPools.backgroundExecutor.submit(() -> {
				loadOriginal();
			});
		}

		if (!StringHelper.areEqual(imageUri, loadedUrl)) {
			this.loadedUrl = imageUri;
		}
	}

	public void displayImage (ImageView imageView)
	{
		setView(imageView);

		// Nothing has completed yet, so the thumbnail is resolved off the calling thread, and its
		// completion then triggers the original.
		if (loadedUrl == null) {
			ExecutorPools.backgroundExecutor.submit(() -> {
				loadThumbnail();
			});
		} else {
			showImage(loadedUrl);
		}
	}
}
