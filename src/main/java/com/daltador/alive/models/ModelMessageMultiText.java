/*
 * Turns one chat entry into a ring of display steps and tracks which step the message shows; each
 * step is a pair of styled text lines. The public step methods call parseData first, so the ring
 * is built lazily on first use. parseData chooses a game or normal layout from the chat and
 * rebuilds the ring whenever that choice changes. It then moves the current step to the index
 * stored in the entry. prepareText adds style and smile spans according to the entry's text
 * attribute flags and can put a flag image in front. The shown step is written back to the entry
 * on commit, and while audio plays the head step is shown instead.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.AbstractFlags;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JTitle;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.chat.entities.EntryAudio;

import app.chat2.TextInvalidatable;

import chat.message.MessageTypes;

import app.chat.entries.ChatEntry;
import chat.message.MessageFlags;

import app.chat.smiles.FlagSpan;
import app.chat.smiles.SmileSpanCreator;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import app.chat5.ChatScreen;

import app.content.ChatCellLayouts;

import java.util.ArrayList;
import java.util.List;

public class ModelMessageMultiText extends ModelMessageAudio<IViewMessageMultiText> implements
		IModelMessageMultiText<IViewMessageMultiText>, ISupportText {

	/**
	 * Only stored and returned here; callers decide which step is the longest.
	 */
	private MultiTextStep _longestStep;
	/**
	 * _head is the first step of a circular list and _step is the one currently shown. A null
	 * _step means the list must be rebuilt.
	 */
	private MultiTextStep _head, _step;
	/**
	 * The layout the current ring was built for. parseData compares it with the chat's game state
	 * to decide whether to rebuild.
	 */
	private int _showMode = SHOW_MODE_NORMAL;
	private MessageFlags _textAttributes;

	public ModelMessageMultiText(boolean incoming, ChatHost chat) {
		super(incoming, chat);
	}

	/**
	 * The first step added after _step is cleared starts a fresh ring: it links to itself and
	 * takes index 0. Each later step is linked after the node whose next is _head, so steps keep
	 * insertion order starting at the head.
	 */
	private void addStep(MultiTextStep step) {
		if (_step == null) {
			_head = _step = step;
			_head.setNext(_head);
			_head.setIndex(0);
		} else {
			MultiTextStep current = _head;
			while (current.next() != _head)
				current = current.next();
			current.setNext(step);
		}
	}

	private static final int SHOW_MODE_NORMAL = 0, SHOW_MODE_GAME = 1;

	/**
	 * Puts one space carrying a FlagSpan for imageUrl, then a separating space, before the text.
	 * Example: "Hi" becomes four characters: flag, space, H, i.
	 */
	private Spannable addTextImage(Spannable text, String imageUrl, TextInvalidatable invalidatable) {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		sb.append(" ");
		sb.setSpan(new FlagSpan(imageUrl, R.drawable.ic_flag_bot_big, invalidatable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.append(" ");
		sb.append(text);
		return sb;
	}

	/**
	 * An index of 0 or less returns the head directly. Otherwise the ring is walked once from the
	 * head's successor, and the first step with a matching index is returned. If none matches, the
	 * head is returned, so index 5 in a three-step ring yields the head.
	 */
	private static MultiTextStep findStep(MultiTextStep head, int stepIndex) {
		if (stepIndex > 0) {
			MultiTextStep step = head;
			MultiTextStep current = head;
			while (current != null && current.next() != head) {
				current = current.next();
				if (stepIndex == current.getIndex()) {
					step = current;
					break;
				}
			}
			return step;
		} else {
			return head;
		}
	}

	private String getDorbenoLanguage() {
		return LanguageUtils.getAccountLanguageCode(getEnvironment());
	}

	/**
	 * Parsed once and cached, so later changes to the entry's attributes are not seen here.
	 */
	private MessageFlags getTextAttributes() {
		if (_textAttributes == null)
			_textAttributes = new MessageFlags(getModel().getDataModel().getTxtAttr());
		return _textAttributes;
	}

	private boolean isLocalized() {
		return getModel().hasType(MessageTypes.LOCALIZED);
	}

	/**
	 * Compares the index stored in the entry with the shown step. While audio plays, step()
	 * returns the head, so the head's index is the one compared.
	 */
	private boolean isStepChanged() {
		return getModel().getDataModel().getStep() != step().getIndex();
	}

	/**
	 * Uses the text for the application language when the entry's main languages have one,
	 * otherwise the default text.
	 */
	private String mainLanguage(ChatEntry e) {
		EntriesText ml = e.getMainLngs();
		String mainLang = getApplicationLanguage();
		String result = ml.getText(mainLang);
		if (result == null)
			result = ml.getDefaultText();

		return result;
	}

	/**
	 * Clearing _step before the parse call is required. Both parse methods return at once while
	 * _step is set, and addStep starts a new ring only when _step is null.
	 */
	private void parseData() {
		getModel().getDataModel();
		if (getChat().isGame()) {
			((ChatScreen) getChat()).getSettings();
			if (_step == null || _showMode != SHOW_MODE_GAME) {
				_showMode = SHOW_MODE_GAME;
				_step = null;
				parseDataGame();
			}
			return;
		}
		if (_step == null || _showMode != SHOW_MODE_NORMAL) {
			_showMode = SHOW_MODE_NORMAL;
			_step = null;
			parseDataNormal();
		}
	}

	private void parseDataGame() {
		if (_step != null)
			return;

		ChatEntry entry = getModel().getDataModel();
		// An audio step is added only when the entry has an audio URL. With an empty URL the
		// message is handled as text, and the language flag goes on the text line instead.
		boolean isAudio = (getRawMessage().getType() & MessageTypes.AUDIO) != 0;
		String flag = null;
		if (isAudio) {
			EntryAudio audio = audioEntry(entry);
			if (!TextUtils.isEmpty(audio.getUrl())) {
				MultiTextStep audioStep = new MultiTextStep(formatDuration(audio.getDuration()), "");
				String title = LanguageUtils.getLanguageTitle(getEnvironment(), entry.getMainLngs().getDefaultText());
				if (!StringHelper.isNullOrEmpty(title))
					audioStep.setIcon(title);
				addStep(audioStep);
			} else
				isAudio = false;
		}
		if (!isAudio) {
			String language = LanguageUtils.getLanguageTitle(getEnvironment(), entry.getMainLngs().getDefaultText());
			if (!TextUtils.isEmpty(language)) {
				language = getEnvironment().getUrlProvider().resolveUrl(language);
				flag = language;
			}
		}

		// Here the dorbeno language comes from the account when the message is localized,
		// otherwise from the entry's per-account value, with no fallback when that value is empty.
		String mainLang = mainLanguage(entry);
		String dorbenoLang = isLocalized() ?
				getDorbenoLanguage() : entry.getUnl(getEnvironment().getAccountId());
		JTitle title = entry.getTitle(mainLang);
		Spannable primaryText = prepareText(title.getText());

		// Game mode shows one text step: the main text when both languages match, otherwise the
		// transcription if there is one. The second line holds only the flag, since prepareText
		// adds the image even to empty text.
		if (mainLang.equalsIgnoreCase(dorbenoLang)) {
			addStep(new MultiTextStep(primaryText, prepareText("", flag)));
		} else {
			if (TextUtils.isEmpty(title.getTranscription()))
				addStep(new MultiTextStep(primaryText, prepareText("", flag)));
			else {
				addStep(new MultiTextStep(prepareText(title.getTranscription()), prepareText("", flag)));
			}
		}

		// Restores the step saved in the entry; an unknown index falls back to the head.
		_step = findStep(_head, entry.getStep());
	}

	private void parseDataNormal() {
		if (_step != null)
			return;

		ChatEntry entry = getModel().getDataModel();
		boolean isAudio = (getRawMessage().getType() & MessageTypes.AUDIO) != 0;
		String flag = null;
		if (isAudio) {
			EntryAudio audio = audioEntry(entry);
			if (!TextUtils.isEmpty(audio.getUrl())) {
				MultiTextStep audioStep = new MultiTextStep(formatDuration(audio.getDuration()), "");
				String title = LanguageUtils.getLanguageTitle(getEnvironment(), entry.getMainLngs().getDefaultText());
				if (!StringHelper.isNullOrEmpty(title))
					audioStep.setIcon(title);
				addStep(audioStep);
			} else
				isAudio = false;
		}
		if (!isAudio) {
			String language = LanguageUtils.getLanguageTitle(getEnvironment(), entry.getMainLngs().getDefaultText());
			if (!TextUtils.isEmpty(language)) {
				language = getEnvironment().getUrlProvider().resolveUrl(language);
				flag = language;
			}
		}

		String mainLang = mainLanguage(entry);
		String dorbenoLang;
		if (isLocalized()) {
			dorbenoLang = getDorbenoLanguage();
		} else {
			// An empty per-account language falls back to the account language, unlike the game
			// layout.
			dorbenoLang = entry.getUnl(getEnvironment().getAccountId());
			if (TextUtils.isEmpty(dorbenoLang)) {
				dorbenoLang = getDorbenoLanguage();
			}
		}
		JTitle title = entry.getTitle(mainLang);
		JTitle dorbeNoTitle = entry.getTitle(dorbenoLang);
		Spannable primaryText = prepareText(title.getText());

		// The same language gives one step: text over transcription. Otherwise the text, or the
		// transcription if there is one, goes over the dorbeno text, followed by a
		// text-over-comment step. Example: audio with a transcription and a comment gives three
		// steps: duration, transcription over translation, text over comment.
		if (mainLang.equalsIgnoreCase(dorbenoLang)) {
			// The second line is the transcription with the flag; an empty transcription still
			// yields the flag alone.
			addStep(new MultiTextStep(primaryText, prepareText(title.getTranscription(), flag)));
		} else {
			String comment = title.getComment(dorbenoLang);
			boolean hasComment = !TextUtils.isEmpty(comment);

			// The same Spannable is shared by the steps below, so one span object can appear in
			// more than one step.
			Spannable secondaryTextLine = prepareText(dorbeNoTitle.getText(), flag);

			if (TextUtils.isEmpty(title.getTranscription())) {
				addStep(new MultiTextStep(primaryText, secondaryTextLine));

				if (hasComment) {
					Spannable commentText = prepareText(comment);
					addStep(new MultiTextStep(primaryText, commentText));
				}
			} else {
				Spannable transcriptionText = prepareText(title.getTranscription());
				addStep(new MultiTextStep(transcriptionText, secondaryTextLine));

				if (hasComment) {
					Spannable commentText = prepareText(comment);
					addStep(new MultiTextStep(primaryText, commentText));
				} else {
					// Without a comment, the last step repeats the dorbeno line under the main
					// text. The steps then read transcription and text, each over the same second
					// line.
					addStep(new MultiTextStep(primaryText, secondaryTextLine));
				}
			}
		}

		_step = findStep(_head, entry.getStep());
	}

	private Spannable prepareText(String text) {
		return prepareText(text, null);
	}

	/**
	 * Stores the shown step's index in the committed entry only when it differs. Any exception
	 * there is swallowed, and the container from the superclass is returned as is.
	 */
	@Override
	public ChatMessageContainer commitMessageChanges() {
		ChatMessageContainer result = super.commitMessageChanges();
		try {
			if (isMessageChanged()) {
				result.getDataModel().setStep(step().getIndex());
			}
		} catch (Exception ignore) {
		}
		return result;
	}

	@Override
	public String copyText() {
		// The list starts at the current step, so for audio messages index 1 is the step after it,
		// and for other messages index 0 is the current step. Too few steps gives an empty string.
		List<MultiTextStep> allSteps = getAllSteps();
		if ((getRawMessage().getType() & MessageTypes.AUDIO) != 0) {
			if (allSteps.size() > 1)
				return allSteps.get(1).copyFirstLine();
		} else if (allSteps.size() > 0)
			return allSteps.get(0).copyFirstLine();
		return "";
	}

	@Override
	public String copyTranslation() {
		List<MultiTextStep> allSteps = getAllSteps();
		if ((getRawMessage().getType() & MessageTypes.AUDIO) != 0) {
			if (allSteps.size() > 1)
				return allSteps.get(1).copySecondLine();
		} else if (allSteps.size() > 0)
			return allSteps.get(0).copySecondLine();
		return "";
	}

	@Override
	public List<MultiTextStep> getAllSteps() {
		// Walks the ring from the current step until the next step is the current one again, or is
		// null. Each step appears once, in ring order.
		parseData();
		List<MultiTextStep> list = new ArrayList<MultiTextStep>();
		MultiTextStep step = _step;
		while (step != null) {
			list.add(step);
			if (step.next() == _step)
				break;
			else
				step = step.next();
		}
		return list;
	}

	@Override
	public ChatCellLayouts.ChatCellLayout getChatCellLayoutId() {
		return isIncoming() ? ChatCellLayouts.ChatCellLayout.CELL_ASSEMBLY_LEFT : ChatCellLayouts.ChatCellLayout.CELL_ASSEMBLY_RIGHT;
	}

	@Override
	public CharSequence getComment() {
		// Picks the same step as copyText but returns its styled first line rather than copied
		// text.
		List<MultiTextStep> allSteps = getAllSteps();
		if ((getRawMessage().getType() & MessageTypes.AUDIO) != 0) {
			if (allSteps.size() > 1)
				return allSteps.get(1).getFirstLine();
		} else if (allSteps.size() > 0)
			return allSteps.get(0).getFirstLine();
		return "";
	}

	@Override
	public MultiTextStep getLongestStep() {
		return _longestStep;
	}

	@Override
	public int getType() {
		return getRawMessage().getType();
	}

	@Override
	public boolean hasTranslation() {
		return getModel().hasType(MessageTypes.TRANSLATED);
	}

	@Override
	public boolean isMessageChanged() {
		return isStepChanged() || super.isMessageChanged();
	}

	@Override
	public boolean isSingleStep() {
		parseData();
		// True when the head has no successor or links to itself, meaning the ring has one step.
		return !_head.hasNext() || _head.next() == _head;
	}

	@Override
	public boolean nextStep() {
		parseData();
		// In a ring the last step links back to the head, so repeated calls cycle through all
		// steps.
		if (_step.hasNext()) {
			_step = _step.next();
			return true;
		} else
			return false;
	}

	@Override
	public void setLongestStep(MultiTextStep longestStep) {
		_longestStep = longestStep;
	}

	@Override
	public void setView(IViewMessageMultiText view) {
		super.setView(view);
		// Loads the current step's icon, resolved as a CDN URL, into the view's image. Steps
		// without an icon leave the image untouched.
		if (step().hasIcon())
			ImageLoader.displayUrl(getEnvironment().getUrlProvider().resolveCdnUrl(step().getIcon(), true), view.getPBImage());
	}

	@Override
	public MultiTextStep step() {
		parseData();
		// During playback the head is shown whatever the saved position is. For audio with a URL,
		// the head is the duration step.
		return getAudioState() == EAudioState.PLAYING ? _head : _step;
	}

	@Override
	public boolean canBeTranslated() {
		return false;
	}

	@Override
	public boolean isSupportText() {
		return true;
	}

	@Override
	public boolean isSupportTranslation() {
		return true;
	}

	@Override
	public boolean isSmilesOnly() {
		return false;
	}

	/**
	 * Empty or null text gives an empty span. Style spans are applied when the attributes have no
	 * flags or include styles. Smile spans are applied when there are no flags or any of smiles,
	 * emoji or stickers, so an entry without attributes gets every kind. A non-empty imageUrl is
	 * put in front even of empty text, with the view cast to TextInvalidatable for the flag span.
	 */
	private Spannable prepareText(String text, String imageUrl) {
		Spannable s;
		if (TextUtils.isEmpty(text))
			s = new SpannableStringBuilder("");
		else {
			AbstractFlags flags = getTextAttributes();
			SpannableStringBuilder result = new SpannableStringBuilder(text);
			if (flags.isEmpty() || flags.intersectsFlags(MessageFlags.STYLES)) {
				result = TextFormatter.replaceWithSpans(result, StyleSpanCreator.styleBlockPattern, new StyleSpanCreator());
			}
			if (flags.isEmpty() || flags.intersectsAny(
					MessageFlags.SMILES, MessageFlags.EMOJI, MessageFlags.STICKERS)) {
				TextFormatter.applySpans(result, SmileSpanCreator.tagPattern, new SmileSpanCreator(ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.text_22)));
			}
			s = result;
		}
		if (!StringHelper.isNullOrEmpty(imageUrl))
			s = addTextImage(s, imageUrl, (TextInvalidatable) getView());

		return s;
	}
}
