/*
 * A phrase row that builds display texts, plays normal or diction audio, toggles favorites and
 * reports to an attached IViewPhrase until it is detached. It adds these to the sortable-row and
 * phrase base contracts.
 */
package app.model5;

import com.daltador.alive.common.entities.dorbeno.IViewPhrase;
import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.media.EAudioState;

import java.util.List;
import java.util.Map;

import dorbeno.PhraseEventAdapter;
import phrase.PhraseBase;

public interface PhraseItem extends SortableItem, PhraseBase {
    void attach(IViewPhrase iviewphrase);

    void addToList(String s, PhraseEventAdapter adapter);

    CharSequence getDetails();

    CharSequence getMainText();

    EAudioState getAudioState();

    String getPhraseLanguage();

    /**
     * The content types detected by the last formatTranslations.
     */
    int getChangeFlags();

    /**
     * In AbstractPhraseItem, the key becomes the starting value of getChangeFlags.
     */
    Map formatTranslations(int key);

    JPhrase getPhrase();

    String getMeaning();

    boolean isDiction();

    boolean isFavorite();

    boolean isSame(PhraseItem phraseitem);

    void playDiction();

    void playNormal();

    void setFavorite(boolean flag);

    void setMasks(List list);

    void detach(IViewPhrase iviewphrase);

    void stop();
}
