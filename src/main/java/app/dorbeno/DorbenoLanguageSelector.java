/*
 * Lets the user pick a dorbeno and a learning language for one data source. The selected dorbeno
 * id is stored through the source's setLimit. A learning-language change is written to the profile
 * only when it differs from the current first learning language. The mode and the playback source
 * are fixed at construction and only read back.
 */
package app.dorbeno;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.LanguageUtils;

import dorbeno.PhraseCallback;
import app.model5.Dorbeno;

public class DorbenoLanguageSelector {


    private ChatDataSource source;
    private PickerMode mode;
    private PlaybackSource presenter;

    /**
     * Defaults to SIMPLE mode; the three-argument constructor sets any mode.
     */
    DorbenoLanguageSelector(ChatDataSource source, PlaybackSource presenter) {
        this(source, presenter, PickerMode.SIMPLE);
    }

    private ChatDataSource getSource() {
        return source;
    }

    public boolean updateLearningLanguage(String language) {
        // Empty input returns false and writes nothing.
        if (StringHelper.isEmpty(language)) {
            return false;
        }
        ProfileUpdate update = CurrentSession.toProfileObject(getProfile().getAccount());
        boolean changed = false;
        // Returns false when no profile object could be built from the account.
        if (update != null) {
            SortableItem si = update.getFirstLangPB();
            // A missing first language counts as "", so any non-empty language is seen as a
            // change. Example: current "de" and input "fr" saves an update and returns true; "fr"
            // and "fr" returns false.
            String lang = si != null ? si.getLocale() : "";
            if (lang.compareTo(language) != 0) {
                // A new item replaces the old one, holding the given locale and the type and
                // rating values set here.
                si = SortableItem.createDefault();
                si.setLocale(language);
                si.setType(3);
                si.setRating(5);
                update.setLearningLanguage(si);
                CurrentSession.updateItem(update);
                changed = true;
            }
        }
        return changed;
    }

    public UserSessionContext getProfile() {
        return getSource().getProfile();
    }

    public String getLanguageTitle() {
        return LanguageUtils.getAccountLanguageCode(getProfile());
    }

    public PickerMode getMode() {
        return mode;
    }

    public PlaybackSource getPresenter() {
        return presenter;
    }

    /**
     * Forwards the callback to the source's listener.
     */
    public void setPending(PhraseCallback adapter) {
        getSource().setListener(adapter);
    }

    public void selectLanguage(Dorbeno language) {
        // Persisted through the source. With ProfileDorbenoSource this stores nothing.
        getSource().setLimit(language.getId());
    }


    DorbenoLanguageSelector(ChatDataSource source, PlaybackSource presenter, PickerMode mode) {
        this.source = source;
        this.presenter = presenter;
        this.mode = mode;
    }
}
