/*
 * Shows a local file in an ImageView and falls back to a pending URL when the file is missing or
 * its load fails.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.Dimensions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import app.core.AppContainer;

import java.io.File;

public class FileImageLoader extends BaseImageLoader
{
	private static final DisplayImageOptions fileOptions =
		new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(false)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888)
			.displayer(new SimpleBitmapDisplayer()).handler(AppContainer.getInstance()
			.getInterfaces().getHandler()).build();
	/**
	 * URL to show instead of the file; each displayFile call sets it.
	 */
	private String pendingUrl;

	@Override
	public void onLoadingFailed (String imageUri, View view, FailReason
		failReason)
	{
		super.onLoadingFailed(imageUri, view, failReason);
		boolean equalsPending = imageUri.equals(pendingUrl);

		// A failed file load retries with pendingUrl, forced past the five-second pause that super
		// has just set; when pendingUrl itself is the one that failed, nothing more is tried,
		// which ends the retry chain.
		if (!equalsPending) {
			super.loadUrlWithFlag(pendingUrl, true);
		}
	}

	@Override
	DisplayImageOptions getOptions() {
		return fileOptions;
	}

	public void displayFile (File file, String pendingUrl, Dimensions siz)
	{
		this.pendingUrl = pendingUrl;
		String decodedUri = decodeFileUri(file);
		// A null file, a missing file or an empty decoded URI falls back to pendingUrl.
		String targetUrl = StringHelper.isEmpty(decodedUri) ?
			pendingUrl : decodedUri;

		if (siz != null) {
			super.loadSized(targetUrl, siz.getWidth(), siz.getHeight());
		} else {
			super.loadUrl(targetUrl);
		}
	}

	private String decodeFileUri (File file)
	{
		String uri = (file != null && file.exists()) ?
			(Uri.fromFile(file).toString()) : (null);
		// The file URI is percent-decoded before it is handed to the loader.
		return Uri.decode(uri);
	}
}
