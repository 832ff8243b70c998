/*
 * Wraps a text fragment in a clickable LinkSpan when the Link object yields a non-empty URL for
 * it, and otherwise keeps the fragment without a span.
 */
package app.chat.smiles;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.chat.entities.EntriesLink;

public class LinkReplacer implements ISpannableReplacer {
	private final EntriesLink.Link link;
	private LinkSpan.LinkClickListener clickListener;

	public LinkReplacer(EntriesLink.Link link) {
		this.link = link;
	}

	@Override
	public int getGroupId() {
		return 0;
	}

	private LinkSpan createLinkSpan(String link) {
		LinkSpan span = new LinkSpan(link);
		// The listener is read when the span is built, so setClickListener must be called before
		// createEntry to reach new spans.
		return span.setListener(clickListener);
	}

	@Override
	public TextEntry createEntry(String text) {
		String url = link.getLink(text);
		if (!TextUtils.isEmpty(url)) {
			LinkSpan span = createLinkSpan(url);
			return new TextEntry(text, span);
		}
		return new TextEntry(text, null);
	}

	public LinkReplacer setClickListener(LinkSpan.LinkClickListener listener) {
		this.clickListener = listener;
		return this;
	}
}
