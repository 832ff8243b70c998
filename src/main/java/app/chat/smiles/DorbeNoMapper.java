/*
 * Turns a delimited vocab token into a placeholder wrapped in <c0>…</c> tags. The placeholder is
 * filled either through the given resolver or through the session's concurrent resolver.
 */
package app.chat.smiles;

import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import app.vocab.binding.VocabMaskResolver;
import app.vocab.spans.VocabSpan;

public class DorbeNoMapper extends BaseServiceHolder implements ITextMapper {
	private final VocabMaskResolver resolver;
	private final DorbeNoEntry entry;

	public DorbeNoMapper(DorbeNoEntry entry, VocabMaskResolver resolver, UserSessionContext environment) {
		super(environment);
		this.entry = entry;
		this.resolver = resolver;
	}

	@Override
	public String map(String source) {
		// Drops two characters from each end and splits on colons, so "[|a:b|]" gives [a, b].
		// Input shorter than four characters throws from substring, and "[|:|]" gives an empty
		// array and an empty result; unlike the replacers, a single part is accepted here.
		String[] vocabGroup = source.substring(2, source.length() - 2).split(":");
		if (vocabGroup.length > 0) {
			VocabSpan span = new VocabSpan(vocabGroup, this.entry, getEnvironment());
			String mask = "———";
			if (span.isNoReplace()) {
				if (this.resolver != null) {
					this.resolver.fillPlaceHolder(span, mask);
				}
			} else {
				getEnvironment().getVocabProvider().getConcurrentResolver().fillAndCache(span, mask);
			}
			return String.format("<c0>%s</c>", span.getPlaceHolder());
		}
		return "";
	}
}
