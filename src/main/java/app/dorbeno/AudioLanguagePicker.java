/*
 * Language picker that speaks translations aloud for one user session and always uses the account
 * language as its saved choice. translateAudio asks a lazily created TranslationManager for
 * speech. A text outcome carries a hash, which is resolved to a URL and fetched through the
 * session's remote file cache. A file outcome is used directly. Either way the file reaches
 * translateAudioFile for playback, and the listener wrapper made there is kept so cancelPending
 * can stop the latest playback.
 */
package app.dorbeno;

import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.servers.translation.TranslationManager;
import com.daltador.alive.servers.translation.TranslationOutcome;

import java.io.File;

import remote.files.UrlFileGetter;

import app.audio.AudioPlayers;
import app.audio.ForwardingAudioListener;
import app.media2.MediaSession;

public class AudioLanguagePicker extends BaseLanguagePicker {
    /**
     * Created on first use by getTranslationServer and then reused for both speech and text
     * translation requests.
     */
    private TranslationManager translationServer;
    /**
     * Holds the wrapper from the most recent translateAudioFile call; each call replaces it, and
     * it stays null until the first call.
     */
    private ForwardingAudioListener pendingRequest;

    public AudioLanguagePicker(UserSessionContext profile) {
        super(profile);
    }

    private TranslationManager getTranslationServer() {
        if (this.translationServer == null) {
            this.translationServer = new TranslationManager(getProfile());
        }
        return this.translationServer;
    }

    private void downloadRemoteFile(final String hash, final String locale, final String language, final FileListener listener) {
        // The hash is resolved to a storage URL by the session's URL provider; the file is cached
        // under the same keyed name as the translation service's own speech files.
        final String hashResolved = getProfile().getUrlProvider().resolveCdnUrl(hash, false);
        // The listener is passed unchanged to the session's file request queue; translateAudio's
        // listener reacts in onDownloaded.
        getProfile()
                .getRemoteCache()
                .getFileRequests()
                .request(new RemoteFileArgs(new UrlFileGetter(getProfile(), hashResolved, locale, language)),
                        listener);
    }

    private void translateAudioFile(File file, MediaServerV2.IMediaServerListener listener) {
        // The wrapper is stored before the existence check, so cancelPending refers to it even
        // when the file is missing and nothing was played.
        this.pendingRequest = new ForwardingAudioListener(MediaSession.ContentType.AUDIO_TRANSLATE, listener);
        if (file != null && file.exists()) {
            AudioPlayers.playFile(getProfile(), file, this.pendingRequest);
        } else {
            // A null or missing file ends the request at once with onStop(0) on the caller's own
            // listener rather than the wrapper, so callers still get an end signal.
            listener.onStop(0);
        }
    }

    @Override // app.dorbeno.ServerBridge
    public void translateAudio(String text, String message, MediaServerV2.IMediaServerListener listener) {
        // The text and message arguments are passed on as the locale and language arguments of
        // requestTranslation.
        requestTranslation(text, message, new TranslationManager.TranslationCallbackAdapter() { // from class: app.dorbeno.AudioLanguagePicker.1
            @Override // com.daltador.alive.servers.translation.TranslationManager.TranslationCallbackAdapter
            public void onSpeechReady(String locale, String language, TranslationOutcome result) {
                // Text and file outcomes are checked separately rather than with else-if, so an
                // outcome that reports both would start a download and also a direct playback.
                if (result.isText()) {
                    try {
                        AudioLanguagePicker.this.downloadRemoteFile(result.text, locale, language, new FileListener() { // from class: app.dorbeno.AudioLanguagePicker.1.1
                            @Override // com.daltador.alive.common.servers.central.FileListener
                            public void onDownloaded(RemoteFileArgs args) {
                                // The base FileListener handling runs before playback is started.
                                super.onDownloaded(args);
                                AudioLanguagePicker.this.translateAudioFile(args.getFile(), listener);
                            }
                        });
                    } catch (Exception e) {
                        // Only exceptions thrown while starting the download are caught; they are
                        // logged, and the listener then gets no further call.
                        LogHelper.error(e);
                    }
                }
                if (result.isFile()) {
                    AudioLanguagePicker.this.translateAudioFile(result.getFile(), listener);
                }
            }
        });
    }

    @Override // app.dorbeno.ServerBridge
    public void cancelPending() {
        if (this.pendingRequest != null) {
            // Stops playback through the stored wrapper; the field is never cleared, so this
            // always acts on the latest translateAudioFile request.
            AudioPlayers.stopAudioAndNotify(getProfile(), this.pendingRequest);
        }
    }

    @Override // app.dorbeno.ServerBridge
    public void translateText(String text, String sourceLanguage, String destinationLanguage, TranslationManager.TranslationCallback callback) {
        getTranslationServer().translate(text, sourceLanguage, destinationLanguage, callback);
    }

    @Override // app.dorbeno.BaseLanguagePicker
    protected String getSavedLanguageCode() {
        // The saved code is always the account language, so resolveLanguage tries it first and
        // uses the default only when the account language is not usable.
        return getDefaultLanguageCode();
    }

    @Override // app.dorbeno.BaseLanguagePicker
    protected void saveLanguageCode(String locale) {
    }

    public String getDefaultLanguageCode() {
        return LanguageUtils.getAccountLanguage(getProfile());
    }

    public void requestTranslation(String locale, String language, final TranslationManager.TranslationCallback callback) {
        getTranslationServer().speak(locale, language, callback);
    }
}
