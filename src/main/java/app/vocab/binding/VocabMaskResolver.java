/*
 * Fills a mask's placeholder text from the vocab bound to the mask's property. It caches masks by
 * property, so a later mask of the same type and language copies an earlier placeholder instead of
 * resolving again. Resolving looks up the bound meaning in VocabBindings, finds that vocab in the
 * profile's vocab store, and picks the translation for the mask's language, else English, else the
 * first one listed. Cached masks are held by SoftReference, so they can be cleared and are then
 * skipped. updateVocab records a new meaning, empties the property's list and invalidates each
 * live mask.
 */
package app.vocab.binding;

import android.text.TextUtils;

import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.common.models.vocabs.VocabData;
import com.daltador.alive.common.models.vocabs.VocabTranslation;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VocabMaskResolver extends BaseServiceHolder {
    private final VocabBindings bindings;
    /**
     * Maps a property name to the masks filled so far. Only fillAndCache adds to a list and only
     * updateVocab empties one; cleared references otherwise stay in the list.
     */
    private Map<String, List<SoftReference<IVocabMask>>> cache = new HashMap();

    VocabMaskResolver(UserSessionContext environment, VocabBindings vocabBindings) {
        super(environment);
        this.bindings = vocabBindings;
    }

    /**
     * COMMENTS prefers the comment in the given language and uses the title when that comment is
     * empty. A type not handled by the switch yields an empty string.
     */
    private String pickTitle(IVocabMask mask, VocabTranslation translation, String language) {
        switch (mask.getType()) {
            case TRANSLATION:
            case TEXT:
                return translation.getTitle();
            case COMMENTS:
                String comment = translation.getComment(language);
                return TextUtils.isEmpty(comment) ? translation.getTitle() : comment;
            case TRANSCRIPTION:
                return translation.getTranscription();
        }
        return "";
    }

    /**
     * With no bound meaning the mask is left unchanged. defTitle is used only when the vocab is
     * not in the list, and if the vocab has no translations at all the placeholder also stays as
     * it was. Exceptions thrown after findVocab are logged and leave the placeholder unchanged.
     */
    private void resolveVocab(IVocabMask mask, String defTitle) {
        String bindingMask = this.bindings.lookup(mask.getPropertyName(), getEnvironment());
        if (bindingMask != null) {
            IVocab vocab = getEnvironment().getProfileServices().getVocabStore().findVocab(mask.getReferenceName(), bindingMask);
            try {
                if (vocab.isNotInList()) {
                    mask.setPlaceHolder(defTitle);
                    return;
                }
                VocabData vocabData = new VocabData(vocab.getData());
                VocabTranslation translation = (VocabTranslation) vocabData.getTranslations().get(mask.getLanguage());
                if (translation != null) {
                    mask.setPlaceHolder(pickTitle(mask, translation, mask.getLanguage()));
                    return;
                }
                // Falls back to English, then to the first translation available
                Map translations = vocabData.getTranslations();
                VocabTranslation fallback = (VocabTranslation) translations.get("en");
                // Tracks which translation was chosen, so COMMENTS asks that translation for a
                // comment in its own language. Which entry comes "first" follows the map's
                // iteration order.
                String language = "en";
                if (fallback == null) {
                    Iterator iterator = translations.entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        fallback = (VocabTranslation) entry.getValue();
                        language = (String) entry.getKey();
                    }
                }
                if (fallback != null) {
                    mask.setPlaceHolder(pickTitle(mask, fallback, language));
                }
            } catch (Exception error) {
                LogHelper.error(error);
            }
        }
    }

    /**
     * Copies the placeholder of the first live cached mask whose type matches and whose language
     * matches ignoring case, and otherwise resolves. Unlike fillAndCache, it never adds the mask
     * to the cache.
     */
    public synchronized void fillPlaceHolder(IVocabMask mask, String defText) {
        List<SoftReference<IVocabMask>> references = this.cache.get(mask.getPropertyName());
        if (references != null) {
            Iterator<SoftReference<IVocabMask>> iterator = references.iterator();
            while (iterator.hasNext()) {
                IVocabMask vocabMask = iterator.next().get();
                if (vocabMask != null && vocabMask.getType() == mask.getType() && vocabMask.getLanguage().equalsIgnoreCase(mask.getLanguage())) {
                    mask.setPlaceHolder(vocabMask.getPlaceHolder());
                    return;
                }
            }
        }
        resolveVocab(mask, defText);
    }

    /**
     * Fills the mask like fillPlaceHolder, then always appends it to the cache. Example: masks for
     * property p, TEXT in "EN", then TEXT in "en": the first resolves and is cached, the second
     * copies its placeholder. Filling the same mask twice lists it twice.
     */
    public synchronized void fillAndCache(IVocabMask mask, String defText) {
        List<SoftReference<IVocabMask>> references = this.cache.get(mask.getPropertyName());
        boolean found = false;
        if (references != null) {
            Iterator<SoftReference<IVocabMask>> iterator = references.iterator();
            while (iterator.hasNext()) {
                IVocabMask vocabMask = iterator.next().get();
                if (vocabMask != null && vocabMask.getType() == mask.getType() && vocabMask.getLanguage().equalsIgnoreCase(mask.getLanguage())) {
                    mask.setPlaceHolder(vocabMask.getPlaceHolder());
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            resolveVocab(mask, defText);
        }
        if (references == null) {
            references = new ArrayList();
            this.cache.put(mask.getPropertyName(), references);
        }
        references.add(new SoftReference<>(mask));
    }

    /**
     * Stores the new meaning before touching the cache, so masks refilled after invalidate resolve
     * against it instead of copying stale text. The list is copied and then cleared in place, so
     * if invalidate leads back into fillAndCache, the masks re-register in the emptied list rather
     * than the one being walked.
     */
    public synchronized void updateVocab(IVocabMask mask, IVocab vocab) {
        this.bindings.putVocabBinding(mask.getPropertyName(), vocab.getMeaning());
        List<SoftReference<IVocabMask>> refs = this.cache.get(mask.getPropertyName());
        if (refs != null) {
            List<SoftReference<IVocabMask>> snapshot = new ArrayList<>(refs);
            refs.clear();
            for (SoftReference<IVocabMask> ref : snapshot) {
                IVocabMask vm = ref.get();
                if (vm != null) {
                    vm.invalidate();
                }
            }
        }
    }
}
