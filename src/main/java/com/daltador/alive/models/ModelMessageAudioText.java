/*
 * Models a message that joins optional audio with text, shown as steps in a list linked from a
 * head node. parseData builds the list once. If the type has the AUDIO bit and a non-empty URL,
 * the first step is an audio step holding the formatted duration. It is followed by a text step
 * built from the default text and the default comment, both given spans. The current step starts
 * at the index stored in the data model, nextStep moves it forward, and commitMessageChanges
 * writes the index back. While audio is playing, step() returns the head instead of the current
 * step.
 */
package com.daltador.alive.models;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Patterns;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.chat.entities.EntryAudio;

import chat.message.MessageFlags;

import app.chat.entries.ChatEntry;

import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.UriReplacer;
import app.chat.smiles.EmailReplacer;

import java.util.ArrayList;
import java.util.List;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import app.content.ChatCellLayouts;

public class ModelMessageAudioText extends ModelMessageAudio<IViewMessageMultiText> implements IModelMessageMultiText<IViewMessageMultiText> {
    /**
     * The text step is kept apart from the audio step because the copy and comment methods read
     * this step, not the current one.
     */
    private MultiTextStep _firstTextStep;

    /**
     * parseData treats a null value here as "not built yet".
     */
    private MultiTextStep _step;

    private MultiTextStep _head;

    private MultiTextStep _longestStep;

    ModelMessageAudioText(boolean isIncoming, ChatHost host) {
        super(isIncoming, host);
    }

    /**
     * The first step points to itself, becomes the head and gets index 0. Later steps are attached
     * after the node whose next is the head. This method sets no index for them.
     */
    private void addStep(MultiTextStep step) {
        if (_step == null) {
            _step = step;
            _head = step;
            step.setNext(step);
            _head.setIndex(0);
        } else {
            MultiTextStep current = _head;
            while (current.next() != _head) {
                current = current.next();
            }
            current.setNext(step);
        }
    }

    /**
     * An index of zero or less returns the head. Otherwise the walk compares getIndex on each node
     * until it reaches the head again. When nothing matches, the head is returned, so a stored
     * step of 3 in a two-step list gives the head.
     */
    private static MultiTextStep findStep(MultiTextStep head, int stepToFind) {
        //checking desired step
        if (stepToFind <= 0) {
            return head;
        }
        MultiTextStep current = head;
        while (current != null && current.next() != head) {
            current = current.next();
            if (stepToFind == current.getIndex()) {
                return current;
            }
        }
        return head;
    }

    private MultiTextStep getFirstStep() {
        if (_firstTextStep == null) {
            parseData();
        }
        return _firstTextStep;
    }

    private boolean isStepChanged() {

        // While audio plays, step() is the head, which has index 0, so a stored index of 1 counts
        // as changed.
        return getModel().getDataModel().getStep() != step().getIndex();
    }

    @Override
    public int getType() {
        // The raw type can carry several flag bits, such as AUDIO together with other flags.
        return getRawMessage().getType();
    }

    private void parseData() {
        if (_step != null) {
            return;
        }

        ChatEntry message = getModel().getDataModel();
        int type = getRawMessage().getType();

        // Tests the AUDIO bit, so an audio step is added whenever this bit is set, whatever other
        // bits are present.
        if ((type & MessageFlags.AUDIO) != 0) {
            EntryAudio entryAudio = audioEntry(message);
            String url = entryAudio.getUrl();

            // With no URL there is no audio step, and the text step becomes the head.
            if (!TextUtils.isEmpty(url)) {
                String duration = formatDuration(entryAudio.getDuration());
                addStep(new MultiTextStep(duration, ""));
            }
        }

        EntriesText textModel = message.getTexts();

        // Only the default texts are used here. Unlike the parent class, this does not look up the
        // user's language.
        String comment = message.getComments().getDefaultText();
        String defaultText = textModel.getDefaultText();
        MultiTextStep firstTextStep = new MultiTextStep(prepareText(defaultText), prepareText(comment));
        _firstTextStep = firstTextStep;

        if (!comment.isEmpty()) {
            firstTextStep.setIcon("with icon");
        }

        addStep(firstTextStep);

        // The current step is restored from the index saved in the data model.
        _step = findStep(_head, message.getStep());
    }

    /**
     * Null or empty text is returned unchanged. Otherwise spans are added in this order: style
     * blocks, web URLs, email addresses, and then smiles sized by the text_22 dimension.
     */
    private CharSequence prepareText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        builder = TextFormatter.replaceWithSpans(builder, StyleSpanCreator.styleBlockPattern, new StyleSpanCreator());

        builder = TextFormatter.replaceWithSpans(builder, Patterns.WEB_URL, new UriReplacer());
        builder = TextFormatter.replaceWithSpans(builder, Patterns.EMAIL_ADDRESS, new EmailReplacer());


        int emojiSize = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.text_22);
        TextFormatter.applySpans(builder, SmileSpanCreator.tagPattern, new SmileSpanCreator(emojiSize));
        return builder;
    }

    @Override
    public String copyText() {
        // Copies from the first text step, never from the audio step or the current step.
        MultiTextStep step = getFirstStep();
        return (step != null) ? step.copyFirstLine() : "";
    }

    @Override
    public String copyTranslation() {
        MultiTextStep step = getFirstStep();
        return (step != null) ? step.copySecondLine() : "";
    }

    /**
     * The list starts at the current step, not the head. With an audio step and a text step where
     * the text step is current, the result is [text, audio].
     */
    @Override
    public List<MultiTextStep> getAllSteps() {
        parseData();

        List<MultiTextStep> list = new ArrayList<MultiTextStep>();

        MultiTextStep current = _step;
        while (current != null) {
            list.add(current);
            if (current.next() == _step) {
                break;
            } else {
                current = current.next();
            }
        }

        return list;
    }

    @Override
    public ChatCellLayouts.ChatCellLayout getChatCellLayoutId() {
        return isIncoming() ? ChatCellLayouts.ChatCellLayout.CELL_ASSEMBLY_LEFT : ChatCellLayouts.ChatCellLayout.CELL_ASSEMBLY_RIGHT;
    }

    @Override
    public CharSequence getComment() {
        // Returns the first line of the first text step, which parseData built from the default
        // text.
        MultiTextStep step = getFirstStep();
        return (step != null) ? step.getFirstLine() : "";
    }

    @Override
    public MultiTextStep getLongestStep() {
        // Null until setLongestStep is called. This class never sets it by itself.
        return _longestStep;
    }

    @Override
    public boolean isMessageChanged() {
        return isStepChanged() || super.isMessageChanged();
    }

    @Override
    public boolean isSingleStep() {
        parseData();

        // There is a single step when the head has no next step or its next step is itself.
        return !_head.hasNext() || _head.next() == _head;
    }

    @Override
    public boolean isSupportText() {
        return !isSingleStep();
    }

    @Override
    public boolean isSupportTranslation() {
        return !isSingleStep();
    }

    @Override
    public ChatMessageContainer commitMessageChanges() {
        ChatMessageContainer message = super.commitMessageChanges();

        // Writes the current step index back only when it differs from the stored one. Any
        // exception is ignored, and the message is returned anyway.
        try {
            if (isMessageChanged()) {
                message.getDataModel().setStep(step().getIndex());
            }
        } catch (Exception e) {
            //ignore
        }
        return message;
    }

    @Override
    public boolean hasTranslation() {
        return true;
    }

    @Override
    public boolean nextStep() {
        parseData();

        // Moves to the following node whenever hasNext is true, and returns false otherwise.
        if (_step.hasNext()) {
            _step = _step.next();
            return true;
        }

        return false;
    }

    @Override
    public void setLongestStep(MultiTextStep step) {
        _longestStep = step;
    }

    @Override
    public void setView(IViewMessageMultiText view) {
        super.setView(view);
    }

    @Override
    public MultiTextStep step() {
        parseData();

        // While playing, the head is returned, which is the audio step when one exists.
        return (getAudioState() == EAudioState.PLAYING) ? _head : _step;
    }

    @Override
    public boolean isSmilesOnly() {
        return false;
    }

    @Override
    public boolean canBeTranslated() {
        return false;
    }
}
