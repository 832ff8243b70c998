/*
 * Record for one image tag holding its key, resource id, arguments and an optional character.
 * Drawable loading is delegated to the owning holder.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ImageTextGroup {
	public final int resourceId;
	public final String key;
	public final String[] arguments;
	public final String text;

	private final IImageTextHolder holder;

	public ImageTextGroup(IImageTextHolder holder, String key, int resourceId, int codePoint, String... arguments) {
		this.holder = holder;

		this.arguments = arguments;
		this.key = key;
		this.resourceId = resourceId;
		// A value of -1 means no character and yields an empty text. Other values go through
		// Character.toChars, which throws on invalid code points.
		if (codePoint != -1) {
			text = new String(Character.toChars(codePoint));
		}
		else {
			text = "";
		}
	}

	public Drawable getDrawable(Context context, int size) {
		return holder.loadDrawable(context, this, size);
	}
}
