/*
 * Translator that calls Google's web endpoints through GoogleTranslateRequest and backs off after
 * repeated failures. Each public method first returns a failure result when the local store's
 * simulate-broken switch is on or isLock reports a lock. Otherwise it runs the request and treats
 * a null, unsuccessful or error response as failure, recording each such failure through
 * failure(). failure and isLock share two values in the local store, a counter and a timestamp, so
 * the lock holds across instances of this class.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import app.core2.AppConfig;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import remote.files.KeyedFileGetter;

public class GoogleTranslationService extends Translator {

    // From the third failure on, the failure time is stored and the translator is locked for 24 hours
    private void failure() {
        // Worked count: with the stored counter at 2, this failure makes 3, stamps the current
        // time and stores 3. Every later failure while the count is 3 or more moves the stamp
        // forward.
        int failureCount = AppConfig.getInstance().getLocalStore().getGec() + 1;
        if (failureCount >= 3) {
            AppConfig.getInstance().getLocalStore().setGcds(Calendar.getInstance().getTime());
        }
        AppConfig.getInstance().getLocalStore().setGec(failureCount);
    }

    private boolean isLock() {
        Date lastFailureTime = AppConfig.getInstance().getLocalStore().getGcds();
        if (lastFailureTime == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar lastFailure = Calendar.getInstance();
        lastFailure.setTime(lastFailureTime);
        // A stamp in the future, such as after the clock was set back, is pulled to now and counts
        // as locked, so the 24 hours restart from this moment.
        if (lastFailure.after(now)) {
            AppConfig.getInstance().getLocalStore().setGcds(now.getTime());
            return true;
        }
        // Field 10 is Calendar.HOUR, so now becomes 24 hours ago. A stamp older than that ends the
        // lock and resets the counter to 0, while the stamp itself stays in place.
        now.add(10, -24);
        if (now.after(lastFailure)) {
            AppConfig.getInstance().getLocalStore().setGec(0);
            return false;
        }
        return true;
    }

    public GoogleTranslationService(UserSessionContext profileSession) {
        super(profileSession);
    }

    @Override
    public TranslationResult translate(String text, String sourceLanguage, String targetLanguage) {
        GoogleTranslateResponse googleTranslateResponse;
        // These early returns record no failure, so a locked translator does not extend its own
        // lock.
        if (AppConfig.getInstance().getLocalStore().isSimulateGoogleBroken() || isLock()) {
            return null;
        }
        try {
            googleTranslateResponse = (GoogleTranslateResponse) new GoogleTranslateRequest(false).setText(text).setSourceLanguage(sourceLanguage).setTargetLanguage(passThrough(targetLanguage)).execute();
        } catch (Exception e) {
            LogHelper.error(e);
            googleTranslateResponse = null;
        }
        if (googleTranslateResponse != null) {
            // If isSuccessful or withError throws, the exception is only logged and the response
            // is kept.
            try {
                if (!googleTranslateResponse.isSuccessful() || googleTranslateResponse.withError()) {
                    googleTranslateResponse = null;
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        // Any null here, whether from an exception, a null response or a rejected one, counts as
        // one failure.
        if (googleTranslateResponse == null) {
            failure();
        }
        return googleTranslateResponse;
    }

    @Override
    public TranslationOutcome translateAsync(String text, String language, TranslationManager2.TranslationRequest translationRequest) {
        TranslationOutcome translationOutcome;
        if (AppConfig.getInstance().getLocalStore().isSimulateGoogleBroken() || isLock()) {
            return TranslationOutcome.FAILURE;
        }
        TranslationOutcome fileOutcome = null;
        // Empty text or language fails without counting as a failure.
        if (StringHelper.isNullOrEmpty(text) || StringHelper.isNullOrEmpty(language)) {
            return TranslationOutcome.FAILURE;
        }
        try {
            KeyedFileGetter keyedFile = new KeyedFileGetter(getEnvironment(), text, language);
            // A cached audio file is returned without a request and without touching the failure
            // counter.
            if (keyedFile.isCached()) {
                translationOutcome = TranslationOutcome.fromFile(keyedFile.getFile());
            } else {
                File file = keyedFile.getFile();
                // A stale file at the key's path is removed so the request writes fresh audio.
                if (file.exists()) {
                    file.delete();
                }
                GoogleTranslateResponse googleTranslateResponse = (GoogleTranslateResponse) new GoogleTranslateRequest(true).setText(text).setSourceLanguage(language).setOutputFile(file).execute();
                // The response is stored on the request object before it is checked, even when it
                // is failed or null.
                translationRequest.setTranslationResult(googleTranslateResponse);
                if (googleTranslateResponse != null && googleTranslateResponse.isSuccessful() && !googleTranslateResponse.withError()) {
                    // A successful response without a file gives a text outcome holding its
                    // Content-Type instead.
                    if (googleTranslateResponse.getAudioFile() != null) {
                        fileOutcome = TranslationOutcome.fromFile(file);
                    }
                    translationOutcome = fileOutcome == null ? TranslationOutcome.fromText(googleTranslateResponse.getContentType()) : fileOutcome;
                } else {
                    translationOutcome = TranslationOutcome.FAILURE;
                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
            translationOutcome = TranslationOutcome.FAILURE;
        }
        // FAILURE is compared by identity, since TranslationOutcome does not override equals.
        if (translationOutcome == null || translationOutcome.equals(TranslationOutcome.FAILURE)) {
            failure();
        }
        return translationOutcome;
    }

    @Override
    public String translateText(String text, String sourceLanguage, String targetLanguage) {
        if (AppConfig.getInstance().getLocalStore().isSimulateGoogleBroken() || isLock()) {
            return null;
        }
        String translated = null;
        try {
            GoogleTranslateResponse googleTranslateResponse = (GoogleTranslateResponse) new GoogleTranslateRequest(false).setText(text).setSourceLanguage(sourceLanguage).setTargetLanguage(passThrough(targetLanguage)).execute();
            if (googleTranslateResponse != null && googleTranslateResponse.isSuccessful() && !googleTranslateResponse.withError()) {
                translated = googleTranslateResponse.getText();
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        // A successful response whose parse left the text empty returns "", which is not null and
        // so is not counted as a failure.
        if (translated == null) {
            failure();
        }
        return translated;
    }
}
