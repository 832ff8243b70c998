/*
 * Turns a delimited vocab token into placeholder text. A token with two or more colon-separated
 * parts becomes a filled VocabSpan placeholder styled bold, a single part is kept as plain text,
 * and no parts gives empty text.
 */
package app.chat.smiles;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import app.vocab.binding.VocabMaskResolver;
import app.vocab.spans.VocabSpan;

public class StyleReplacer extends BaseServiceHolder implements ISpannableReplacer {
	private final DorbeNoEntry entry;
	private final VocabMaskResolver resolver;

	public StyleReplacer(DorbeNoEntry entry, VocabMaskResolver resolver, UserSessionContext environment) {
		super(environment);
		this.entry = entry;
		this.resolver = resolver;
	}

	@Override
	public int getGroupId() {
		return 0;
	}

	@Override
	public TextEntry createEntry(String source) {
		// The local variable entry shadows the field. this.entry is the DorbeNoEntry passed to
		// the VocabSpan.
		String[] vocabGroup = source.substring(2, source.length() - 2).split(":");
		TextEntry entry;
		// For example, "[|a:b|]" splits to [a, b] and takes this branch, while "[|a|]" gives [a];
		// input shorter than four characters throws from substring.
		if (vocabGroup.length > 1) {
			VocabSpan span = new VocabSpan(vocabGroup, this.entry, this.getEnvironment());
			String mask = "———";
			if (span.isNoReplace()) {
				if (this.resolver != null) {
					this.resolver.fillAndCache(span, mask);
				}
			} else {
				getEnvironment().getVocabProvider().getConcurrentResolver().fillAndCache(span, mask);
			}

			// Only the placeholder text is kept, with a bold style span; the VocabSpan itself is
			// not attached to the entry.
			entry = new TextEntry(span.getPlaceHolder(), StyleSpanCreator.createBoldStyle());
		} else if (vocabGroup.length == 1) {
			entry = new TextEntry(vocabGroup[0], null);
		} else {
			entry = new TextEntry("");
		}

		return entry;
	}
}
