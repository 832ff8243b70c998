/*
 * Turns vocab tokens into entries that carry a live VocabSpan with the configured click and
 * invalidate listeners. No-replace spans are filled by the mask resolver given through setListener
 * and are then owned by it; other spans are filled by the session's concurrent resolver. The
 * setters need to be called before createEntry, because their values are read when each span is
 * built.
 */
package app.chat.smiles;

import com.daltador.alive.common.entities.vocabs.IVocabClickListener;
import com.daltador.alive.common.entities.vocabs.IVocabInvalidateListener;
import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import app.vocab.binding.VocabMaskResolver;
import app.vocab.spans.VocabSpan;

import java.util.regex.Pattern;

public class VocabReplacer extends BaseServiceHolder implements ISpannableReplacer {
    /**
     * Matches "[|", then the shortest run of one or more characters, then "|]", so "[|a|] [|b|]"
     * yields two tokens rather than one.
     */
    public static final Pattern VOCAB_PATTERN = Pattern.compile("\\[\\|(.+?)\\|\\]");
    private VocabMaskResolver listener;
    private IVocabClickListener clickListener;
    private IVocabInvalidateListener invalidateListener;
    private final DorbeNoEntry entry;

    public VocabReplacer(DorbeNoEntry entry, UserSessionContext environment) {
        super(environment);
        this.entry = entry;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    private VocabSpan createVocab(String[] vocabGroup) {
        return new VocabSpan(vocabGroup, this.entry, this.getEnvironment())
                .setClickListener(this.clickListener)
                .setInvalidateListener(this.invalidateListener);
    }

    @Override
    public TextEntry createEntry(String source) {
        String[] vocabGroup = source.substring(2, source.length() - 2).split(":");
        if (vocabGroup.length > 1) {
            VocabSpan span = this.createVocab(vocabGroup);
            String mask = "———";
            if (span.isNoReplace()) {
                // setListener must have been called before a no-replace token arrives, because the
                // listener is used here without a null check.
                this.listener.fillAndCache(span, mask);
                span.setOwner(this.listener);
            } else {
                this.getEnvironment().getVocabProvider().getConcurrentResolver().fillAndCache(span, mask);
            }
            return new TextEntry(span.getPlaceHolder(), span);
        } else if (vocabGroup.length == 1) {
            // A single part, as in "[|a|]", is shown as plain text; "[|:|]" splits to nothing and
            // falls through to empty text.
            return new TextEntry(vocabGroup[0], null);
        }
        return new TextEntry("", null);
    }

    public VocabReplacer setInvalidateListener(IVocabInvalidateListener listener) {
        this.invalidateListener = listener;
        return this;
    }

    public VocabReplacer setListener(VocabMaskResolver listener) {
        this.listener = listener;
        return this;
    }

    public VocabReplacer setClickListener(IVocabClickListener listener) {
        this.clickListener = listener;
        return this;
    }
}
