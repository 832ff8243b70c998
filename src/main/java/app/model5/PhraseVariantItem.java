/*
 * Phrase list item backed by a VariantDataSource, which it returns as its ChatDataSource
 * repository. Its phrase index is always 0, and all other behavior is inherited from
 * AbstractPhraseItem.
 */
package app.model5;

import com.daltador.alive.common.entities.dorbeno.JPhrase;

import app.dorbeno.ChatDataSource;
import app.dorbeno.VariantDataSource;

public class PhraseVariantItem extends AbstractPhraseItem {

    private final VariantDataSource provider;

    public PhraseVariantItem(VariantDataSource provider, Dorbeno dorbeno, JPhrase phrase) {
       super(dorbeno, phrase);
       this.provider = provider;
    }

    @Override
    protected ChatDataSource getVocabRepository() {
        return provider;
    }

    @Override
    protected int getPhraseIndex() {
        return 0;
    }

}
