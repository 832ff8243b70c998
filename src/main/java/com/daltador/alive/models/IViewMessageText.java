/*
 * Text message view that is notified of clicked system links and of new translation text to show.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

public interface IViewMessageText extends IViewMessage
{

	@Override
    ImageView getImageView();

	void onSystemLinkClicked(String url);

	void onTranslationChanged(CharSequence text);
}
