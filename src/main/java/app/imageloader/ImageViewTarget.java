/*
 * Couples a weakly held view provider with an ImageDisplayer, so that binding or unbinding a
 * provider also binds or unbinds its image view on the displayer.
 */
package app.imageloader;

import app.chat2.ImageViewProvider;

public class ImageViewTarget extends WeakTargetHolder
{
	private final ImageDisplayer target;

	public void setPlaceholderRes(int res) {
		ImageViewProvider provider = (ImageViewProvider) getTarget();
		if (provider != null)
		{
			provider.getImageView().setImageResource(res);
		}
	}

	public ImageViewTarget(ImageDisplayer imageLoader) {
		this.target = imageLoader;
	}

	public void bind (ImageViewProvider viewProvider)
	{
		super.setTarget(viewProvider);
		ImageDisplayer displayer = target;
		displayer.setView(viewProvider.getImageView());
	}

	public void unbind (ImageViewProvider viewProvider)
	{
		super.clearIfMatches(viewProvider);
		ImageDisplayer displayer = target;
		displayer.compareAndResetView(viewProvider.getImageView());
	}

	public void loadUrl(String url)
	{
		ImageDisplayer displayer = target;
		displayer.loadUrl(url);
	}

	/**
	 * These overrides route the base-class entry points through bind and unbind, which keeps the
	 * displayer in step; any argument that is not an ImageViewProvider fails the cast.
	 */
	@Override
	public void setTarget (Object provider)
	{
		bind((ImageViewProvider) provider);
	}

	@Override
	public void clearIfMatches (Object target)
	{
		unbind((ImageViewProvider) target);
	}
}
