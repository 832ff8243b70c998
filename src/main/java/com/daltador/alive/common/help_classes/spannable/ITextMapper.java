package com.daltador.alive.common.help_classes.spannable;

/**
 * Map a text to another text
 */
public interface ITextMapper {
	/**
	 * Receives the whole match; the result replaces it in replaceMapped.
	 */
	String map(String text);
}
