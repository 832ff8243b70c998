/*
 * Shrinks a fragment made only of long whitespace runs: three or more newlines, then four or more
 * tabs, then four or more spaces, in that order. Anything else returns null.
 */
package app.chat.smiles;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.help_classes.ErrorLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WhitespaceReplacer implements ISpannableReplacer {
	public static final Pattern WHITESPACE_PATTERN = Pattern.compile("(\n{3,})*(\t{4,})*( {4,})*");

	@Override
	public int getGroupId() {
		return 0;
	}

	@Override
	public TextEntry createEntry(String text) {
		Matcher matcher = WHITESPACE_PATTERN.matcher(text);
		if (matcher.matches()) {
			try {
				String newLine = matcher.group(1);
				String tab = matcher.group(2);
				String whiteSpace = matcher.group(3);

				String replace = "";
				// Newlines win over the other runs, so "\n\n\n    " becomes two newlines, and six
				// spaces become three. The empty string matches with no group set and gives empty
				// text.
				if (!TextUtils.isEmpty(newLine)) {
					replace = "\n\n";
				} else if (!TextUtils.isEmpty(tab)) {
					replace = "\t\t\t";
				} else if (!TextUtils.isEmpty(whiteSpace)) {
					replace = "   ";
				}

				return new TextEntry(replace, null);
			} catch (Exception e) {
				ErrorLogger.error(e);
				return null;
			}
		}
		return null;
	}
}
