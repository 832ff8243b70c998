/*
 * Turns "<cN>text</c>" blocks into the inner text carrying the span registered for tag <cN>, and
 * offers factory methods for the same spans. Every span handed out is a CharacterStyle.wrap copy
 * of a shared prototype, so one prototype can style many regions.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tạo một đoạn và các format text được quy ước bởi tag, khi ở đoạn text đó có thẻ
 * tag: <c0>yourText</c>
 */
public class StyleSpanCreator implements ISpannableReplacer {
	/**
	 * Case-insensitive and lazy, so a block ends at the first </c>: "<c1>a<c2>b</c></c>" matches
	 * "<c1>a<c2>b</c>" and leaves the inner tag as literal text. Without DOTALL a block cannot
	 * span a newline.
	 */
	public static final Pattern styleBlockPattern = Pattern.compile("(?i)<c\\d+>(.+?)</c>");
	/**
	 * Case-sensitive, unlike the block pattern, and finds the first opening tag anywhere in the
	 * text.
	 */
	public static final Pattern styleOpenTagPattern = Pattern.compile("<c\\d+>");

	protected static final Map styleSpans;

	// Mapping of all tags to applied xml formats, style...
	static {
		styleSpans = new HashMap();
		styleSpans.put("<c0>", new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_gray6)));
		styleSpans.put("<c1>", new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red2)));
		styleSpans.put("<c2>", new ForegroundColorSpan(Color.BLUE));
		styleSpans.put("<c3>", new ForegroundColorSpan(Color.GREEN));
		styleSpans.put("<c4>", new StyleSpan(Typeface.BOLD));
		styleSpans.put("<c5>", new StyleSpan(Typeface.ITALIC));
		styleSpans.put("<c6>", new UnderlineSpan());
		styleSpans.put("<c7>", new TextAppearanceSpan(ContextHelper.getContext(), R.style.dashedTextAppearance));
		styleSpans.put("<c8>", new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange1)));
		// These two keys lack the <cN> form, so no tag ever selects them. Only createBlueStyle and
		// createPinkStyle reach them.
		styleSpans.put("foreColorBlue", new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue2)));
		styleSpans.put("foreColorPink", new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_pink1)));
		styleSpans.put("<c11>", new BackgroundColorSpan(ContextHelper.getColor(R.color.lrp_orange1)));

	}

	public static Object createBoldStyle() {
		return createStyleSpan("<c4>");
	}

	public static Object createItalicStyle() {
		return createStyleSpan("<c5>");
	}

	public static Object createBlueStyle() {
		return createStyleSpan("foreColorBlue");
	}

	public static Object createPinkStyle() {
		return createStyleSpan("foreColorPink");
	}

	public static Object createStyleSpan(String text) {
		// Look up the style registered for this tag
		Object rawStyleSpan = styleSpans.get(text);

		if (rawStyleSpan != null) {
			// A list value yields a list of wrapped copies, and replaceWithSpansFlags sets each
			// one over the same range.
			if (rawStyleSpan instanceof List) {
				List list = new ArrayList();
				List<CharacterStyle> boldSpans = (List<CharacterStyle>) rawStyleSpan;
				for (CharacterStyle characterStyle : boldSpans) {
					list.add(CharacterStyle.wrap(characterStyle));
				}

				return list;
			} else {
				CharacterStyle characterStyle = (CharacterStyle) rawStyleSpan;

				// From JavaDoc: If you need to reuse a CharacterStyle in different spans or in different spannable strings, wrap() should be used.
				return CharacterStyle.wrap(characterStyle);
			}
		} else {
			// Unregistered tags such as <c9> give null, and the text is then inserted with no
			// span.
			return null;
		}
	}

	@Override
	public int getGroupId() {
		// Group 0 is the whole match, tags included, because createEntry needs the opening tag to
		// pick the style.
		return 0;
	}

	@Override
	public TextEntry createEntry(String text) {
		// Find style
		Matcher matcher = styleOpenTagPattern.matcher(text);
		Object spanObject;
		String newString;
		if (matcher.find()) {
			String styleString = text.substring(matcher.start(), matcher.end());
			// The last 4 characters are the closing </c>. For example, "<c11>Hi</c>" gives tag
			// "<c11>" and text "Hi".
			newString = text.substring(matcher.end(), text.length() - 4);
			spanObject = createStyleSpan(styleString);
			return new TextEntry(newString, spanObject);
		} else {
			// Reached when the opening tag is not lowercase. For "<C4>x</c>", the first 4
			// characters become the tag and "x" the text, but the lowercase-keyed lookup returns
			// null, so no span is added.
			String styleString = text.substring(0, 4);
			newString = text.substring(4, text.length() - 4);
			spanObject = createStyleSpan(styleString);
			return new TextEntry(newString, spanObject);
		}
	}

}
