package com.daltador.alive.common.help_classes.spannable;

/**
 * Tạo một span ở trong một vùng text đạt yêu cầu với điều kiện
 *  - Thay đổi nội dung text
 */
public interface ISpannableReplacer {
	int getGroupId();
	/**
	 * A null entry drops the matched text from the output.
	 */
	TextEntry createEntry(String text);
}
