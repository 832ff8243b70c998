/*
 * Chooses one of two Translator instances, runs the blocking call on ExecutorPools.poolExecutor
 * through an AsyncTask, and hands the outcome back on the main thread through overridable hooks.
 * translate and translateItem choose the first translator. onTranslated and onTextTranslated retry
 * once with chatTranslator when googleTranslator (type 0) gives no output, then record which
 * translator answered and call onTranslationResult or onLocalizedTranslationReady. The int type
 * travels with every request so the callbacks know which path produced the result.
 */
package com.daltador.alive.servers.translation;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import app.core.ExecutorPools;
import app.core2.AppConfig;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

public abstract class TranslationManager2 extends BaseServiceHolder {
    /**
     * Used for type 0 and tried first unless the chat server is preferred; its empty or null
     * results fall back to chatTranslator.
     */
    private final Translator googleTranslator;
    /**
     * Type 1: the preferred path when shouldUseChatServer is true and also the single fallback for
     * type 0 failures; it receives the enableCache flag.
     */
    private final Translator chatTranslator;
    /**
     * Set only in the constructor; when true every request goes straight to chatTranslator
     * whatever the feature flag says.
     */
    private boolean forceChatServer;

    public TranslationManager2(UserSessionContext environment, boolean enableCache, boolean useChatServer) {
        super(environment);

        forceChatServer = useChatServer;

        googleTranslator = new GoogleTranslationService(environment);
        chatTranslator = new ServerTranslationService(environment, enableCache);
    }

    /**
     * Caching follows AppConfig's isDistTranscodeChecked setting and the chat server is not
     * forced, so the translator choice then rests on the feature flag alone.
     */
    public TranslationManager2(UserSessionContext environment) {
        this(environment, AppConfig.getInstance().isDistTranscodeChecked(), false);
    }

    /**
     * Evaluated on every request rather than cached, so a change in VersionInfoHandler's feature 4
     * takes effect on the next call.
     */
    private boolean shouldUseChatServer() {
        return forceChatServer || VersionInfoHandler.instance.hasFeature(4);
    }

    // translator type: 0 = Google, 1 = chat server
    private void recordTranslatorUsage(int type) {
        // The toast appears only when logging is enabled in the local store, while setLastTrans
        // below runs on every delivery, including one that follows a failed fallback.
        if (AppConfig.getInstance().getLocalStore().isLogEnabled())
            ContextHelper.makeToast(ContextHelper.getContext(), type == 0 ? "Google translator was used" : "Chat Server translator was used", Toast.LENGTH_SHORT).show();

        AppConfig.getInstance().getLocalStore().setLastTrans(type);
    }

    /**
     * The result is not returned; it arrives later on the main thread through onTranslated and
     * then onTranslationResult.
     */
    public void translate(String from, String fromLang, String toLang) {
        int translator = shouldUseChatServer() ? 1 : 0;
        translateInBackground(from, fromLang, toLang, translator != 0 ? chatTranslator : googleTranslator, translator);
    }

    /**
     * The TranslationRequest carries the three strings to the worker thread and the
     * TranslationResult back to onPostExecute, which runs on the main thread and forwards it with
     * the same type.
     */
    public void translateInBackground(String from, String fromLang, String toLang, Translator translator, int type) {
        new AsyncTask<TranslationRequest, Void, TranslationRequest>() {
            @Override
            protected TranslationRequest doInBackground(TranslationRequest... request) {
                TranslationRequest tr = request[0];
                // A null return is passed along unchanged; onTranslated turns it into either the
                // fallback request or the limit message.
                tr.setTranslationResult(translator.translate(tr.getSourceText(), tr.getFromLanguage(), tr.getToLanguage()));
                return tr;
            }

            @Override
            protected void onPostExecute(TranslationRequest request) {
                super.onPostExecute(request);
                onTranslated(request.getSourceText(), request.getFromLanguage(), request.getToLanguage(), request.getTranslationResult(), type);
            }
        }.executeOnExecutor(ExecutorPools.poolExecutor, new TranslationRequest()
                .setSourceText(from)
                .setFromLanguage(fromLang)
                .setToLanguage(toLang));
    }

    /**
     * Example: type 0 with a null result starts a second request on chatTranslator with type 1; if
     * that also yields null, the else branch shows the limit message, records type 1 and still
     * delivers null. Only one retry can happen because the retry carries type 1.
     */
    public void onTranslated(String from, String fromLang, String toLang, TranslationResult result, int type) {
        if (type == 0 && result == null) {
            translateInBackground(from, fromLang, toLang, chatTranslator, 1);
        } else {
            // Reached with null when the chat path failed, whether it was the first choice or the
            // fallback; the hook below still gets called, so overrides must accept a null result.
            if(result == null)
                ContextHelper.showToastFromResource(R.string.translation_limit_exceeded, Toast.LENGTH_LONG);
            recordTranslatorUsage(type);
            onTranslationResult(from, fromLang, toLang, result);

        }
    }

    /**
     * Empty hook for subclasses, called on the main thread with a result that may be null.
     */
    public void onTranslationResult(String from, String fromLang, String toLang, TranslationResult result) {

    }

    /**
     * Empty hook that receives either a stored localized text or translator output, which may be
     * empty.
     */
    public void onLocalizedTranslationReady(LocalizedTranslatable item, String fromLang, String toLang, String translation) {

    }


    public void onTextTranslated(LocalizedTranslatable item, String from, String to, String translation, int type) {
        // Same retry rule as onTranslated but tested with TextUtils.isEmpty, so an empty string
        // from googleTranslator also triggers the single chatTranslator retry.
        if (type == 0 && TextUtils.isEmpty(translation)) {
            translateItemInBackground(item, from, to, chatTranslator, 1);
        } else {
            if(TextUtils.isEmpty(translation))
                ContextHelper.showToastFromResource(R.string.translation_limit_exceeded, Toast.LENGTH_LONG);
            recordTranslatorUsage(type);
            onLocalizedTranslationReady(item, from, to, translation);
        }
    }

    /**
     * When the item already holds text for the target language it is delivered synchronously and
     * no translator runs; otherwise the translator is chosen as in translate.
     */
    public void translateItem(LocalizedTranslatable item, String from, String to) {
        if (item.isLocalized()) {
            Pair<Boolean, String> localized = item.getLocalizedText(to);
            // first says whether a text exists for the target language and second is that text;
            // the ready hook can therefore run before this method returns.
            if (localized.first) {
                onLocalizedTranslationReady(item, from, to, localized.second);
                return;
            }
        }

        int translator = shouldUseChatServer() ? 1 : 0;
        translateItemInBackground(item, from, to, translator != 0 ? chatTranslator : googleTranslator, translator);
    }

    public void translateItemInBackground(LocalizedTranslatable item, String from, String to, Translator translator, int type) {
        new AsyncTask<TranslationRequest, Void, TranslationRequest>() {
            @Override
            protected TranslationRequest doInBackground(TranslationRequest... request) {
                TranslationRequest tr = request[0];
                LocalizedTranslatable trItem = tr.getItem();
                // Localized items send getLocalizedText() to the translator, while other items
                // send getTranslateText().
                if(trItem.isLocalized())
                    tr.setTranslatedText(translator.translateText(trItem.getLocalizedText(), tr.getFromLanguage(), tr.getToLanguage()));
                else
                    tr.setTranslatedText(translator.translateText(trItem.getTranslateText(), tr.getFromLanguage(), tr.getToLanguage()));

                return tr;
            }

            @Override
            protected void onPostExecute(TranslationRequest request) {
                super.onPostExecute(request);
                // Forwards the item and text with the original type so onTextTranslated can decide
                // whether a retry is still allowed.
                onTextTranslated(request.getItem(), request.getFromLanguage(), request.getToLanguage(), request.getTranslatedText(), type);
            }
        }.executeOnExecutor(ExecutorPools.poolExecutor, new TranslationRequest()
                .setItem(item)
                .setFromLanguage(from)
                .setToLanguage(to));
    }

    /**
     * Mutable holder passed between the worker thread and onPostExecute. Free-text requests fill
     * sourceText and translationResult, while item requests fill item and translatedText, leaving
     * the other pair null. Every setter except setTranslationResult returns this for chaining.
     */
    public static class TranslationRequest {
        private TranslationResult translationResult;
        private String fromLanguage;
        private String toLanguage;
        private LocalizedTranslatable item;
        private String sourceText;
        private String translatedText;

        public TranslationResult getTranslationResult() {
            return translationResult;
        }

        public String getFromLanguage() {
            return fromLanguage;
        }

        public String getToLanguage() {
            return toLanguage;
        }

        public LocalizedTranslatable getItem() {
            return item;
        }

        public String getSourceText() {
            return sourceText;
        }

        public String getTranslatedText() {
            return translatedText;
        }

        public void setTranslationResult(TranslationResult translationResult) {
            this.translationResult = translationResult;
        }

        public TranslationRequest setFromLanguage(String fromLanguage) {
            this.fromLanguage = fromLanguage;
            return this;
        }

        public TranslationRequest setToLanguage(String toLanguage) {
            this.toLanguage = toLanguage;
            return this;
        }

        public TranslationRequest setItem(LocalizedTranslatable item) {
            this.item = item;
            return this;
        }

        public TranslationRequest setSourceText(String sourceText) {
            this.sourceText = sourceText;
            return this;
        }

        public TranslationRequest setTranslatedText(String translatedText) {
            this.translatedText = translatedText;
            return this;
        }
    }
}
