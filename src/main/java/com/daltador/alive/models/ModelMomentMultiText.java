/*
 * Model for a multi-text moment message. It turns the message's language data into a ring of
 * MultiTextStep pages, each pairing a first line with a second, and lets the view step through
 * them. parseData builds the ring lazily on the first call to getAllSteps, step, nextStep or
 * isSingleStep. It chooses the main and target languages and formats each text with style spans,
 * smile spans and an optional flag span. When the message carries audio, a leading step shows its
 * duration, and play and stop drive the shared audio players with this object as the callback. A
 * bound view receives audio state changes and the step icon image.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.chat.entities.EntriesMap;
import com.daltador.chat.entities.EntryAudio;

import app.audio.AudioPlayers;
import app.chat.entries.ChatEntry;
import attributes.TextAttributes;
import chat.message.MessageFlags;
import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.FlagSpan;
import app.chat2.TextInvalidatable;
import app.chat5.ChatMessageContainer;
import app.feed2.BasicEntry;
import app.imageloader.HeadPortraitLoader;
import app.imageloader.ImageViewTarget;
import app.media2.MediaSession;

import chat.message.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ModelMomentMultiText implements AudioPlayers.AudioCallback, IModelMomentMultiText {
	private BasicEntry _entry;
	private final ChatMessageContainer _messageModel;
	private UserSessionContext _environment;
	/**
	 * _step is the current page and _head is the first page added. _step stays null until
	 * parseData runs, and parseData uses that null as its guard against rebuilding.
	 */
	private MultiTextStep _step;
	private MultiTextStep _head;
	private MultiTextStep _longestStep;
	private EAudioState _audioState = EAudioState.STOPPED;
	private String _audioUrl;
	private TextAttributes _textAttributes;
	/**
	 * Holds the bound view; getView reads the view back from here.
	 */
	private ImageViewTarget _viewContext = new ImageViewTarget(new HeadPortraitLoader(true));

	public ModelMomentMultiText(ChatMessageContainer messageModel, UserSessionContext environment) {
		_messageModel = messageModel;
		_environment = environment;
	}

	// Steps form a circular list; new steps are linked in just before the head.
	private void addStep(MultiTextStep step) {
		if (_step == null) {
			// The first step points to itself so the ring is closed from the start. It gets index
			// 0, which findStep returns for any index of zero or less.
			_head = _step = step;

			_step.setNext(_step);
			_head.setIndex(0);
		} else {
			MultiTextStep end = _head;
			// Walks from the head to the node whose next is the head, which is the current last
			// step, then links the new step after it.
			while (end.next() != _head) {
				end = end.next();
			}
			end.setNext(step);
		}
	}

	private Spannable addTextImage(Spannable spannable, String uri, TextInvalidatable view) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// The leading space is the single character covered by the flag span (range 0 to 1). The
		// second space separates the flag from the text.
		builder.append(" ");

		FlagSpan flag = new FlagSpan(uri, R.drawable.ic_flag_bot_big, view);
		builder.setSpan(flag, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append(" ");

		builder.append(spannable);
		return builder;
	}

	public String getApplicationLanguage() {
		return LanguageUtils.getSessionLanguage();
	}

	private EntryAudio audioEntry(ChatEntry data) {
		// Audio entries are chosen the same way as video entries: the app language first, then the
		// map's default.
		EntriesMap videos = data.getAudios();
		EntryAudio entry = (EntryAudio)videos.get(getApplicationLanguage());
		return entry == null ? (EntryAudio)videos.getDefault() : entry;
	}

	private static MultiTextStep findStep(MultiTextStep head, int index) {
		// Any index of zero or less selects the head without walking the ring.
		if (index <= 0) {
			return head;
		}

		MultiTextStep result = head;
		MultiTextStep end = head;
		// Scans the rest of the ring for a step whose index matches. If none matches, or the walk
		// reaches a null link, the head is returned. For example, with A(0)→B(1)→A, index 1
		// returns B and index 5 returns A.
		while (end != null && end.next() != head) {
			end = end.next();
			if (index == end.getIndex()) {
				result = end;
				break;
			}
		}

		return result;
	}

	private String getAudioUrl() {
		// Cached after the first lookup. A null URL from the entry is looked up again on the next
		// call.
		if (_audioUrl == null) {
			_audioUrl = audioEntry(getModel().getDataModel()).getUrl();
		}
		return _audioUrl;
	}

	private UserSessionContext getEnvironment() {
		return _environment;
	}

	private ChatMessageContainer getModel() {
		return _messageModel;
	}

	private String getDorbenoLanguage() {
		return LanguageUtils.getAccountLanguageCode(getEnvironment());
	}

	private TextAttributes getTextAttributes() {
		if (_textAttributes == null) {
			_textAttributes = new TextAttributes(getModel().getDataModel().getTxtAttr());
		}
		return _textAttributes;
	}

	private boolean isLocalized() {
		return getModel().hasType(MessageFlags.LOCALIZED);
	}

	private String mainLanguage(ChatEntry data) {
		EntriesText txt = data.getMainLngs();
		String lng = txt.getText(getApplicationLanguage());
		return lng == null ? txt.getDefaultText() : lng;
	}

	private void parseData() {
		if (_step != null) {
			return;
		}

		ChatEntry data = getModel().getDataModel();
		// Audio presence is read from the HAS_AUDIO bit of the raw message type.
		boolean hasAudio = (getRawMessage().getType() & MessageFlags.HAS_AUDIO) != 0;

		if (hasAudio) {
			EntryAudio entry = audioEntry(data);
			// An audio flag without a URL is treated as no audio. No duration step is added, and a
			// title flag image is used instead.
			if (!TextUtils.isEmpty(entry.getUrl())) {
				String duration = ModelMessageAudio.formatDuration(entry.getDuration());
				// The audio step shows the formatted duration as its first line and an empty
				// second line. Its icon comes from the language title of the main default text.
				MultiTextStep step = new MultiTextStep(duration, "");
				String topic = LanguageUtils.getLanguageTitle(getEnvironment(), data.getMainLngs().getDefaultText());
				if (!StringHelper.isEmpty(topic)) {
					step.setIcon(topic);
				}
				addStep(step);
			} else {
				hasAudio = false;
			}
		}

		String title = null;
		// A title is resolved only when there is no audio step. It later becomes the flag image
		// placed in front of the transcription or target text.
		if (!hasAudio) {
			title = LanguageUtils.getLanguageTitle(getEnvironment(), data.getMainLngs().getDefaultText());
			if (!TextUtils.isEmpty(title)) {
				title = getEnvironment().getUrlProvider().resolveUrl(title);
			}
		}

		String main = mainLanguage(data);
		String target;
		// Localized messages always use the account dorbeno language. Otherwise the message's
		// value for the environment language code is used, falling back to the dorbeno language
		// when empty.
		if (isLocalized()) {
			target = getDorbenoLanguage();
		} else {
			target = data.getUnl(LanguageUtils.getUserLanguage(getEnvironment()));
			if (TextUtils.isEmpty(target)) {
				target = getDorbenoLanguage();
			}
		}

		JTitle mainTranslation = data.getTitle(main);
		JTitle targetTranslation = data.getTitle(target);
		Spannable mainText = prepareText(mainTranslation.getText());

		// Same main and target language: a single step showing the main text over its
		// transcription.
		if (main.equalsIgnoreCase(target)) {
			Spannable text = prepareText(mainTranslation.getTranscription(), title);
			addStep(new MultiTextStep(mainText, text));
		} else {
			String comment = mainTranslation.getComment(target);
			boolean hasComment = !TextUtils.isEmpty(comment);

			Spannable targetText = prepareText(targetTranslation.getText(), title);

			// No transcription: the main text over the target text, plus a main-text-over-comment
			// step when a comment for the target exists. For example, main en and target de with a
			// comment gives two steps.
			if (TextUtils.isEmpty(mainTranslation.getTranscription())) {
				addStep(new MultiTextStep(mainText, targetText));

				if (hasComment) {
					MultiTextStep step = new MultiTextStep(mainText, prepareText(comment));
					addStep(step);
				}
			} else {
				// With a transcription: the transcription over the target text first, then either
				// the comment step or the main text over the target text, so this branch always
				// adds two steps.
				Spannable dict = prepareText(mainTranslation.getTranscription());
				addStep(new MultiTextStep(dict, targetText));

				if (hasComment) {
					MultiTextStep step = new MultiTextStep(mainText, prepareText(comment));
					addStep(step);
				} else {
					addStep(new MultiTextStep(mainText, targetText));
				}
			}
		}

		// Restores the current page from the step index saved in the data model.
		_step = findStep(_head, data.getStep());
	}

	private Spannable prepareText(String and) {
		return prepareText(and, null);
	}

	@Override
	public void compareAndResetView(IViewMessageMultiText view) {
		_viewContext.unbind(view);
	}

	@Override
	public List<MultiTextStep> getAllSteps() {
		parseData();

		// Collects from the current step, not from the head, until a next link returns to the
		// current step. A step with no next ends the walk.
		List<MultiTextStep> result = new ArrayList<MultiTextStep>();
		MultiTextStep step = _step;

		while (step != null) {
			result.add(step);
			if (step.next() == _step) {
				break;
			} else {
				step = step.next();
			}
		}

		return result;
	}

	@Override
	public EAssetState getAssetState() {
		return EAssetState.NORMAL;
	}

	@Override
	public EAudioState getAudioState() {
		return _audioState;
	}

	@Override
	public MediaSession.ContentType getAudioType() {
		return MediaSession.ContentType.MOMENT;
	}

	public CharSequence getComment() {
		List<MultiTextStep> texts = getAllSteps();
		// With audio, the first collected step is the duration step, so the comment comes from the
		// second step; without audio it comes from the first. An empty string is returned when
		// there is no such step.
		boolean hasAudio = (getRawMessage().getType() & MessageFlags.HAS_AUDIO) != 0;
		CharSequence result = "";

		if (hasAudio) {
			if (texts.size() > 1) {
				result = texts.get(1).getFirstLine();
			}
		} else if (texts.size() > 0) {
			result = texts.get(0).getFirstLine();
		}

		return result;
	}

	public BasicEntry getEntry() {
		// A new BasicEntry is built from the message memento's JSON object on every call.
		return new BasicEntry(getRawMessage().getMemento().toJObject());
	}

	@Override
	public MultiTextStep getLongestStep() {
		return _longestStep;
	}

	public ChatMessage getRawMessage() {
		return getModel().getMessage();
	}

	public IViewMessageMultiText getView() {
		return (IViewMessageMultiText)_viewContext.getTarget();
	}

	@Override
	public boolean hasAudio() {
		return !TextUtils.isEmpty(getAudioUrl());
	}

	@Override
	public boolean isSingleStep() {
		parseData();
		// The message counts as a single step when the head has no next link or links to itself.
		return !_head.hasNext() || _head.next() == _head;
	}
	public boolean isSupportText() {
		return true;
	}

	@Override
	public boolean nextStep() {
		parseData();
		// Advances one link, so in a closed ring the last step wraps back to the head. It returns
		// false only when the current step has no next link.
		if (_step.hasNext()) {
			_step = _step.next();
			return true;
		}
		return false;
	}

	@Override
	public void onComplete(int id) {
		onStop(id);
	}

	@Override
	public void onPlay(int id) {
		// Reports the stored state rather than forcing a playing state; that state is set through
		// setState.
		onStateChanged(_audioState);
	}

	protected void onStateChanged(EAudioState state) {
		IViewMessageAudio view = getView();
		if (view != null) {
			view.onStateChanged(state);
		}
	}

	@Override
	public void onStop(int id) {
		_audioState = EAudioState.STOPPED;
		onStateChanged(_audioState);
	}

	@Override
	public void play() {
		if (!hasAudio()) {
			return;
		}
		AudioPlayers.playAudio(getEnvironment(), getAudioUrl(), this);
	}

	@Override
	public void setLongestStep(MultiTextStep step) {
		_longestStep = step;
	}

	@Override
	public void setState(EAudioState state) {
		_audioState = state;
		onStateChanged(_audioState);
	}

	@Override
	public void setView(IViewMessageMultiText view) {
		_viewContext.bind(view);

		// In parseData only the audio step gets an icon, so only that step loads an image. The
		// icon URL is resolved as a localized URL before display.
		if (step().hasIcon()) {
			String urlImage = step().getIcon();
			urlImage = getEnvironment().getUrlProvider().resolveLocalizedUrl(urlImage);
			ImageLoader.displayUrl(urlImage, view.getPBImage());
		}
	}

	@Override
	public MultiTextStep step() {
		parseData();
		// While audio plays, the head (the duration step when audio exists) is shown regardless of
		// the saved current step.
		return _audioState == EAudioState.PLAYING ? _head : _step;
	}

	@Override
	public void stop() {
		_audioState = EAudioState.STOPPED;
		AudioPlayers.stopAudioAndNotify(getEnvironment(), this);
	}
	
	private Spannable prepareText(String text, String title) {
		Spannable result;
		if (TextUtils.isEmpty(text)) {
			// Empty or null text gives an empty spannable, which still receives the flag image
			// when a title is given.
			result = new SpannableStringBuilder("");
		} else {
			AbstractFlags flags = getTextAttributes();
			SpannableStringBuilder builder = new SpannableStringBuilder(text);

			// Style blocks are parsed when attributes are empty or include STYLES. Otherwise the
			// text stays plain.
			if (!flags.isEmpty() && !flags.intersectsFlags(TextAttributes.STYLES)) {
				result = builder;
			} else {
				result = TextFormatter.replaceWithSpans(builder, StyleSpanCreator.styleBlockPattern, new StyleSpanCreator());
			}

			// Smiles are applied when attributes are empty or include any of SMILES, EMOJI or
			// STICKERS.
			if (flags.isEmpty() || flags.intersectsAny(TextAttributes.SMILES, TextAttributes.EMOJI, TextAttributes.STICKERS)) {
				// Smile size comes from the text_22 dimension, in pixels.
				int fontSize = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.text_22);
				SmileSpanCreator creator = new SmileSpanCreator(fontSize);
				TextFormatter.applySpans(result, SmileSpanCreator.tagPattern, creator);
			}
		}

		// A non-empty title is placed in front of the text as a flag span tied to the currently
		// bound view.
		return StringHelper.isEmpty(title) ? result : addTextImage(result, title, getView());
	}

	@Override
	public void onProgressChanged(int step, int total) {
	}
}
