/*
 * Phrase item whose texts come from the phrase's translation under the key that the source's
 * getTitle returns for this dorbeno. getPhraseIndex maps the source's flags to 0, 1 or 2.
 * buildTexts treats 0 as a fallback to rebuildTexts. Any other value builds a top-positioned
 * layout with the transcription as main text when there is one, and 2 also filters the
 * transcription through the vocab masks.
 */
package app.model5;

import android.text.TextUtils;

import com.daltador.alive.common.entities.dorbeno.EDorbeNoContentOrder;
import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.media.EPlayPosition;

import app.dorbeno.ExtendedChatDataSource;

import java.util.List;

public class PhraseTranslationItem extends AbstractPhraseItem {

    private ExtendedChatDataSource provider;

    public PhraseTranslationItem(ExtendedChatDataSource provider, Dorbeno dorbeno, JPhrase phrase) {
        super(dorbeno, phrase);
        this.provider = provider;
    }

    @Override
    protected void buildTexts(int value) {
        // Value 0 delegates entirely to rebuildTexts and leaves the play position unchanged.
        if (value == 0) {
            rebuildTexts();
            return;
        }
        this.playPosition = EPlayPosition.TOP;
        var key = getVocabRepository().getTitle(getDorbeno());
        var phrase = getPhrase();
        var translations = phrase.getTranslations();
        var translation = translations.get(key);

        // Both texts are cleared first, so a missing translation leaves them null.
        this.mainText = null;
        this.detailText = null;
        if (translation != null) {
            List<EDorbeNoContentOrder> masks = null;
            // Only value 2 reads the masks. With masks, the transcription is used only if
            // TRANSCRIPTION is among them. With value 1 or null masks, it is always used.
            if (value == 2) {
                masks = getVocabMasks();
            }
            String transcription = null;
            if (masks == null || masks.contains(EDorbeNoContentOrder.TRANSCRIPTION)) {
                transcription = translation.getTranscription();
            }
            var text = translation.getText();
            // With a transcription, it becomes the main text and the translation text goes to the
            // detail. Without one, the text becomes the main text and the detail stays null. For
            // example, transcription "x" and text "y" give main "x" and detail "y".
            if (!TextUtils.isEmpty(transcription)) {
                mainText = createSpannable(transcription, key,  EDorbeNoContentOrder.TRANSCRIPTION);
                if (!TextUtils.isEmpty(text)) {
                    detailText = appendText(detailText, translation.getText(), key, EDorbeNoContentOrder.TEXT);
                }
            } else if (!TextUtils.isEmpty(text)) {
                mainText = createSpannable(text, key,  EDorbeNoContentOrder.TEXT);
            }
        }

    }

    @Override
    protected ExtendedChatDataSource getVocabRepository() {
        return provider;
    }

    @Override
    protected int getPhraseIndex() {
        ExtendedChatDataSource provider = getVocabRepository();
        // Input off gives 0, input on with send off gives 1, and both on gives 2.
        return provider.isInputEnabled()
                ? (provider.isSendEnabled()
                   ? 2
                   : 1)
                   : 0;
    }

}
