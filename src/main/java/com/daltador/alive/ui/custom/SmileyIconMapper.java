/*
 * Maps a feedback code to a smiley drawable and shows it in an image view through ImageLoader.
 */
package com.daltador.alive.ui.custom;

import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class SmileyIconMapper {

	public static final SmileyIconMapper INSTANCE = new SmileyIconMapper();


	private Map cache = new HashMap();

	private int getSmileyResource(int code) {
		switch (code) {

			case 1:
				return R.drawable.ic_chat_smiley_hold_grin;

			case 2:
				return R.drawable.ic_chat_smiley_thumbs_up;

			case 3:
				return R.drawable.ic_chat_smiley_2_thumbs_up;

			case 4:
				return R.drawable.ic_smiley_smile;

			case 5:
				return R.drawable.ic_chat_smiley_puzzled;
		}
		// Codes other than 1 to 5, including 0 and negative values, get the neutral smiley.
		return R.drawable.ic_chat_smiley_none;
	}


	public void setSmileyIcon(ImageView imageView, int code) {
		ImageLoader.showResource(imageView, getSmileyResource(code));
	}


}
