/*
 * Runs translation and speech requests on the shared pool and delivers results back on the session
 * handler. Each call picks Google or the chat server translator by isForceServer, and a failed
 * Google attempt is resubmitted once to the server. After the final attempt the manager records
 * which translator was used and shows a toast if the result failed. It then hands the result to
 * the callback through a weak reference, posting only while the session is active.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.LogHelper;

import java.lang.ref.WeakReference;

import app.core.ExecutorPools;
import app.core2.AppConfig;

public class TranslationManager extends com.daltador.alive.hp_interfaces.BaseServiceHolder {
    /**
     * Only set by the constructor, and the public constructor passes false, so otherwise forcing
     * comes from the version feature check in isForceServer.
     */
    private boolean forceServer;
    /**
     * Both translators are built once per manager and share its session context.
     */
    private final Translator googleService;
    private final Translator serverService;

    public interface TranslationCallback {
        void onSpeechReady(String text, String language, TranslationOutcome translationOutcome);

        void onTextReady(String text, String fromLanguage, String toLanguage, TranslationResult translationResult);
    }

    /**
     * Lets callers override only the callback they need; both methods do nothing by default.
     */
    public static abstract class TranslationCallbackAdapter implements TranslationCallback {
        @Override
        public void onTextReady(String text, String fromLanguage, String toLanguage, TranslationResult translationResult) {
        }

        @Override
        public void onSpeechReady(String text, String language, TranslationOutcome translationOutcome) {
        }

        public TranslationCallbackAdapter() {
        }
    }

    private TranslationManager(UserSessionContext profileSession, boolean cacheDisabled, boolean forceServer) {
        super(profileSession);
        this.forceServer = forceServer;
        this.googleService = new GoogleTranslationService(profileSession);
        // cacheDisabled goes only to the server translator; the Google request never uses caches.
        this.serverService = new ServerTranslationService(profileSession, cacheDisabled);
    }

    private boolean isForceServer() {
        // The VersionInfoHandler feature check forces the server translator just as the flag does.
        return this.forceServer || VersionInfoHandler.instance.hasFeature(4);
    }

    private static void showToast(int translatorIndex) {
        String message = "Google translator was used";
        if (translatorIndex != 0) {
            message = "Chat Server translator was used";
        }
        // Any index other than 0 is reported as the chat server; duration 0 is Toast.LENGTH_SHORT.
        ContextHelper.makeToast(ContextHelper.getContext(), message, 0).show();
    }

    private void recordStat(final int translatorIndex) {
        // The toast is posted to the UI thread, and only when enabled in the local store. The
        // index is stored every time, including after a failed final attempt.
        if (AppConfig.getInstance().getLocalStore().isToastEnabled()) {
            runOnUiThread(new Functions.IAction() {
                @Override
                public void run() {
                    TranslationManager.showToast(translatorIndex);
                }
            });
        }
        AppConfig.getInstance().getLocalStore().setLastTrans(translatorIndex);
    }

    // Index 0 is the Google translator; on failure the chat server translator (index 1) is tried
    public void submitTranslate(final String text, final String fromLanguage, final String toLanguage, final Translator translator, final int translatorIndex, final TranslationCallback translationCallback) {
        // The callback is read through this reference only once the result is ready; if it has
        // been cleared by then, nothing is delivered.
        final WeakReference weakReference = new WeakReference(translationCallback);
        ExecutorPools.poolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final TranslationResult translate = translator.translate(text, fromLanguage, toLanguage);
                    // A null Google result starts a fresh task for the server translator and ends
                    // this one. The attempt at index 1 never falls back further, so each call
                    // makes at most two requests.
                    if (translatorIndex == 0 && translate == null) {
                        submitTranslate(text, fromLanguage, toLanguage, TranslationManager.this.serverService, 1, translationCallback);
                        return;
                    }
                    if (translate == null) {
                        // Reached only when the final attempt returned null; the callback still
                        // runs and receives the null.
                        ContextHelper.showToastFromResource(R.string.translation_limit_exceeded, 1);
                    }
                    // recordStat runs even for a null result, so the stored index is the
                    // translator tried last.
                    TranslationManager.this.recordStat(translatorIndex);
                    final TranslationCallback callback = (TranslationCallback) weakReference.get();
                    if (callback != null) {
                        TranslationManager.this.runOnUiThread(new Functions.IAction() {
                            @Override
                            public void run() {
                                callback.onTextReady(text, fromLanguage, toLanguage, translate);
                            }
                        });
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        });
    }

    private void submitSpeech(final String text, final String language, final Translator translator, final int translatorIndex, final TranslationCallback translationCallback) {
        final WeakReference weakReference = new WeakReference(translationCallback);
        ExecutorPools.poolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // A fresh TranslationManager2.TranslationRequest carries the text and
                    // language; the Google translator stores its response on it.
                    final TranslationOutcome translateAsync = translator.translateAsync(text, language, new TranslationManager2.TranslationRequest().setSourceText(text).setFromLanguage(language));
                    // Speech falls back like text, but here failure means null or the FAILURE
                    // instance, compared by identity.
                    if (translatorIndex == 0 && (translateAsync == null || translateAsync.equals(TranslationOutcome.FAILURE))) {
                        submitSpeech(text, language, TranslationManager.this.serverService, 1, translationCallback);
                        return;
                    }
                    if (translateAsync == null || translateAsync.equals(TranslationOutcome.FAILURE)) {
                        ContextHelper.showToastFromResource(R.string.translation_limit_exceeded, 1);
                    }
                    TranslationManager.this.recordStat(translatorIndex);
                    final TranslationCallback callback = (TranslationCallback) weakReference.get();
                    if (callback != null) {
                        TranslationManager.this.runOnUiThread(new Functions.IAction() {
                            @Override
                            public void run() {
                                callback.onSpeechReady(text, language, translateAsync);
                            }
                        });
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        });
    }

    public void translate(String text, String fromLanguage, String toLanguage, TranslationCallback translationCallback) {
        // 0 selects Google and 1 the chat server; both translate and speak make this choice again
        // on each call.
        int translatorIndex = isForceServer() ? 1 : 0;
        submitTranslate(text, fromLanguage, toLanguage, translatorIndex != 0 ? this.serverService : this.googleService, translatorIndex, translationCallback);
    }

    public void speak(String text, String language, TranslationCallback translationCallback) {
        int translatorIndex = isForceServer() ? 1 : 0;
        submitSpeech(text, language, translatorIndex != 0 ? this.serverService : this.googleService, translatorIndex, translationCallback);
    }

    private void runOnUiThread(Functions.IAction iAction) {
        // Results are dropped when the session is not active; otherwise they run on the session's
        // handler.
        if (getEnvironment().isActive()) {
            getEnvironment().getHandler().post(iAction::run);
        }
    }

    public TranslationManager(UserSessionContext profileSession) {
        // Caching on the server translator is disabled when AppConfig's isDistTranscodeChecked is
        // true, and forcing starts off.
        this(profileSession, AppConfig.getInstance().isDistTranscodeChecked(), false);
    }
}
