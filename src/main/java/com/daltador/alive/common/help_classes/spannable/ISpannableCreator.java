package com.daltador.alive.common.help_classes.spannable;

/**
 * Tạo một span ở trong một vùng text đạt yêu cầu
 */
public interface ISpannableCreator {
	int getGroupId();
	/**
	 * A null result leaves the match unstyled; text is the group chosen by getGroupId.
	 */
	Object createSpan(String text);
}
