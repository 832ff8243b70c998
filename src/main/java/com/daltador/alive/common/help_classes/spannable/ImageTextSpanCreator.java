package com.daltador.alive.common.help_classes.spannable;

import android.graphics.drawable.Drawable;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.regex.Pattern;

/**
 * Render thẻ <I#xxx> ra hình ảnh tương ứng trong IImageTextHolder
 */
public class ImageTextSpanCreator implements ISpannableCreator {
	/**
	 * Exactly three digits, e.g. <I#012>. Case-insensitive, so <i#012> matches too; the whole
	 * match, as written, is the holder key.
	 */
	public static final Pattern imageTagPattern = Pattern.compile("\\<I\\#\\d{3}\\>", Pattern.CASE_INSENSITIVE);
	private final int size;
	private final IImageTextHolder holder;

	public ImageTextSpanCreator(IImageTextHolder holder) {
		// Default size is the text_18 dimension in whole pixels.
		this(ContextHelper.getContext().getResources().getDimensionPixelOffset(R.dimen.text_18), holder);
	}

	/**
	 * Tạo ImageSpan render thẻ <I#xxx> từ một IImageTextHolder.
	 * Chú ý, IImageTextHolder phải trả về imageGroup key trùng với từng thẻ <I#xxx> cụ thể (vì logic của imageTagPattern)
	 * @param size - kích thước ảnh
	 * @param holder - nguồn ảnh
	 */
	public ImageTextSpanCreator(int size, IImageTextHolder holder) {
		this.size = size;
		this.holder = holder;
	}

	@Override
	public int getGroupId() {
		return 0;
	}

	@Override
	public Object createSpan(String text) {
		ImageTextGroup group = holder.getImageTextGroup(text);
		// Without a group the tag stays visible as plain text.
		if (group != null) {
			Drawable drawable = group.getDrawable(ContextHelper.getContext(), size);

			return new ImageSpanCentered(drawable);
		}
		else {
			return null;
		}
	}
}
