package app.model5;

import com.daltador.alive.common.entities.dorbeno.JDorbeNo;
import com.daltador.alive.entities.profile.ProfileAccess;

import java.util.Collection;
import java.util.List;

import app.chat2.ImageViewProvider;
import org.json.JSONArray;
import dorbeno.PhraseCallback;

/**
 * A dorbeno whose entries order the phrase texts and whose language selects source text and
 * audio.
 */
public interface Dorbeno {
    void addListener(ImageViewProvider provider);

    int getId();

    JDorbeNo getBook();

    Collection getChildren();

    /**
     * AbstractPhraseItem iterates these as EDorbeNoContentOrder values. Their order decides
     * which text becomes the main text.
     */
    Collection getEntries();

    String getImage();

    /**
     * Used as the source translation key and as the audio language.
     */
    String getLanguage();

    Collection getLanguages();

    String getName();

    ProfileAccess getOwner();

    String getPath();

    Dorbeno getParentBook();

    String getTag();

    void download(PhraseCallback callback);

    boolean isLanguageSupported(String s);

    boolean isLoaded();

    void loadEntries(DorbenoCategoryItem category, PhraseCallback callback);

    List parsePhrases(JSONArray jsonarray);

    void setCallback(ImageViewProvider provider);

    void sync(PhraseCallback callback);

    void updateName(String s, PhraseCallback callback);
}
