/*
 * Supplies tinted chat-input icons and backgrounds for feedback buttons through one shared
 * instance. Icons are loaded per input source type and tinted with either the chat-input colour or
 * a gray. They are cached in one of two maps, so each type and tint pair is built once. applyIcon
 * uses the coloured icon and a side-specific selected background when selected, and otherwise the
 * gray icon on a transparent background.
 */
package com.daltador.alive.help_classes;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ImageHelper;

import java.util.HashMap;
import java.util.Map;

import app.content.ChatCellLayouts;

public class FeedbackIconHelper
{
	public static final FeedbackIconHelper instance = new FeedbackIconHelper();

	private Map grayIcons = new HashMap();
	private Map chatIcons = new HashMap();

	public enum Side
	{
		NONE,
		LEFT,
		RIGHT
	}

	private Bitmap getIcon(ChatCellLayouts.ChatInputSourceType global, boolean keepColor)
	{
		// keepColor picks the cache, so the coloured and gray bitmaps for one type never overwrite
		// each other.
		Map<ChatCellLayouts.ChatInputSourceType, Bitmap> feedbackIcons = keepColor ? chatIcons : grayIcons;

		// The first request builds and stores the bitmap, and later calls reuse it for the life of
		// the shared instance.
		if (!feedbackIcons.containsKey(global))
		{
			if (keepColor)
				feedbackIcons.put(global, ImageHelper.tintBitmap(ContextHelper.getColor(R.color.lrp_chat_input_normal), 255, getIconResource(global)));
			else
				feedbackIcons.put(global, ImageHelper.tintBitmap(ContextHelper.getColor(R.color.lrp_gray4), 255, getIconResource(global)));
		}

		return (Bitmap)feedbackIcons.get(global);
	}

	private Bitmap getIconResource(ChatCellLayouts.ChatInputSourceType global)
	{
		switch (global)
		{
			case TEXT:
				return ImageLoader.loadDrawable(R.drawable.ic_free_chat_keyboard);

			case AUDIO:
				return ImageLoader.loadDrawable(R.drawable.ic_free_chat_audio_messages);

			case PHRASE_BOOK:
				return ImageLoader.loadDrawable(R.drawable.ic_free_chat_phrase_book);

			case Q_AND_A:
				return ImageLoader.loadDrawable(R.drawable.ic_free_chat_q_and_a);

			case ADD:
				return ImageLoader.loadDrawable(R.drawable.ic_free_chat_add);

			// Types without a listed drawable give null here.
			default:
				return null;
		}
	}

	public void applyIcon(ChatCellLayouts.ChatInputSourceType global, View button, boolean selected, Side side)
	{
		if (button == null)
			return;

		ImageView img = button.findViewById(R.id.img);
		img.setImageBitmap(getIcon(global, selected));

		if (selected)
		{
			switch (side)
			{
				case LEFT:
					button.setBackgroundResource(R.drawable.skin_feedback_button_selected_left);
					break;
				case RIGHT:
					button.setBackgroundResource(R.drawable.skin_feedback_button_selected_right);
					break;
				// NONE, and any side other than LEFT or RIGHT, gets the plain selected background.
				default:
					button.setBackgroundResource(R.drawable.skin_feedback_button_selected);
					break;
			}
		}
		else
		{
			// Colour 0 is fully transparent, which clears any selected background left from an
			// earlier call.
			button.setBackgroundColor(0);
		}
	}
}
