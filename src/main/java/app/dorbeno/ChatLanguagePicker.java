/*
 * Language picker bound to one chat that speaks translations aloud and remembers the chosen target
 * language for that chat. translateAudio asks a lazily created TranslationManager for speech. A
 * text outcome carries a hash, which is resolved to a URL and fetched through the session's remote
 * file cache, while a file outcome is used directly. handleLocalFile then plays the result by its
 * absolute path. The saved language is read from and written to the app-wide user session under
 * this chat's id, so resolveLanguage and setLanguage act per chat.
 */
package app.dorbeno;

import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.servers.translation.TranslationManager;
import com.daltador.alive.servers.translation.TranslationOutcome;

import java.io.File;

import remote.files.UrlFileGetter;

import app.audio.AudioPlayers;
import app.audio.ForwardingAudioListener;
import app.chat5.ChatHost;
import app.core2.AppConfig;

public class ChatLanguagePicker extends BaseLanguagePicker {
    private TranslationManager translationServer;
    private ForwardingAudioListener pendingRequest;
    /**
     * Supplies both the session handed to the base class and the chat id that keys the stored
     * language.
     */
    private final ChatHost chatHost;

    public ChatLanguagePicker(ChatHost chatHost) {
        // The host's account session becomes the profile used for all repository and translation
        // calls.
        super(chatHost.getAccountSession());
        this.chatHost = chatHost;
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
        getProfile()
                .getRemoteCache()
                .getFileRequests()
                .request(new RemoteFileArgs(new UrlFileGetter(getProfile(), hashResolved, locale, language)),
                        listener);
    }

    private void handleLocalFile(File file, MediaServerV2.IMediaServerListener listener) {
        if (file != null && file.exists()) {
            // Playback goes straight to the caller's listener with no wrapper and uses the file's
            // absolute path rather than the File.
            AudioPlayers.playUrl(getProfile(), file.getAbsolutePath(), listener);
        } else {
            // A null or missing file ends the request at once with onStop(0).
            listener.onStop(0);
        }
    }

    @Override // app.dorbeno.ServerBridge
    public void translateAudio(String text, String message, MediaServerV2.IMediaServerListener listener) {
        // The text and message arguments become the locale and language arguments of
        // requestTranslation.
        requestTranslation(text, message, new TranslationManager.TranslationCallbackAdapter() { // from class: app.dorbeno.ChatLanguagePicker.1
            @Override // com.daltador.alive.servers.translation.TranslationManager.TranslationCallbackAdapter
            public void onSpeechReady(String locale, String language, TranslationOutcome result) {
                // Both outcome checks run independently, so an outcome that reports both text and
                // file would be downloaded and also played.
                if (result.isText()) {
                    try {
                        ChatLanguagePicker.this.downloadRemoteFile(result.text, locale, language, new FileListener() { // from class: app.dorbeno.ChatLanguagePicker.1.1
                            @Override // com.daltador.alive.common.servers.central.FileListener
                            public void onDownloaded(RemoteFileArgs args) {
                                super.onDownloaded(args);
                                ChatLanguagePicker.this.handleLocalFile(args.getFile(), listener);
                            }
                        });
                    } catch (Exception e) {
                        // Only exceptions raised while starting the download are caught and
                        // logged; the listener then receives no onStop.
                        LogHelper.error(e);
                    }
                }
                if (result.isFile()) {
                    ChatLanguagePicker.this.handleLocalFile(result.getFile(), listener);
                }
            }
        });
    }

    @Override // app.dorbeno.ServerBridge
    public void cancelPending() {
        if (this.pendingRequest != null) {
            AudioPlayers.stopAudioAndNotify(getProfile(), this.pendingRequest);
        }
    }

    @Override // app.dorbeno.ServerBridge
    public void translateText(String text, String sourceLanguage, String destinationLanguage, TranslationManager.TranslationCallback callback) {
        getTranslationServer().translate(text, sourceLanguage, destinationLanguage, callback);
    }

    @Override // app.dorbeno.BaseLanguagePicker
    protected String getSavedLanguageCode() {
        // Reads the language stored for this chat id, which resolveLanguage checks for usability
        // before using it.
        return AppConfig.getInstance().getUserSession().getTranslateLocaleTo(this.chatHost.getChatId());
    }

    @Override // app.dorbeno.BaseLanguagePicker
    protected void saveLanguageCode(String locale) {
        // Stores the code per chat id, so choosing a language in one chat leaves the other chats'
        // saved languages unchanged.
        AppConfig.getInstance().getUserSession().setTranslateLocaleTo(this.chatHost.getChatId(), locale);
    }

    public void requestTranslation(String locale, String language, final TranslationManager.TranslationCallback callback) {
        getTranslationServer().speak(locale, language, callback);
    }
}
