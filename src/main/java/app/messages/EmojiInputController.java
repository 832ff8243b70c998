/*
 * Coordinates a chat input field with a popup emoticon panel and the soft keyboard, keeping one
 * isEmojiShown flag and the toggle icon in step. Keyboard callbacks from IKeyboardHolder drive the
 * panel, and hiding the keyboard always dismisses it. Picking an emoticon inserts its code at the
 * cursor and draws it as an image span. The field is capped at the group's text limit and shows an
 * error when input is cut. setText renders smiley tags and mentions as spans, while getTextMapper
 * exposes a mapper that converts text through SmileyRegistry.toSmileyCode.
 */
package app.messages;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.ui.custom.ControlInputText;

import app.chat.smiles.MentionReplacer;
import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.SmileyRegistry;
import app.core.AppContainer;
import app.dorbeno.ContextHolder;
import app.ui.views.ChatInputPopup;
import app.ui.views.EmoticonPager;

public class EmojiInputController
        implements ControlKeyboardDetector.IControlKeyboardDetectorListener, View.OnClickListener {

    private final Context context;
    private final View container;
    private final HudRootView hudRoot;
    private ImageView toggleIcon;
    private final IKeyboardHolder keyboardHolder;
    private ChatInputPopup emojiPanel;

    /**
     * Single flag for panel visibility; updateToggleIcon reads it, so every change to it is
     * followed by an icon update.
     */
    private boolean isEmojiShown = false;

    private ControlInputText inputField;
    private ContextHolder panelCallback;
    
    private final ITextMapper textMapper = text -> mapEmojiText(text);

    public EmojiInputController(Context context, View container, ContextHolder panelCallback,
                                IKeyboardHolder keyboardHolder, HudRootView hudRoot, ImageView toggleIcon) {
        this.context = context;
        this.container = container;
        this.hudRoot = hudRoot;
        this.toggleIcon = toggleIcon;
        this.keyboardHolder = keyboardHolder;
        // The controller registers as keyboard listener before its views are found, so callbacks
        // can arrive as soon as the holder fires them.
        keyboardHolder.setKeyboardListener(this);
        this.panelCallback = panelCallback;
        // findViews must run before setupInputField, which dereferences inputField right away.
        findViews();
        setupInputField();
        updateToggleIcon();
    }

    private ControlInputText getInputField() { return inputField; }

    /**
     * Creates the popup on first use and wires its pager listener once; every later call returns
     * the same popup.
     */
    private ChatInputPopup getEmojiPanel() {
        if (emojiPanel == null) {
            emojiPanel = new ChatInputPopup(context, hudRoot, keyboardHolder);
            emojiPanel.getInputController().setListener(new EmoticonPager.PagerListener() {
                @Override
                public void onEmoticonPicked(String code) {
                    try {
                        int start = getInputField().getSelectionStart();
                        int end = getInputField().getSelectionEnd();
                        SpannableStringBuilder spannable = new SpannableStringBuilder(
                                getInputField().getText());
                        // A selection bound past the current text length falls back to 0, e.g.
                        // start 12 on a 5-character text inserts the code at the beginning.
                        if (spannable.length() < start) start = 0;
                        if (spannable.length() < end) end = 0;
                        // An empty selection inserts the code; otherwise the selected range is
                        // replaced, e.g. start 2, end 5 and a 3-character code leave the code at
                        // 2..5 and the cursor at 5.
                        if (start == end) {
                            spannable.insert(start, code);
                        } else {
                            spannable.replace(start, end, code);
                        }
                        int size = ContextHelper.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.text_18);
                        // The span covers exactly the inserted characters, so the code stays in
                        // the text but is drawn as an image sized by text_18; a code without a
                        // registered smiley gets no span and shows as plain text.
                        ImageSpan span = SmileyRegistry.getSmileySpan(code, size);
                        if (span != null) {
                            spannable.setSpan(span, start, start + code.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        int cursor = start + code.length();
                        getInputField().setText(spannable,
                                TextView.BufferType.SPANNABLE);
                        getInputField().setSelection(cursor, cursor);
                        getInputField().requestFocus();
                    } catch (Exception e) {}
                }
                @Override
                public void onRecentSelected() {
                    getInputField().deleteBeforeCursor();
                }
            });
        }
        return emojiPanel;
    }

    /**
     * Does nothing when the panel is not shown; otherwise dismisses it and focuses the input,
     * which brings the keyboard back in its place.
     */
    private void hideEmojiPanel() {
        if (isEmojiShown) {
            getEmojiPanel().dismissPopup();
            focusInput();
            isEmojiShown = false;
            updateToggleIcon();
        }
    }

    private void hideKeyboard() {
        keyboardHolder.hideKeyboard();
    }

    private void focusInput() {
        inputField.requestFocus();
        keyboardHolder.showKeyboard();
    }

    private void updateToggleIcon() {
        if (isEmojiShown) {
            toggleIcon.setImageResource(R.drawable.ic_chat_keyboard_nor);
        } else {
            toggleIcon.setImageResource(R.drawable.ic_post_expression_nor);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onKeyboardShown() {
        if (isEmojiShown) {
            showEmojiPanel();
        } else {
            hideEmojiPanel();
        }
    }

    private void findViews() {
        inputField = (ControlInputText) container.findViewById(R.id.editText);
    }

    /**
     * Does nothing if the panel is already shown; otherwise shows the popup first and then focuses
     * the input, which also asks for the keyboard.
     */
    private void showEmojiPanel() {
        if (!isEmojiShown) {
            isEmojiShown = true;
            getEmojiPanel().showPopup();
            focusInput();
            updateToggleIcon();
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        // Lets the panel follow the new keyboard height; this creates the popup if it does not
        // exist yet.
        getEmojiPanel().getInputController().updateHeight();
    }

    @Override
    public void onKeyboardHidden() {
        // Hiding the keyboard always dismisses the panel and clears the flag, even when the panel
        // was not shown.
        getEmojiPanel().dismissPopup();
        isEmojiShown = false;
        updateToggleIcon();
    }

    private void setupInputField() {
        // The limit is read once, when the field is set up, so later changes to the group setting
        // are not seen by this filter.
        int maxLength = AppContainer.getProfileData().getGroupSettings().getTextLimit();
        inputField.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLength) {
                    @Override
                    public CharSequence filter(CharSequence src, int start, int end,
                                              Spanned dst, int dstart, int dend) {
                        // LengthFilter returns null when the edit fits; a non-null result means
                        // the input was cut or rejected, which shows the error with the limit
                        // formatted into the message.
                        CharSequence result = super.filter(src, start, end, dst, dstart, dend);
                        if (result != null)
                            getInputField().setError(String.format(
                                    ContextHelper.getString(R.string.text_limit_error), maxLength));
                        return result;
                    }
                }
        });
        inputField.setOnClickListener(this);
    }

	private static String mapEmojiText(String text) {
		return SmileyRegistry.instance.toSmileyCode(text);
	}

    public ITextMapper getTextMapper() {
		return textMapper;
	}
    
    /**
     * Returns to the keyboard-closed, panel-hidden state; unlike hideEmojiPanel it does not
     * refocus the input.
     */
    public void reset(){
    	hideKeyboard();
    	getEmojiPanel().dismissPopup();
    	isEmojiShown = false;
    	updateToggleIcon();
    }

    /**
     * Null becomes an empty string; smiley tags are turned into spans in place, mentions are then
     * replaced in a new builder, and the cursor is put at the end of the resulting text.
     */
    public void setText(String text) {
        if(text == null){
            text = "";
        }
    	SpannableStringBuilder spannable = new SpannableStringBuilder(text);
    	TextFormatter.applySpans(spannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
    	SpannableStringBuilder formatted = TextFormatter.replaceWithSpans(spannable, MentionReplacer.mentionPattern, new MentionReplacer(null));
    	inputField.setText(formatted);
    	inputField.setSelection(inputField.getText().toString().length());
	}

    /**
     * Always reports that back presses are not consumed here.
     */
    public boolean isHandlingBack() { return false; }

    /**
     * Flips between panel and keyboard using the current flag; each branch updates the flag and
     * the toggle icon.
     */
    public void toggleEmojiPanel() {
    	if (!isEmojiShown) {
            showEmojiPanel();
        } else {
            hideEmojiPanel();
        }
    }


}
