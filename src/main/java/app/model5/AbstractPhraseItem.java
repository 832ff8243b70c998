/*
 * Wraps one JPhrase as a list row that builds a styled main text and detail text on demand, plays
 * the phrase's normal or diction audio, and passes clicks, invalidations and audio state on to an
 * attached view. getMainText and getDetails call ensureTexts, which runs buildTexts, rebuildTexts
 * and formatSpans whenever the texts were cleared or getPhraseIndex changed. setMasks and
 * onInvalidated clear both texts to force that rebuild. playAudio starts audio, and the
 * AudioCallback methods later update audioState and notify the view. The view is held weakly, so
 * each view call first checks that it is still there. Subclasses supply the phrase index and the
 * ChatDataSource behind favorites, sending and the profile.
 */
package app.model5;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.daltador.alive.common.entities.dorbeno.AudioTag;
import com.daltador.alive.common.entities.dorbeno.EDorbeNoContentOrder;
import com.daltador.alive.common.entities.dorbeno.IViewPhrase;
import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.entities.dorbeno.PhraseTranslation;
import com.daltador.alive.common.entities.vocabs.IVocabClickListener;
import com.daltador.alive.common.entities.vocabs.IVocabInvalidateListener;
import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.BracesSpanCreator;
import com.daltador.alive.common.help_classes.spannable.IBracesSpanListener;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.EPlayPosition;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.TextTypeDetector;

import app.audio.AudioPlayers;
import app.dorbeno.ChatDataSource;
import dorbeno.PhraseEventAdapter;
import app.media2.MediaSession;
import app.chat.smiles.DorbeNoEntry;
import app.chat.smiles.DorbeNoMapper;
import app.chat.smiles.PlaceholderTextMapper;
import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.StyleReplacer;
import app.chat.smiles.VocabReplacer;
import app.vocab.binding.VocabMaskResolver;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractPhraseItem implements PhraseItem, AudioPlayers.AudioCallback, IVocabClickListener, IBracesSpanListener,
        IVocabInvalidateListener {
    /**
     * Shared by all instances; formatText uses it to rewrite braces blocks in plain strings.
     */
    private static final PlaceholderTextMapper linkFormatter = new PlaceholderTextMapper();
    /**
     * Cached display texts. A null mainText makes the next getMainText or getDetails rebuild both.
     */
    CharSequence detailText;
    SpannableStringBuilder mainText;

    /**
     * Holds the key given to formatTranslations, bitwise ORed with each content type detected in
     * the strings it formatted.
     */
    private int changeFlags;
    /**
     * Records whether the last playAudio call chose diction audio.
     */
    private boolean diction;
    /**
     * Replaced by setMasks only when the new list differs; both texts are dropped at that point.
     */
    private List vocabMasks;

    private final JPhrase phrase;
    private Dorbeno dorbeno;

    /**
     * Taken from the first main text and then kept.
     */
    private String sortKey;

    /**
     * Weak, so an attached view can still be collected. It starts empty, and attach replaces it.
     */
    private WeakReference viewRef;

    private EAudioState audioState = EAudioState.STOPPED;
    EPlayPosition playPosition;
    private MediaSession.ContentType audioType;

    /**
     * The phrase index that the cached texts were built for. It starts at -1.
     */
    private int lastTextKey;

    AbstractPhraseItem(Dorbeno dorbeno, JPhrase phrase) {
        super();

        this.viewRef = new WeakReference(null);
        this.playPosition = EPlayPosition.NONE;
        this.audioType = MediaSession.ContentType.PHRASE;
        this.lastTextKey = -1;
        this.phrase = phrase;
        this.dorbeno = dorbeno;
    }

    /**
     * Rewrites plain text in two passes. First, vocab placeholders go through a DorbeNoMapper
     * keyed by locale, content order and phrase id. Then braces blocks go through the shared
     * linkFormatter. The result is a String and carries no spans; formatSpans is the pass that
     * produces spans.
     */
    private String formatText(String text, JPhrase phrase, String locale, EDorbeNoContentOrder order) {
        String result = TextFormatter.replaceMapped(VocabReplacer.VOCAB_PATTERN, text,
                new DorbeNoMapper(new DorbeNoEntry(locale, order).
                        withText(String.valueOf(phrase.getId())), getTextSettings(), getProfile()));
        result = TextFormatter.replaceMapped(BracesSpanCreator.bracesPattern, result, linkFormatter);

        return result;
    }

    private String formatTranscription(PhraseTranslation translation) {
        return formatText(translation.getTranscription(), getJPhrase(), translation.getLocale(), EDorbeNoContentOrder.TRANSCRIPTION);
    }

    private String formatTranslation(PhraseTranslation translation) {
        return formatText(translation.getText(), getJPhrase(), translation.getLocale(), EDorbeNoContentOrder.TRANSLATION);
    }

    /**
     * Returns null when there is no profile, so the mappers are handed null in that case.
     */
    private VocabMaskResolver getTextSettings() {
        UserSessionContext profile = getProfile();
        return profile == null ? null : profile.getVocabProvider().getMapResolver();
    }

    // Compares the lists element by element by reference.
    private boolean sameList(List vocabs1, List vocabs2) {

        // One null list and one non-null list count as different; two nulls count as the same.
        if ((vocabs1 == null) != (vocabs2 == null))
            return false;

        if (vocabs1 != null) {
            if (vocabs1.size() != vocabs2.size())
                return false;

            for (int i = 0; i < vocabs1.size(); i++) {
                // Uses != rather than equals, so equal but distinct mask objects still make the
                // lists differ.
                if (vocabs1.get(i) != vocabs2.get(i))
                    return false;
            }

        }

        return true;
    }

    private void setLoading(boolean flag) {


    }

    private void setPlaybackInProgress(boolean flag) {


    }

    /**
     * Dropped silently when no view is attached or the view was collected.
     */
    private void notifyAudioState(EAudioState audiostate) {
        IViewPhrase iviewphrase = getView();
        if (iviewphrase != null) {
            iviewphrase.onStateChanged(audiostate);
        }
    }

    private void playFile(File file)  {
        // A missing file ends the call with no callback, so audioState stays NONE, as playAudio
        // set it.
        if (!file.exists())
            return;
        setPlaybackInProgress(true);
        setLoading(false);
        AudioPlayers.playFile(getProfile(), file, this);
    }

    /**
     * Spans the whole builder with a style chosen by content order: blue for translation, pink for
     * transcription, italic for comments. TEXT and any other order get no style.
     * SPAN_INCLUSIVE_INCLUSIVE lets the span grow over text later inserted at either end.
     */
    private static void applyStyle(SpannableStringBuilder builder, EDorbeNoContentOrder contentOrder) {
        Object style = null;

        switch (contentOrder) {
            case TRANSLATION:
                style = StyleSpanCreator.createBlueStyle();
                break;

            case TRANSCRIPTION:
                style = StyleSpanCreator.createPinkStyle();
                break;

            case COMMENTS:
                style = StyleSpanCreator.createItalicStyle();
                break;

            default:
                break;
        }

        if (style != null)
            builder.setSpan(style, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }


    /**
     * The flag picks both the diction audio tag and the PHRASE_DICTION content type; otherwise the
     * normal ones are used. The state is reset to NONE and the view is told before playback
     * starts. A tag with a local file plays directly. Otherwise AudioPlayers is asked to play it
     * by meaning, dorbeno language and tag.
     */
    private void playAudio(boolean flag) {
        diction = flag;
        audioType = flag ? MediaSession.ContentType.PHRASE_DICTION : MediaSession.ContentType.PHRASE;
        AudioTag audiotag;
        if (flag)
            audiotag = getJPhrase().getAudioTagDiction();
        else
            audiotag = getJPhrase().getAudioTagNormal();
        audioState = EAudioState.NONE;
        notifyAudioState(audioState);
        if (audiotag.hasFile()) {
            playFile(audiotag.getFile());
        } else {
            setLoading(true);
            AudioPlayers.playTagged(getProfile(), getAudioMeaning(), getAudioLanguage(), audiotag, this);
        }
    }

    /**
     * Both texts are dropped and rebuilt when mainText is null or the phrase index moved. Example:
     * texts built for index 3, then getPhraseIndex returns 4; lastTextKey becomes 4 and
     * buildTexts(4) runs. Clearing first matters, because rebuildTexts fills mainText only while
     * it is null, and formatSpans attaches the invalidate listener only for that first text. If a
     * build leaves mainText null, every later call rebuilds again.
     */
    private void ensureTexts() {
        int key = getPhraseIndex();
        if (mainText == null || lastTextKey != key) {
            lastTextKey = key;
            mainText = null;
            detailText = null;
            buildTexts(key);
        }

    }

    private String formatComment(PhraseTranslation translation, String locale)
    {
        return formatText(translation.getComment(locale), getJPhrase(), locale, EDorbeNoContentOrder.COMMENTS);
    }

    private String getAudioLanguage() {
        return getDorbeno().getLanguage();
    }

    /**
     * Prefers the override meaning; a null or empty override falls back to the phrase meaning.
     */
    private String getAudioMeaning() {
        String meaning = getJPhrase().getOverrideMeaning();
        return TextUtils.isEmpty(meaning) ? getJPhrase().getMeaning(): meaning;
    }

    protected JPhrase getJPhrase() {
        return phrase;
    }

    protected List getVocabMasks() {
        return vocabMasks;
    }

    protected Dorbeno getDorbeno() {
        return dorbeno;
    }

    /**
     * Null when nothing is attached, after detach, or once the view was collected.
     */
    protected IViewPhrase getView() {
        return (IViewPhrase) viewRef.get();
    }

    /**
     * Hook for subclasses. The key is the phrase index from ensureTexts and is not used here.
     */
    protected void buildTexts(int key) {
        rebuildTexts();
    }

    // The first text entry shown becomes the main text, the other entries are appended to the details.
    final void rebuildTexts() {
        // getProfile() and its account must be non-null here. A missing first translation language
        // falls back to the default language.
        com.daltador.alive.help_classes.SortableItem languageSettings = getProfile().getAccount().getFirstLangTransl();
        String locale = languageSettings != null ? languageSettings.getLocale() : LanguageHelper.getDefaultLanguage();
        String language = getDorbeno().getLanguage();
        String requestedLanguage = LanguageUtils.resolveRequestLanguageFor(getDorbeno(), locale);
        // Stays TOP unless a dorbeno-language translation is appended to the details, which
        // switches it to BOTTOM.
        playPosition = EPlayPosition.TOP;
        Map examples = getJPhrase().getTranslations();
        // dorbenoTranslation is in the dorbeno language, requestedTranslation in the requested language.
        PhraseTranslation dorbenoTranslation = (PhraseTranslation) examples.get(language);
        PhraseTranslation requestedTranslation = (PhraseTranslation) examples.get(requestedLanguage);
        // When the requested language equals the dorbeno language, ignoring case, TRANSLATION,
        // TRANSCRIPTION and COMMENTS add nothing, and only TEXT can produce output.
        boolean sameLanguage = language.equalsIgnoreCase(requestedLanguage);
        // When the languages differ, isTranslation is true, so TRANSLATION and TEXT add their text
        // whatever translationBuilt says. When the languages match, TEXT adds only while
        // translationBuilt is still false.
        boolean isTranslation = !sameLanguage;
        boolean translationBuilt = false;
        // Entries are walked in the dorbeno's order. Example: with TEXT then TRANSLATION and
        // differing languages, the requested-language text becomes mainText, and the
        // dorbeno-language text goes to the details and sets BOTTOM. With TRANSLATION first, the
        // dorbeno text is the main text and position stays TOP.
        Iterator sortedContentTypes = getDorbeno().getEntries().iterator();
        while (sortedContentTypes.hasNext()) {
            EDorbeNoContentOrder type = (EDorbeNoContentOrder) sortedContentTypes.next();
            switch (type) {

                case TRANSLATION:
                    if (!sameLanguage && (!translationBuilt || isTranslation) && dorbenoTranslation != null && !TextUtils.isEmpty(dorbenoTranslation.getText())) {
                        if (mainText == null) {
                            mainText = createSpannable(dorbenoTranslation.getText(), language, type);
                        } else {
                            playPosition = EPlayPosition.BOTTOM;
                            detailText = appendText(detailText, dorbenoTranslation.getText(), language, type);
                        }
                        translationBuilt = true;
                        break;
                    }
                    break;

                case TRANSCRIPTION:
                    // Transcriptions and comments only ever go to the details, never to mainText.
                    if (!sameLanguage && dorbenoTranslation != null && !StringHelper.isBlank(dorbenoTranslation.getTranscription()))
                        detailText = appendText(detailText, dorbenoTranslation.getTranscription(), language, type);
                    break;

                case COMMENTS:
                    // The comment is taken from the dorbeno-language translation for the requested
                    // language and is formatted in the requested locale.
                    if (!sameLanguage && dorbenoTranslation != null && !TextUtils.isEmpty(dorbenoTranslation.getComment(requestedLanguage)))
                        detailText = appendText(detailText, dorbenoTranslation.getComment(requestedLanguage), requestedLanguage, type);
                    break;

                case TEXT:
                    if (!translationBuilt || isTranslation) {
                        // A missing or empty requested-language text adds nothing and leaves
                        // translationBuilt unchanged.
                        if (requestedTranslation != null && !TextUtils.isEmpty(requestedTranslation.getText())) {
                            if (mainText == null) {
                                mainText = createSpannable(requestedTranslation.getText(), requestedLanguage, type);
                                translationBuilt = true;
                            } else {
                                detailText = appendText(detailText, requestedTranslation.getText(), requestedLanguage, type);
                                translationBuilt = true;
                            }
                        }
                        break;
                    }
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Turns markup into spans in a fixed order: style blocks, then braces (clicks go to
     * onBracesClicked), then vocab placeholders, and last smile tags. Every order except COMMENTS
     * and TRANSCRIPTION gets VocabReplacer spans that report clicks to onClick. Those two get only
     * StyleReplacer styling.
     */
    protected SpannableStringBuilder formatSpans(SpannableStringBuilder text, String locale, EDorbeNoContentOrder type) {
        SpannableStringBuilder result = TextFormatter.replaceWithSpans(text, StyleSpanCreator.styleBlockPattern,
                new StyleSpanCreator());
        result = TextFormatter.replaceWithSpans(result, BracesSpanCreator.bracesPattern,
                new BracesSpanCreator(this));

        if (type != EDorbeNoContentOrder.COMMENTS && type != EDorbeNoContentOrder.TRANSCRIPTION) {
            // The invalidate listener is set only while mainText is still null, which during
            // rebuildTexts means the call building the main text. onInvalidated then clears both
            // texts.
            result = TextFormatter.replaceWithSpans(result, VocabReplacer.VOCAB_PATTERN,
                    new VocabReplacer(new DorbeNoEntry(locale, type).
                            withText(String.valueOf(getJPhrase().getId())),
                            getProfile())
                            .setClickListener(this)
                            .setInvalidateListener(mainText == null ? this : null)
                            .setListener(getTextSettings()));
        } else {
            result = TextFormatter.replaceWithSpans(result, VocabReplacer.VOCAB_PATTERN,
                    new StyleReplacer(
                            new DorbeNoEntry(locale, type).withText(String.valueOf(getJPhrase().getId())),
                            getTextSettings(),
                            getProfile()));
        }

        TextFormatter.applySpans(result, SmileSpanCreator.tagPattern, new SmileSpanCreator());
        return result;
    }

    protected SpannableStringBuilder createSpannable(String s, String locale, EDorbeNoContentOrder type) {
        return formatSpans(new SpannableStringBuilder(s), locale, type);
    }

    @Override
    public JPhrase getPhrase() {
        return getJPhrase();
    }

    @Override
    public int getChangeFlags() {
        return changeFlags;
    }

    @Override
    public String getPhraseLanguage() {
        return getJPhrase().getLanguage();
    }

    /**
     * Each translation from instantiateTranslations has its text, transcription and per-locale
     * comments rewritten through formatText, and the map is returned. changeFlags starts from key,
     * and each detected content type is ORed in. Example: key 0 with detections 1 and 4 leaves 5.
     */
    @Override
    public Map formatTranslations(int key) {
        changeFlags = key;
        Map<String, PhraseTranslation> translations = getJPhrase().instantiateTranslations();
        Iterator iterator = translations.values().iterator();
        do {
            if (!iterator.hasNext())
                break;
            PhraseTranslation current = (PhraseTranslation) iterator.next();
            String text = formatTranslation(current);
            changeFlags = changeFlags | TextTypeDetector.detectContentType(text);
            current.setText(text);
            String transcription = formatTranscription(current);
            changeFlags = changeFlags | TextTypeDetector.detectContentType(transcription);
            current.setTranscription(transcription);
            String commentLocale;
            for (Iterator commentIterator = current.getComments().iterator(); commentIterator.hasNext(); ) {
                commentLocale = (String) commentIterator.next();
                // Each comment is formatted for its own locale and written back under that same
                // locale.
                String comment = formatComment(current, commentLocale);
                changeFlags = changeFlags | TextTypeDetector.detectContentType(comment);
                current.addComment(commentLocale, comment);
            }

        } while (true);
        return translations;
    }

    @Override
    public void playNormal() {
        playAudio(false);
    }

    @Override
    public void onBracesClicked() {
        IViewPhrase iviewphrase = getView();
        if (iviewphrase != null)
            iviewphrase.showNotification();
    }

    @Override
    public boolean isDiction() {
        return diction;
    }

    @Override
    public EAudioState getAudioState() {
        return audioState;
    }

    @Override
    public MediaSession.ContentType getAudioType() {
        return audioType;
    }

    @Override
    public int getCategoryId() {
        return getJPhrase().getCategoryId();
    }

    @Override
    public int getId() {
        return getPhraseId();
    }

    @Override
    public String getMeaning() {
        return getJPhrase().getMeaning();
    }

    @Override
    public int getPhraseId() {
        return getJPhrase().getPhraseId();
    }

    @Override
    public int getDorbenoId() {
        return getJPhrase().getDorbenoId();
    }

    @Override
    public String getSortKey() {
        // Cached from the first getMainText result, which builds the texts; later rebuilds leave
        // it unchanged.
        if (sortKey == null)
            sortKey = getMainText().toString();
        return sortKey;
    }

    @Override
    public ItemType getType() {
        return ItemType.PHRASE;
    }

    @Override
    public CharSequence getDetails() {
        ensureTexts();
        return detailText;
    }

    @Override
    public CharSequence getMainText() {
        ensureTexts();
        return mainText;
    }

    /**
     * A change in this value between calls makes ensureTexts rebuild both texts.
     */
    protected abstract int getPhraseIndex();

    /**
     * Backs favorites, addToList and getProfile.
     */
    protected abstract ChatDataSource getVocabRepository();

    @Override
    public boolean isFavorite() {
        return getVocabRepository().hasMessage(this);
    }

    @Override
    public void playDiction() {
        playAudio(true);
    }

    @Override
    public void attach(IViewPhrase iviewphrase) {
        // Replaces any earlier view, so only the last attached view gets notifications.
        viewRef = new WeakReference(iviewphrase);
    }

    @Override
    public void setFavorite(boolean flag) {
        // true adds this item to the repository; false deletes it.
        if (flag)
            getVocabRepository().addMessage(this);
        else
            getVocabRepository().deleteMessage(this);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public void addToList(String text, PhraseEventAdapter callback) {
        // Passes the text, this item, its dorbeno and a decorator for that dorbeno to the
        // repository, and hands the callback through unchanged.
        getVocabRepository().sendMessage(text, this, getDorbeno(), new VocabListDecorator(getDorbeno()), callback);
    }

    // vocab click listener

    @Override
    public void onClick(IVocabMask ivocabmask) {
        IViewPhrase iviewphrase = getView();
        if (iviewphrase != null)
            iviewphrase.showVocabList(ivocabmask);
    }

    @Override
    public void onComplete(int i) {
        // The end of playback is handled the same way as a stop.
        onStop(i);
    }

    @Override
    public void onInvalidated(IVocabMask ivocabmask) {
        // Drops both texts so the next getMainText or getDetails rebuilds them, then asks the view
        // to redraw.
        mainText = null;
        detailText = null;
        IViewPhrase iviewphrase = getView();
        if (iviewphrase != null)
            iviewphrase.invalidate();
    }

    @Override
    public void onPlay(int i) {
        audioState = EAudioState.PLAYING;
        notifyAudioState(audioState);
    }

    @Override
    public void onProgressChanged(int i, int j) {
    }

    @Override
    public void onStop(int i) {
        setPlaybackInProgress(false);
        audioState = EAudioState.STOPPED;
        notifyAudioState(audioState);
    }

    @Override
    public void setMasks(List vocabs) {
        // Lists with the same elements by reference keep the cached texts. Otherwise the masks are
        // replaced and both texts are dropped.
        if (!sameList(vocabMasks, vocabs)) {
            vocabMasks = vocabs;
            mainText = null;
            detailText = null;
        }

    }

    @Override
    public boolean isSame(PhraseItem phraseitem) {
        // Equal phrase and category ids make items the same; the dorbeno is not compared.
        return phraseitem != null && getPhraseId() == phraseitem.getPhraseId() && getCategoryId() == phraseitem.getCategoryId();
    }


    @Override
    public void detach(IViewPhrase iviewphrase) {
        // Clears the reference only when the given view is the attached one, so a late detach from
        // an older view leaves a newer one connected. iviewphrase must be non-null.
        if (iviewphrase.equals(viewRef.get()))
            viewRef = new WeakReference(null);
    }

    /**
     * Styles and formats s into a new span builder and joins it to sequence with a line separator.
     * Example: details "a" plus "b" gives "a", separator, "b". A null sequence returns just the
     * new text.
     */
    CharSequence appendText(CharSequence sequence, String s, String locale, EDorbeNoContentOrder type) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(s);

        if (type != EDorbeNoContentOrder.TRANSCRIPTION && type != EDorbeNoContentOrder.COMMENTS) {
            applyStyle(result, type);
            result = formatSpans(result, locale, type);
        } else {
            applyStyle(result, type);
            result = formatSpans(result, locale, type);
        }

        return sequence == null ? result : TextUtils.concat(sequence, My.Environment.getLineSeparator(), result);
    }

    @Override
    public void setState(EAudioState audiostate) {
        // Sets the state from outside, and the view is notified just as it is for playback
        // callbacks.
        audioState = audiostate;
        notifyAudioState(audiostate);
    }

    @Override
    public void stop() {
        // Marks the state STOPPED before asking AudioPlayers to stop and notify this item.
        audioState = EAudioState.STOPPED;
        AudioPlayers.stopAudioAndNotify(getProfile(), this);
    }

    protected UserSessionContext getProfile() {
        // Comes from the repository. getTextSettings allows for null, while rebuildTexts needs a
        // profile.
        return getVocabRepository().getProfile();
    }

}
