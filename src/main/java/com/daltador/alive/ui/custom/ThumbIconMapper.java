/*
 * Maps the feedback codes 1 to 5 to one of three drawable sets (normal, selected and white) and
 * shows the chosen drawable in an image view through ImageLoader. Each public setter pairs with
 * one private lookup.
 */
package com.daltador.alive.ui.custom;

import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageLoader;

public class ThumbIconMapper {

	public static final ThumbIconMapper INSTANCE = new ThumbIconMapper();

	private int getNormalIcon(int code) {
		switch (code) {
			case 3:
				return R.drawable.ic_tears_of_joy_nor;
			case 4:
				return R.drawable.ic_surprised_nor;
			case 5:
				return R.drawable.ic_sympathy_nor;
			case 2:
				return R.drawable.ic_thumbup_nor;
			case 1:
				return R.drawable.ic_like_nor;

		}
		// Unknown codes in the normal set fall back to the same gray drawable as the white set.
		return R.drawable.ic_click_gray;
	}

	private int getSelectedIcon(int code) {
		switch (code) {
			case 3:
				return R.drawable.ic_tears_of_joy;
			case 4:
				return R.drawable.ic_surprised;
			case 5:
				return R.drawable.ic_sympathy;
			case 2:
				return R.drawable.ic_thumbup;
			case 1:
				return R.drawable.ic_like2;

		}
		// The selected set has its own gray fallback, unlike the other two sets.
		return R.drawable.ic_lik_gray;
	}

	private int getWhiteIcon(int code) {
		switch (code) {
			case 3:
				return R.drawable.ic_tears_of_joy_white;
			case 4:
				return R.drawable.ic_surprised_white;
			case 5:
				return R.drawable.ic_sympathy_white;
			case 2:
				return R.drawable.ic_thumbup_white;
			case 1:
				return R.drawable.ic_like_white;

		}
		return R.drawable.ic_click_gray;
	}

	public void setNormalIcon(ImageView imageView, int code) {
		ImageLoader.showResource(imageView, getNormalIcon(code));
	}

	public void setSelectedIcon(ImageView imageView, int code) {
		ImageLoader.showResource(imageView, getSelectedIcon(code));
	}

	public void setWhiteIcon(ImageView imageView, int code) {
		ImageLoader.showResource(imageView, getWhiteIcon(code));
	}


}
