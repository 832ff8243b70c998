/*
 * Static access to the time formatter of the session passed to setTransformer. Each transform
 * method converts its text to a String and formats it at one of three levels.
 */
package app.network;

import app.account.AccountSession;
import core.TimeFormatter;

public abstract class TextTransformer {

	private static TimeFormatter transformer;

	public static String transformPrimary(CharSequence text) {
		return transformer.formatPrimary(text.toString());
	}

	public static String transformSecondary(CharSequence text) {
		return transformer.formatSecondary(text.toString());
	}

	public static String transformTertiary(CharSequence text) {
		return transformer.formatTertiary(text.toString());
	}

	public static void setTransformer(AccountSession session) {
		transformer = session.getTimeFormatter();
	}
}
