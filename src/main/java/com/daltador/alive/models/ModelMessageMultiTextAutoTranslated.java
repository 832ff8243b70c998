/*
 * Builds the display steps for an automatically translated message. They are an optional audio
 * duration step, a step with the message text over the translation source, and, if a
 * transliteration exists, a step with it over the same source. parseData builds the ring once on
 * first use and sets the current step from the index stored in the entry, and commitMessageChanges
 * writes that index back when it changes. prepareText adds style, link, email and smile spans
 * depending on the entry's text flags and can put the translation language icon in front. The copy
 * and comment methods read the step built from the message text, whichever step is shown.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.AbstractFlags;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.entities.EntryTranslation;

import app.chat2.TextInvalidatable;

import chat.message.ChatMessage;
import chat.message.MessageTypes;

import app.chat.entries.ChatEntry;
import chat.message.MessageFlags;

import app.chat.smiles.EmailReplacer;
import app.chat.smiles.FlagSpan;
import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.UriReplacer;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;

import app.content.ChatCellLayouts;

import java.util.ArrayList;
import java.util.List;

public class ModelMessageMultiTextAutoTranslated extends ModelMessageAudio<IViewMessageMultiText> implements
		IModelMessageMultiText<IViewMessageMultiText>, ISupportTranslation, ISupportText {

	/**
	 * Resolved from the title of the translation's target language in parseData. It is used by
	 * every icon that prepareText adds.
	 */
	private String _languageIconUrl;
	/**
	 * _firstTextStep is the step made from the message text, kept so the copy and comment methods
	 * do not depend on the shown step.
	 */
	private MultiTextStep _head, _step,
			_firstTextStep, _longestStep;
	private MessageFlags _textAttributes;

	public ModelMessageMultiTextAutoTranslated(boolean incoming, ChatHost chatHost) {
		super(incoming, chatHost);
	}

	/**
	 * When _step is null this starts a self-linked ring at index 0. Otherwise it links the step
	 * after the node whose next is _head.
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

	/**
	 * An index of 0 or less, or one not found while walking the ring once from the head, yields
	 * the head.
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

	/**
	 * Parses only when the text step is not yet set. After parseData completes it is set, since
	 * the text step is added unconditionally.
	 */
	private MultiTextStep getFirstStep() {
		if (_firstTextStep == null)
			parseData();
		return _firstTextStep;
	}

	private MessageFlags getTextAttributes() {
		if (_textAttributes == null)
			_textAttributes = new MessageFlags(getModel().getDataModel().getTxtAttr());
		return _textAttributes;
	}

	private boolean isStepChanged() {
		return getModel().getDataModel().getStep() != step().getIndex();
	}

	/**
	 * Runs only once, because _step stays set after the first build; later changes to the entry
	 * are not reflected.
	 */
	private void parseData() {
		if (_step != null)
			return;

		ChatEntry entry = getModel().getDataModel();
		ChatMessage message = getRawMessage();
		EntryTranslation et = entry.getTranslation();
		// The same title is the audio step's icon and, resolved to a URL, the flag shown before
		// text lines.
		String title = LanguageUtils.getLanguageTitle(getEnvironment(), et.getTo());
		_languageIconUrl = getEnvironment().getUrlProvider().resolveUrl(title);
		boolean isAudio = (message.getType() & MessageTypes.AUDIO) != 0;
		if (isAudio) {
			EntryAudio audio = audioEntry(entry);
			// With no audio URL no duration step is added, so the text step becomes the head.
			if (!TextUtils.isEmpty(audio.getUrl())) {
				MultiTextStep audioStep = new MultiTextStep(formatDuration(audio.getDuration()), "");
				audioStep.setIcon(title);
				addStep(audioStep);
			}
		}
		String text = et.getSource();
		// Only the first line gets the icon; the second line is the translation source without it.
		addStep(_firstTextStep = new MultiTextStep(prepareText(message.getText(), true), prepareText(text, false)));
		String transliteration = et.getTransliteration();
		if (!TextUtils.isEmpty(transliteration)) {
			addStep(new MultiTextStep(prepareText(transliteration, true), prepareText(text, false)));
		}
		_step = findStep(_head, entry.getStep());
	}

	/**
	 * Null or empty text returns an empty span with no icon, even when addIcon is set. Each kind
	 * of span is applied when the attributes have no flags or include that kind. Styles, links and
	 * emails are replaced before smile tags are applied.
	 */
	private Spannable prepareText(CharSequence text, boolean addIcon) {
		if (StringHelper.isNullOrEmpty(text))
			return new SpannableStringBuilder("");

		Spannable result;
		AbstractFlags flags = getTextAttributes();
		SpannableStringBuilder s = new SpannableStringBuilder(text);

		if (flags.isEmpty() || flags.intersectsFlags(MessageFlags.STYLES)) {
			s = TextFormatter.replaceWithSpans(s, StyleSpanCreator.styleBlockPattern, new StyleSpanCreator());
		}
		if (flags.isEmpty() || flags.intersectsFlags(MessageFlags.LINKS)) {
			s = TextFormatter.replaceWithSpans(s, Patterns.WEB_URL, new UriReplacer());
		}
		if (flags.isEmpty() || flags.intersectsFlags(MessageFlags.EMAILS)) {
			s = TextFormatter.replaceWithSpans(s, Patterns.EMAIL_ADDRESS, new EmailReplacer());
		}

		if (flags.isEmpty() || flags.intersectsAny(
				MessageFlags.SMILES, MessageFlags.EMOJI, MessageFlags.STICKERS)) {
			TextFormatter.applySpans(s, SmileSpanCreator.tagPattern,
					new SmileSpanCreator(ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.text_22)));
		}
		// The icon is one space carrying a FlagSpan with a fallback drawable and a translation
		// image, then a separating space. So it adds two characters before the text.
		if (addIcon) {
			SpannableStringBuilder sb = new SpannableStringBuilder();
			sb.append(" ");
			sb.setSpan(
					new FlagSpan(_languageIconUrl, R.drawable.ic_flag_bot_big, (TextInvalidatable) getView())
							.withImageId(R.drawable.ic_chat_translation_transparent),
					0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.append(" ");
			sb.append(s);
			s = sb;
		}

		result = s;

		return result;
	}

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
		// Reads the message-text step rather than the shown one, so copying does not change as
		// steps cycle.
		MultiTextStep s = getFirstStep();
		return s != null ? s.copyFirstLine() : "";
	}

	@Override
	public String copyTranslation() {
		MultiTextStep s = getFirstStep();
		return s != null ? s.copySecondLine() : "";
	}

	@Override
	public boolean canBeTranslated() {
		return false;
	}

	@Override
	public List<MultiTextStep> getAllSteps() {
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

	/**
	 * Deletes only the first character, the one carrying the flag span, and keeps the separating
	 * space. An empty first line, which has no icon, stays empty. Example: flag, space, "Hi"
	 * becomes space, "Hi".
	 */
	@Override
	public CharSequence getComment() {
		CharSequence result;
		MultiTextStep firstStep = getFirstStep();
		if (firstStep == null) {
			result = "";
		} else {
			SpannableStringBuilder sb = new SpannableStringBuilder(firstStep.getFirstLine());
			if (sb.length() > 0)
				sb.delete(0, 1);
			result = sb;
		}
		return result;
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
		return true;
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
	public boolean isSmilesOnly() {
		return false;
	}

	@Override
	public boolean isSupportTranslation() {
		// Unlike hasTranslation, which returns true, this depends on the message having the
		// TRANSLATED type.
		return getModel().hasType(MessageTypes.TRANSLATED);
	}

	@Override
	public boolean nextStep() {
		parseData();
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
		// Builds the steps, if not yet built, before the current step's icon is loaded into the
		// view's image.
		parseData();
		if (step().hasIcon())
			ImageLoader.displayUrl(getEnvironment().getUrlProvider().resolveCdnUrl(step().getIcon(), true), view.getPBImage());
	}

	@Override
	public MultiTextStep step() {
		parseData();
		// During playback the head is shown, which is the duration step when the audio has a URL.
		return getAudioState() == EAudioState.PLAYING ? _head : _step;
	}

	@Override
	public boolean isSupportText() {
		return true;
	}
}
