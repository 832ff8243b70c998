/*
 * Loads an image behind a chosen placeholder drawable, which BaseImageLoader shows before each
 * load. Shared option sets show the portrait placeholder while loading, for an empty URI and on
 * failure.
 */
package app.imageloader;

import android.graphics.Bitmap;

import com.daltador.alive.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import app.core.AppContainer;

public class PlaceholderImageLoader extends BaseImageLoader implements
	ImageDisplayer
{
	private static final DisplayImageOptions normalOptions = buildOptions(false);
	private static final DisplayImageOptions roundOptions = buildOptions(true);
	private final DisplayImageOptions options;
	private final int placeholderRes;

	/**
	 * Public construction uses the moments placeholder, and the boolean picks the round or normal
	 * option set.
	 */
	public PlaceholderImageLoader(boolean roundBitmap) {
		this(roundBitmap, R.drawable.ic_moments_placeholder_figure);
	}

	/**
	 * The flag only switches disk caching: the round set caches on disk, the normal set in memory
	 * only.
	 */
	private static DisplayImageOptions buildOptions (boolean roundBitmap)
	{
		return new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_head_portrait_placeholder_figure)
			.showImageForEmptyUri(R.drawable.ic_head_portrait_placeholder_figure)
			.showImageOnFail(R.drawable.ic_head_portrait_placeholder_figure)
			.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(roundBitmap).considerExifParams(false)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new SimpleBitmapDisplayer())
			.handler(AppContainer.getInstance().getInterfaces().getHandler()).build();
	}

	public static PlaceholderImageLoader createDorbenoLoader()
	{
		// Always uses the round option set, with the dorbeno drawable as placeholder.
		return new PlaceholderImageLoader(roundOptions,
			R.drawable.ic_placeholder_dorbeno);
	}

	@Override
	DisplayImageOptions getOptions()
	{
		return options;
	}

	private PlaceholderImageLoader(boolean circle, int res)
	{
		placeholderRes = res;
		// Picks one of the two shared sets, so loaders built with the same flag share their
		// options.
		options = circle ? roundOptions : normalOptions;
	}

	/**
	 * Takes any option set as given; createDorbenoLoader uses it.
	 */
	private PlaceholderImageLoader(DisplayImageOptions displayOptions, int res) {
		placeholderRes = res;
		options = displayOptions;
	}

	@Override
	int getPlaceholderRes()
	{
		return placeholderRes;
	}
}
