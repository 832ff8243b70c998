/*
 * Keeps vocab meanings per property in a map that is created on the first put, and falls back to
 * the account's own vocab bindings. lookup returns null until something has been put. After that,
 * a missing or empty local meaning sends it to the session's account. Any exception there is
 * logged and yields null.
 */
package app.vocab.binding;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.concurrent.ConcurrentHashMap;

class ConcurrentVocabBindings implements VocabBindings {
    private ConcurrentHashMap<String, String> vocabBindings = null;

    ConcurrentVocabBindings() {
    }

    @Override
    public String lookup(String property, UserSessionContext environment) {
        ConcurrentHashMap<String, String> concurrentHashMap = this.vocabBindings;
        if (concurrentHashMap == null) {
            return null;
        }
        String meaning = concurrentHashMap.get(property);
        // An empty string counts as missing, so a stored "" is passed over in favour of the
        // account's value.
        if (!StringHelper.isEmpty(meaning)) {
            return meaning;
        }
        try {
            FullProfileDetails account = environment.getAccount();
            if (account != null) {
                return (String) account.getVocabBindings().get(property);
            }
        } catch (Exception e) {
            LogWriter.logError(e);
        }
        return null;
    }

    @Override
    public void putVocabBinding(String property, String meaning) {
        if (this.vocabBindings == null) {
            this.vocabBindings = new ConcurrentHashMap<>();
        }
        this.vocabBindings.put(property, meaning);
    }
}
