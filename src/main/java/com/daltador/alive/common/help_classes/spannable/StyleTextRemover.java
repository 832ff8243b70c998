/*
 * Strips the <cN>…</c> wrapper from one matched block, for use with TextFormatter.replaceMapped.
 */
package com.daltador.alive.common.help_classes.spannable;

import java.util.regex.Matcher;

public class StyleTextRemover implements ITextMapper {
	public static final ITextMapper instance = new StyleTextRemover();

	@Override
	public String map(String text) {
		// Find style
		Matcher matcher = StyleSpanCreator.styleOpenTagPattern.matcher(text);
		if (matcher.find()) {
			// Cuts the tag's length from the front and 4 characters from the end, then trims:
			// "<c1> Hi </c>" gives "Hi".
			String removeTagText = text.substring(matcher.group().length(), text.length() - 4).trim();

			return removeTagText;
		} else {
			return text;
		}
	}
}
