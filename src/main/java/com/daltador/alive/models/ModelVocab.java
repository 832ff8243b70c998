/*
 * The text lines come from getFirstLine and getSecondLine, which call parseData while the first
 * line is still null. parseData reads the vocab's data through getVocabData, which parses it once
 * and caches it. play takes the next audio tag and hands this object to AudioPlayers as its
 * callback. The callback methods update _audioState and forward it to the view that setController
 * bound, if that view is still reachable.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.dorbeno.AudioTag;
import com.daltador.alive.common.entities.dorbeno.EDorbeNoContentOrder;
import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.BracesSpanCreator;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.EPlayPosition;
import com.daltador.alive.common.media.IAudioListener;
import com.daltador.alive.common.models.vocabs.EVocabTranslationState;
import com.daltador.alive.common.models.vocabs.IViewVocab;
import com.daltador.alive.common.models.vocabs.VocabData;
import com.daltador.alive.common.models.vocabs.VocabTranslation;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;

import app.audio.AudioPlayers;

import app.chat.smiles.SmileSpanCreator;

import app.media2.MediaSession;

import app.model5.Dorbeno;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Display and audio model for one dorbeno entry. It builds its two text lines lazily, steps
 * through audio tags and passes playback state to a weakly held view. Sections also hold child
 * entries.
 */
public class ModelVocab implements AudioPlayers.AudioCallback {

    private final IVocab _vocab;
    private final Dorbeno _dorbeno;
    private IVocabList _parent;
    private CharSequence _firstLine;
    private CharSequence _secondLine;
    private VocabData _vocabData;
    /**
     * Weak link to the bound view; it is empty until setController and again after
     * compareAndResetView clears it.
     */
    private WeakReference<IViewVocab> _controller = new WeakReference<>(null);
    private EAudioState _audioState = EAudioState.STOPPED;
    private EPlayPosition _playPosition = EPlayPosition.NONE;
    /**
     * Current position in the audio tag chain, created on the first play.
     */
    private AudioTag _audioTag;
    public boolean _uiExpanded;
    /**
     * Created only for sections, so addSubItem works only on sections.
     */
    private List<ModelVocab> _subItems;

    public ModelVocab(Dorbeno dorbeno, IVocab vocab) {
        _vocab = vocab;
        _dorbeno = dorbeno;
        // Parses the vocab data already in the constructor, because the section flag is stored
        // there.
        if (isSection()) {
            _subItems = new ArrayList<>();
        }
    }

    /**
     * Styles the text by its entry kind, runs the shared span formatting and joins it to the
     * existing line with the platform line separator. With no existing line the styled text is
     * returned on its own.
     */
    private CharSequence appendLine(CharSequence result, String text, EDorbeNoContentOrder contentOrder) {
        SpannableStringBuilder styled = new SpannableStringBuilder(text);
        setLineStyle(styled, contentOrder);
        CharSequence value = prepareText(styled);
        if (result == null) {
            return value;
        }
        return TextUtils.concat(result, My.Environment.getLineSeparator(), value);
    }

    private ProfileAccess getAccountContext() {
        return getDorbeno().getOwner();
    }

    private Dorbeno getDorbeno() {
        return _dorbeno;
    }

    /**
     * Parsed once; if parsing throws, the error is logged and a default VocabData is cached, so
     * the data is not parsed again.
     */
    private VocabData getVocabData() {
        if (_vocabData == null) {
            try {
                _vocabData = new VocabData(_vocab.getData());
            } catch (Exception e) {
                LogHelper.error(e);
                _vocabData = new VocabData();
            }
        }
        return _vocabData;
    }

    /**
     * The first call builds the tag at index 0 and links it to itself. Each later call moves along
     * getNext, which with only the self link returns the same tag again.
     */
    private AudioTag nextAudioTag() {
        if (_audioTag == null) {
            _audioTag = new AudioTag(_vocab.getAudioTag(), 0);
            _audioTag.setNext(_audioTag);
        } else {
            _audioTag = _audioTag.getNext();
        }
        return _audioTag;
    }

    /**
     * The state is dropped when no view is bound.
     */
    private void onStateChanged(EAudioState state) {
        IAudioListener view = getView();
        if (view != null) {
            view.onStateChanged(state);
        }
    }

    /**
     * Fills the lines in the dorbeno's entry order. The first non-empty text or translation
     * becomes the first line, and later ones plus the transcription are appended to the second
     * line.
     */
    private void parseData() {
        // Only the second line is reset here; the first line is still null on entry, because the
        // getters call this method only then.
        _secondLine = null;
        // An entry missing from the list shows a fixed string and gets no play button.
        if (_vocab.isNotInList()) {
            _firstLine = ContextHelper.getString(R.string.not_in_list);
            _playPosition = EPlayPosition.NONE;
        } else {
            _playPosition = EPlayPosition.TOP;
            String primary = getMainLocale();
            String local = LanguageUtils.resolveRequestLanguage(getDorbeno());
            VocabData vocabData = getVocabData();
            VocabTranslation primaryTr = (VocabTranslation) vocabData.getTranslations().get(primary);
            VocabTranslation localTr = (VocabTranslation) vocabData.getTranslations().get(local);
            // When the dorbeno language equals the request language, translation and transcription
            // entries are skipped, and at most one TEXT line is added.
            boolean primaryLanguage = primary.equalsIgnoreCase(local);
            boolean hasMultipleLanguage = !primaryLanguage;
            boolean lineAddedFlag = false;
            // Example: entries TEXT, TRANSLATION, TRANSCRIPTION, dorbeno language de and request
            // language en. The first line is the en title; the second line is the de title in
            // blue, then the transcription in pink, and the play button moves to the bottom.
            for (EDorbeNoContentOrder contentOrder : (Collection<EDorbeNoContentOrder>) getDorbeno().getEntries()) {
                switch (contentOrder) {
                    case TEXT:
                        if ((!lineAddedFlag || hasMultipleLanguage) && (localTr != null) && (!TextUtils.isEmpty(localTr.getTitle()))) {
                            if (_firstLine == null) {
                                _firstLine = prepareText(localTr.getTitle());
                            } else {
                                _secondLine = appendLine(_secondLine, localTr.getTitle(), contentOrder);
                            }
                            lineAddedFlag = true;
                        }
                        break;
                    case TRANSLATION:
                        if (!primaryLanguage && ((!lineAddedFlag || hasMultipleLanguage) && (primaryTr != null)) && (!TextUtils.isEmpty(primaryTr.getTitle()))) {
                            if (_firstLine == null) {
                                // As the first line, the translation gets no blue style; only
                                // appendLine applies entry styles.
                                _firstLine = prepareText(primaryTr.getTitle());
                            } else {
                                // A translation placed on the second line moves the play button to
                                // the bottom, beside the dorbeno-language text it plays.
                                _playPosition = EPlayPosition.BOTTOM;
                                _secondLine = appendLine(_secondLine, primaryTr.getTitle(), contentOrder);
                            }
                            lineAddedFlag = true;
                        }
                        break;
                    case TRANSCRIPTION:
                        // The transcription is never placed on the first line, and it is added
                        // whether or not an earlier line was added.
                        if (!primaryLanguage && (primaryTr != null) && !StringHelper.isEmpty(primaryTr.getTranscription())) {
                            _secondLine = appendLine(_secondLine, primaryTr.getTranscription(), contentOrder);
                        }
                        break;
                }
            }
        }
    }

    private void playFile(File f) {
        // A missing file returns without starting playback or notifying anyone, so the state set
        // by play stays NONE.
        if (!f.exists()) return;
        AudioPlayers.playFile(getAccountContext(), f, this);
    }

    private SpannableStringBuilder prepareText(String text) {
        return prepareText(new SpannableStringBuilder(text));
    }

    /**
     * Each span covers the whole string. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end
     * also takes the style. Entry kinds not handled here leave the text unstyled.
     */
    private static void setLineStyle(SpannableStringBuilder spannable, EDorbeNoContentOrder contentOrder) {
        Object span = null;
        switch (contentOrder) {
            case TEXT:
                return;
            case TRANSCRIPTION:
                span = StyleSpanCreator.createPinkStyle();
                break;
            case TRANSLATION:
                span = StyleSpanCreator.createBlueStyle();
                break;
            case COMMENTS:
                span = StyleSpanCreator.createItalicStyle();
                break;
        }
        if (span != null) {
            spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Call only on sections; other entries have no child list.
     */
    public void addSubItem(ModelVocab modelVocab) {
        _subItems.add(modelVocab);
    }

    /**
     * Clears the link only when the given view is the bound one, so unbinding a stale view keeps a
     * newer binding.
     */
    public void compareAndResetView(IViewVocab view) {
        if (view.equals(_controller.get())) {
            _controller = new WeakReference<>(null);
        }
    }

    public EAudioState getAudioState() {
        return _audioState;
    }

    @Override
    public MediaSession.ContentType getAudioType() {
        return MediaSession.ContentType.VOCAB;
    }

    /**
     * If no entry yields text, the first line stays null, and the next call to either getter
     * parses again.
     */
    public CharSequence getFirstLine() {
        if (_firstLine == null) {
            parseData();
        }
        return _firstLine;
    }

    public String getMainLocale() {
        return getDorbeno().getLanguage();
    }

    public EPlayPosition getPlayPosition() {
        return _playPosition;
    }

    /**
     * The check is on the first line, because a null second line is a valid result after parsing.
     */
    public CharSequence getSecondLine() {
        if (_firstLine == null) {
            parseData();
        }
        return _secondLine;
    }

    public List<ModelVocab> getSubItems() {
        return _subItems;
    }

    protected IViewVocab getView() {
        return _controller.get();
    }

    public IVocab getVocab() {
        return _vocab;
    }

    /**
     * Entries not in the list and sections always pass; any other entry needs a translation for
     * the locale in ENABLE state.
     */
    public boolean isAllowedLanguage(String locale) {
        if (getVocab().isNotInList() || isSection()) return true;
        boolean hasActiveTranslation = false;
        VocabTranslation translation = (VocabTranslation) getVocabData().getTranslations().get(locale);
        if (translation != null) {
            if (translation.getTranslationState() == EVocabTranslationState.ENABLE) {
                hasActiveTranslation = true;
            }
        }
        return hasActiveTranslation;
    }

    public boolean isSection() {
        // The section mark is the lowest bit of the state value.
        return (getVocabData().getState() & 1) != 0;
    }

    public boolean isUiExpanded() {
        return _uiExpanded;
    }

    @Override
    public void onComplete(int playIndex) {
        // A finished playback is handled exactly like a stop.
        onStop(playIndex);
    }

    @Override
    public void onPlay(int playIndex) {
        // Reports the stored state again without changing it.
        onStateChanged(_audioState);
    }

    @Override
    public void onProgressChanged(int playIndex, int progressIndex) {

    }

    @Override
    public void onStop(int playIndex) {
        onStateChanged(_audioState = EAudioState.STOPPED);
    }

    /**
     * The state shows NONE until the player reports back. A tag with a local file plays that file;
     * otherwise the meaning is requested in the dorbeno language.
     */
    public void play() {
        onStateChanged(_audioState = EAudioState.NONE);
        AudioTag tag = nextAudioTag();
        if (tag.hasFile()) {
            playFile(tag.getFile());
        } else {
            AudioPlayers.playTagged(getAccountContext(), _vocab.getMeaning(), getMainLocale(), tag, this);
        }
    }

    public void setController(IViewVocab view) {
        _controller = new WeakReference<>(view);
    }

    public ModelVocab setParent(IVocabList parent) {
        _parent = parent;
        return this;
    }

    @Override
    public void setState(EAudioState state) {
        // State changes reported by the player are stored and forwarded to the view in one step.
        onStateChanged(_audioState = state);
    }

    public void setUiExpanded(boolean expanded) {
        // Only a real change is stored and passed on, and the view's loading indicator follows the
        // expanded flag.
        if (expanded != _uiExpanded) {
            _uiExpanded = expanded;
            IViewVocab view = getView();
            if (view != null) {
                view.setLoading(_uiExpanded);
            }
        }
    }

    /**
     * The view is not notified here; it sees STOPPED only if the player calls back through this
     * object.
     */
    public void stop() {
        _audioState = EAudioState.STOPPED;
        AudioPlayers.stopAudioAndNotify(getAccountContext(), this);
    }

    /**
     * Applies, in order, style-block markup, brace markup and smile tags, with smile images sized
     * from the text_22 dimension.
     */
    private SpannableStringBuilder prepareText(SpannableStringBuilder spannable) {
        spannable = TextFormatter.replaceWithSpans(spannable, StyleSpanCreator.styleBlockPattern, new StyleSpanCreator());
        spannable = TextFormatter.replaceWithSpans(spannable, BracesSpanCreator.bracesPattern, new BracesSpanCreator(null));
        int smileSize = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.text_22);
        SmileSpanCreator smileSpanCreator = new SmileSpanCreator(smileSize);
        TextFormatter.applySpans(spannable, SmileSpanCreator.tagPattern, smileSpanCreator);
        return spannable;
    }
}
