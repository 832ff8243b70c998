/*
 * Phrase list item backed by a plain ChatDataSource. It returns that source as its vocab
 * repository and always reports phrase index 0, and everything else is inherited from
 * AbstractPhraseItem.
 */
package app.model5;

import com.daltador.alive.common.entities.dorbeno.JPhrase;

import app.dorbeno.ChatDataSource;

public class PhraseItem2 extends AbstractPhraseItem {

    private final ChatDataSource provider;

    public PhraseItem2(ChatDataSource provider, Dorbeno dorbeno, JPhrase phrase) {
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
