/*
 * Wraps every fragment it receives in a UriSpan, with no check on its content, and keeps the
 * fragment's text as it is.
 */
package app.chat.smiles;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.spans.UriSpan;

public class UriReplacer implements ISpannableReplacer {
	@Override
	public int getGroupId() {
		return 0;
	}

	@Override
	public TextEntry createEntry(String text) {
		UriSpan span = new UriSpan(text);
		return new TextEntry(text, span);
	}
}
