/*
 * Translator backed by the app's chat server through ServerTranslateRequest. translate and
 * translateText send method translate with the text, the languages and the session token.
 * translateAsync sends speak2 and turns the reply into a cached audio file, or into a text outcome
 * holding the reply's url when no audio could be written. The cacheDisabled flag, fixed at
 * construction, adds cachedis=1 to each request. Unlike GoogleTranslationService there is no lock
 * or failure count: each call simply returns null or FAILURE on error.
 */
package com.daltador.alive.servers.translation;

import android.util.Base64;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.servers.central.remote_files.FileWriter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.ProfileApi;

import java.io.ByteArrayInputStream;
import java.io.File;

import remote.files.KeyedFileGetter;

public class ServerTranslationService extends Translator {
    private final boolean cacheDisabled;

    public ServerTranslationService(UserSessionContext profileSession, boolean cacheDisabled) {
        super(profileSession);
        this.cacheDisabled = cacheDisabled;
    }

    @Override
    public TranslationResult translate(String text, String fromLanguage, String toLanguage) {
        ServerTranslateResponse serverTranslateResponse;
        try {
            UserSessionContext environment = getEnvironment();
            ProfileApi profileApi = environment.getProfileApi();
            // setContentType carries the session token under the ct key, and the server URL comes
            // from the profile's URL set.
            ServerTranslateRequest request = new ServerTranslateRequest(profileApi, profileApi.getUrlSet().getServerUrl(), "translate").setInputText(text).setFromLanguage(fromLanguage).setToLanguage(passThrough(toLanguage)).setContentType(environment.getSessionToken());
            if (this.cacheDisabled) {
                request.setCacheDisabled(true);
            }
            serverTranslateResponse = (ServerTranslateResponse) request.execute();
        } catch (Exception e) {
            LogHelper.error(e);
            // Any exception while building or sending yields null, which TranslationManager treats
            // as a failed attempt.
            return null;
        }
        if (serverTranslateResponse == null) {
            return null;
        }
        try {
            // If withError itself throws, the response is returned anyway.
            return !serverTranslateResponse.withError() ? serverTranslateResponse : null;
        } catch (Exception e) {
            LogHelper.error(e);
            return serverTranslateResponse;
        }
    }

    @Override
    public TranslationOutcome translateAsync(String text, String language, TranslationManager2.TranslationRequest translationRequest) {
        TranslationOutcome translationOutcome;
        ServerTranslateResponse serverTranslateResponse;
        // Empty text or language fails before any cache lookup or request.
        if (StringHelper.isNullOrEmpty(text) || StringHelper.isNullOrEmpty(language)) {
            return TranslationOutcome.FAILURE;
        }
        try {
            UserSessionContext environment = getEnvironment();
            KeyedFileGetter keyedFile = new KeyedFileGetter(environment, text, language);
            // A hit in the keyed file cache is returned as a file outcome without contacting the
            // server.
            if (keyedFile.isCached()) {
                translationOutcome = TranslationOutcome.fromFile(keyedFile.getFile());
            } else {
                File file = keyedFile.getFile();
                // Any leftover file at the key's path is deleted first, so only audio written
                // below remains there.
                if (file.exists()) {
                    file.delete();
                }
                ProfileApi profileApi = environment.getProfileApi();
                ServerTranslateRequest request = new ServerTranslateRequest(profileApi, profileApi.getUrlSet().getServerUrl(), "speak2").setInputText(text).setSpeakLanguage(language).setContentType(environment.getSessionToken());
                if (this.cacheDisabled) {
                    request.setCacheDisabled(true);
                }
                serverTranslateResponse = (ServerTranslateResponse) request.execute();
                if (serverTranslateResponse != null && !serverTranslateResponse.withError()) {
                    String mp3Url = serverTranslateResponse.getMp3Url();
                    TranslationOutcome fileOutcome = null;
                    // An empty mp3 field skips decoding and goes straight to the url fallback.
                    if (!mp3Url.isEmpty()) {
                        // The audio comes Base64 encoded and is written to the cache file
                        try {
                            byte[] audio = Base64.decode(mp3Url, Base64.DEFAULT);
                            // Only a write that returns true produces a file outcome; a decode
                            // error or a failed write is logged and falls through to the url
                            // fallback.
                            if (FileWriter.writeStream(new ByteArrayInputStream(audio), file)) {
                                fileOutcome = TranslationOutcome.fromFile(file);
                            }
                        } catch (Exception e) {
                            LogHelper.error(e);
                        }
                    }
                    // Fallback example: with no usable audio and a url of "", the outcome is of
                    // text type holding an empty string, not FAILURE.
                    translationOutcome = fileOutcome == null ? TranslationOutcome.fromText(serverTranslateResponse.getUrl()) : fileOutcome;
                } else {
                    translationOutcome = TranslationOutcome.FAILURE;
                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
            translationOutcome = TranslationOutcome.FAILURE;
        }
        return translationOutcome;
    }

    @Override
    public String translateText(String text, String fromLanguage, String toLanguage) {
        try {
            UserSessionContext environment = getEnvironment();
            ProfileApi profileApi = environment.getProfileApi();
            ServerTranslateRequest request = new ServerTranslateRequest(profileApi, profileApi.getUrlSet().getServerUrl(), "translate").setInputText(text).setFromLanguage(fromLanguage).setToLanguage(passThrough(toLanguage)).setContentType(environment.getSessionToken());
            if (this.cacheDisabled) {
                request.setCacheDisabled(true);
            }
            ServerTranslateResponse serverTranslateResponse = (ServerTranslateResponse) request.execute();
            // A null response or an error returns null here, and getText may also return null when
            // txt is missing.
            if (serverTranslateResponse == null || serverTranslateResponse.withError()) {
                return null;
            }
            return serverTranslateResponse.getText();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }
}
