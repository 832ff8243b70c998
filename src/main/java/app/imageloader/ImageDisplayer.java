/*
 * Minimal contract for binding a view and loading a URL into it.
 */
package app.imageloader;

import android.widget.ImageView;

public interface ImageDisplayer
{
	void setView(ImageView imageView);

	void loadUrl(String url);

	void compareAndResetView(ImageView imageView);
}
