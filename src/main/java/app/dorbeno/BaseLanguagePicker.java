/*
 * Shared language selection for the pickers. It builds and caches the list of languages offered
 * for speech, optionally headed by an auto-detect entry, and resolves the current language through
 * the session's language repository. Subclasses decide where the chosen code lives through
 * getSavedLanguageCode and saveLanguageCode. resolveLanguage reads through the first and, when it
 * falls back to a default, writes through the second. Both lists are built once per instance, and
 * later calls return the same mutable objects.
 */
package app.dorbeno;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.models.ModelLanguage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.catalog2.ContentRepository;
import app.catalog2.DataRepository;
import app.catalog.LanguageItem;

public abstract class BaseLanguagePicker implements ServerBridge {
    private final UserSessionContext profile;
    /**
     * Built on the first getLanguageItems call and never rebuilt, so later changes to the
     * account's languages or to the repository are not reflected.
     */
    private List languages;
    /**
     * A copy of languages with an auto-detect entry at index 0; building it also triggers building
     * languages.
     */
    private List languagesWithAuto;

    public BaseLanguagePicker(UserSessionContext profile) {
        super();
        this.profile = profile;
    }

    @Override
    public LanguageItem getLanguage(String languageCode) {
        return getLanguageRepository().findLanguage(languageCode);
    }

    @Override
    public List getLanguageItemsWithAuto() {
        if (this.languagesWithAuto == null) {
            // Copying keeps the auto-detect entry out of the cached plain list returned by
            // getLanguageItems.
            this.languagesWithAuto = new ArrayList(getLanguageItems());
            ModelLanguage autodetectLanguage = ModelLanguage.newInstance(new LanguageItem(ContextHelper.getString(R.string.autodetect), "", ""), false,
                    LanguageUtils.getUserLanguage(getProfile()));
            // Inserted at index 0 so auto-detect heads the list, with the chat translation icon
            // set as its flag.
            this.languagesWithAuto.add(0, autodetectLanguage.setFlagResource(Integer.valueOf(R.drawable.ic_chat_translation)));
        }
        return this.languagesWithAuto;
    }

    @Override
    public LanguageItem getSupportedLanguage(String languageCode) {
        LanguageItem localize = getLanguageRepository().findLanguage(languageCode);
        // An unknown code gives null, and a known but unusable language also gives null; only a
        // known, usable one is returned. Usability is checked on the item's short name, not on the
        // code passed in.
        return (localize == null || LanguageUtils.isLanguageUsable(localize.getShortName(), getProfile())) ? localize : null;
    }

    @Override
    public ContentRepository getLanguageRepository() {
        return getProfile().getLanguageRepository();
    }

    @Override
    public LanguageItem resolveLanguage(String defaultLanguageShortName) {
        String saved = getSavedLanguageCode();
        LanguageItem result = null;
        // The saved code is checked for usability before lookup, so a stored code that is no
        // longer usable is skipped rather than returned.
        if (saved != null && LanguageUtils.isLanguageUsable(saved, getProfile())) {
            result = getLanguageRepository().findLanguage(saved);
        }
        if (result == null) {
            LanguageItem guess = getLanguageRepository().findLanguage(defaultLanguageShortName);
            if (guess != null && LanguageUtils.isLanguageUsable(guess.getShortName(), getProfile())) {
                result = guess;
                // Only this fallback path writes back, so the next call finds the default as the
                // saved code; if neither code resolves, the result is null and nothing is saved.
                saveLanguageCode(guess.getShortName());
            }
        }
        return result;
    }

    @Override
    public void setLanguage(String shortName) {
        // Selection goes only through the subclass's store; the cached lists are left as they are.
        saveLanguageCode(shortName);
    }

    @Override
    public List getLanguageItems() {
        if (this.languages == null) {
            final String orderField = "a";
            final String secondOrderField = "b";
            this.languages = new ArrayList();
            UserSessionContext profile = getProfile();
            List origins = new ArrayList();
            // Native languages come before learning ones, and duplicates across the two are
            // removed before lookup.
            origins.addAll(profile.getAccount().getNativeLanguages());
            origins.addAll(profile.getAccount().getLearningLanguages());
            List uniqueOriginsLanguages = LanguageUtils.removeDuplicateLanguages(origins);
            List playableOriginsLanguages = new ArrayList();
            Iterator originIterator = uniqueOriginsLanguages.iterator();
            while (originIterator.hasNext()) {
                SortableItem originLanguage = (SortableItem) originIterator.next();
                LanguageItem item = profile.getLanguageRepository().findLanguage(originLanguage.getLocale());
                // A language is offered only when the repository knows its locale and its data has
                // both isPbEnabled and getSpeakEnabled set.
                if (item != null && item.getData().isPbEnabled() && item.getData().getSpeakEnabled()) {
                    playableOriginsLanguages.add(item);
                }
            }
            final String locale = LanguageUtils.getUserLanguage(getProfile());
            // Sorting is done for the user's own language before the rows are built, so the
            // your-languages group follows that order.
            DataRepository.sortLanguages(locale, false, playableOriginsLanguages);
            String yourLanguages = ContextHelper.getString(R.string.your_languages) + ":";
            String otherLanguages = ContextHelper.getString(R.string.other_languages) + ":";
            Iterator playableIterator = playableOriginsLanguages.iterator();
            while (playableIterator.hasNext()) {
                // Every row in this group gets the your-languages header and orderField as its
                // first-letter value, which differs from the value used for the second group.
                this.languages.add(ModelLanguage.newInstance((LanguageItem) playableIterator.next(), false, locale)
                        .setHeaderText(yourLanguages)
                        .setFirstLetter(orderField)
                        .setPinToTop(Boolean.FALSE));
            }
            Iterator repositoryIterator = profile.getLanguageRepository().getItems().iterator();
            // This loop keeps repository order and does not skip entries added above, so a
            // playable language of the user's appears under both headers.
            while (repositoryIterator.hasNext()) {
                LanguageItem item = (LanguageItem) repositoryIterator.next();
                if (item.getData().isPbEnabled() && item.getData().getSpeakEnabled()) {
                    this.languages.add(ModelLanguage.newInstance(item, false, locale)
                            .setHeaderText(otherLanguages)
                            .setFirstLetter(secondOrderField)
                            .setPinToTop(Boolean.FALSE));
                }
            }
        }
        return this.languages;
    }

    protected abstract String getSavedLanguageCode();

    protected abstract void saveLanguageCode(String languageCode);

    public UserSessionContext getProfile() {
        return this.profile;
    }
}
