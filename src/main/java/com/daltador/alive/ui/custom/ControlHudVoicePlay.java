/*
 * Implements the playback panel shown after a voice recording. It has a play/stop toggle, send and
 * cancel buttons, and optional text and comment fields that accept emoji from a dialog. Every
 * click goes through the single onClick handler, which flips the playing flag or edits the panels
 * and reports to a PlayListener, while showRecording and stopRecording drive the pulsing mic
 * image. The caret range of each field is cached on click, on focus and when an emoji button is
 * pressed, so the smiley chosen in the dialog is spliced into whichever field mode names. Views
 * are looked up in onFinishInflate, so the layout must be inflated before any other method runs.
 */
package com.daltador.alive.ui.custom;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.SmileyRegistry;

import java.lang.ref.SoftReference;

public class ControlHudVoicePlay extends RelativeLayout implements View.OnClickListener, SmileGridView.SmileSelectListener {

    /**
     * Callbacks fired from onClick; onSend gets the trimmed text and comment, each of which is
     * null when its panel is hidden or its field is empty.
     */
    public interface PlayListener {

        void onStartPlaying();

        void onStopPlaying();

        void onCommentInputShown();

        void onSend(String text, String comment);

        void onCancel();

        void onTextInputShown();

    }

    /**
     * Selects the field that the emoji dialog writes into; the emoji buttons set it before opening
     * the dialog, and onSmileSelected and the dialog's cancel button read it.
     */
    private enum InputMode {
        TEXT,
        COMMENT
    }

    private RelativeLayout btnPlay;
    private ImageButton btnCancel;
    private PlayListener listener;
    private ImageView imgMicProgress;
    private ImageButton btnOk;
    /**
     * Flipped by btnPlay clicks and cleared by stopRecording and resetState; animatePlayButton
     * stops scheduling its next fade as soon as this is false.
     */
    private boolean playing;
    private TextView btnAddText;
    private View btnAddComment;
    private EditText etxtInputText;
    private View pnlInputText;
    private EditText etxtInputComment;
    private View pnlInputComment;
    private AnimatorSet animator;
    /**
     * Set by setShowInputText, but the panel only changes at the next resetState (through
     * updateInputVisibility) and at the next getSimpleHeight call.
     */
    private boolean showInputText;
    /**
     * Cached caret range of the text field; onSmileSelected inserts at these values rather than at
     * the live selection, because the dialog is open between choosing and inserting.
     */
    private int textSelectionStart;
    private int textSelectionEnd;
    private View btnSmiles;
    private View btnSmilesComment;
    private ScrollView scrollView;
    private IKeyboardHolder keyboardHolder;
    private InputMode mode;
    private DialogView dialogView;
    private DialogContainer dialogContainer;
    /**
     * A soft reference lets the emoji grid be reclaimed under memory pressure; getControlSmiles
     * rebuilds it once it has been cleared.
     */
    private SoftReference<SmileGridView> smilesRef = new SoftReference<SmileGridView>(null);
    private View btnClearText;
    private View btnClearComment;
    private int commentSelectionStart;
    private int commentSelectionEnd;

    public ControlHudVoicePlay(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ControlHudVoicePlay(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    private void bindClickListeners() {
        btnPlay.setOnClickListener(this);
        btnClearText.setOnClickListener(this);
        btnClearComment.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAddText.setOnClickListener(this);
        btnAddComment.setOnClickListener(this);
        btnSmiles.setOnClickListener(this);
        btnSmilesComment.setOnClickListener(this);
        etxtInputText.setOnClickListener(this);
        etxtInputComment.setOnClickListener(this);
        // On gaining focus the handler records the current selection and asks for the keyboard;
        // losing focus is ignored, so the cached range keeps its last value.
        etxtInputText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    return;
                }
                textSelectionStart = etxtInputText.getSelectionStart();
                textSelectionEnd = etxtInputText.getSelectionEnd();
                if (keyboardHolder != null) {
                    keyboardHolder.showKeyboard();
                }
            }
        });
        etxtInputComment.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    return;
                }
                commentSelectionStart = etxtInputComment.getSelectionStart();
                commentSelectionEnd = etxtInputComment.getSelectionEnd();
                if (keyboardHolder != null) {
                    keyboardHolder.showKeyboard();
                }
            }
        });
    }

    private void findViews() {
        imgMicProgress = findViewById(R.id.imgMicProgress);
        btnPlay = findViewById(R.id.btnPlay);
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);
        btnAddText = findViewById(R.id.btnAddText);
        btnAddComment = findViewById(R.id.btnAddComment);
        pnlInputComment = findViewById(R.id.pnlInputComment);
        btnSmilesComment = findViewById(R.id.btnSmilesComment);
        etxtInputComment = findViewById(R.id.etxtInputComment);
        etxtInputText = findViewById(R.id.etxtInputText);
        pnlInputText = findViewById(R.id.pnlInputText);
        btnSmiles = findViewById(R.id.btnSmiles);
        scrollView = findViewById(R.id.scrollView);
        btnClearText = findViewById(R.id.btnClearText);
        btnClearComment = findViewById(R.id.btnClearComment);
    }

    /**
     * Both input panels are always hidden here and their text is kept. With showInputText only the
     * "add" buttons become visible; otherwise those are hidden too.
     */
    private void updateInputVisibility() {
        if (this.showInputText) {
            btnAddText.setVisibility(VISIBLE);
            pnlInputText.setVisibility(GONE);
            btnAddComment.setVisibility(View.VISIBLE);
            pnlInputComment.setVisibility(GONE);
        } else {
            btnAddText.setVisibility(GONE);
            pnlInputText.setVisibility(GONE);
            pnlInputComment.setVisibility(GONE);
            btnAddComment.setVisibility(GONE);
        }
    }

    /**
     * Does nothing without a current activity, or while a dialog is already open (either field
     * non-null). The keyboard is hidden before the grid is shown.
     */
    private void showSmilesDialog() {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (dialogContainer != null || dialogView != null) {
            return;
        }

        if (keyboardHolder != null) {
            keyboardHolder.hideKeyboard();
        }

        dialogView = new DialogView(ContextHelper.getContext());
        dialogView.setContent(getControlSmiles());
        // Cancel returns focus to the field that mode names and shows the keyboard again, so
        // typing resumes where the dialog was opened.
        dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == InputMode.TEXT) {
                    etxtInputText.requestFocus();
                } else {
                    etxtInputComment.requestFocus();
                }
                if (keyboardHolder != null) {
                    keyboardHolder.showKeyboard();
                }
            }
        });
        dialogContainer = Dialogs.createDialog(activity, dialogView);
        // Clearing both fields on dismiss is what lets showSmilesDialog open a new dialog later;
        // the view is destroyed before its reference is dropped.
        dialogContainer.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogContainer = null;
                if (dialogView != null) {
                    dialogView.destroy();
                    dialogView = null;
                }
            }
        });
    }

    /**
     * Alternates a fade-out and a fade-in of imgMicProgress in 400 ms steps. Each step's
     * completion calls this method with the opposite flag, giving true, false, true and so on for
     * as long as playing holds. Once playing is false the next call returns at the top, and the
     * image alpha is set back to 1 on the UI thread.
     */
    private void animatePlayButton(final boolean animate) {
        if (!playing) {
            return;
        }

        if (animate) {
            animator = AnimationHelper.createFadeOutProgressAnimator(imgMicProgress, new AnimationHelper.IAnimationListener() {
                @Override
                public void onComplete() {
                    animatePlayButton(!animate);
                    if (!playing) {
                        imgMicProgress.post(new Runnable() {
                            @Override
                            public void run() {
                                imgMicProgress.setAlpha(1.0f);
                            }
                        });
                    }
                }
            });
        } else {
            animator = AnimationHelper.createFadeInProgressAnimator(imgMicProgress, new AnimationHelper.IAnimationListener() {
                @Override
                public void onComplete() {
                    animatePlayButton(!animate);
                    if (!playing) {
                        imgMicProgress.post(new Runnable() {
                            @Override
                            public void run() {
                                imgMicProgress.setAlpha(1.0f);
                            }
                        });
                    }
                }
            });
        }

        animator.setDuration(400L);
        animator.start();
    }

    /**
     * Stops the running step and forces full opacity, so the image never stays half-faded.
     */
    private void cancelPlayAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        imgMicProgress.setAlpha(1f);
    }

    /**
     * Example: the text is "ab", the cached range is 1..1 and the smile is ":)". The result is
     * "a:)b", the span covers 1..3 and the caret moves to 3. With a cached range of 0..2, the
     * selection is replaced instead and the span covers 0..2. If the cached range no longer fits
     * the text, insert or replace throws; the catch then zeroes that field's cache and inserts
     * nothing. In both cases the dialog is dismissed.
     */
    @Override
    public void onSmileSelected(String smile) {
        boolean inputComment = false;
        if (mode == InputMode.COMMENT) {
            inputComment = true;
        }
        try {
            EditText currentEditText = inputComment ? etxtInputComment : etxtInputText;
            int start = inputComment ? commentSelectionStart : textSelectionStart;
            int end = inputComment ? commentSelectionEnd : textSelectionEnd;
            // The builder copies the current text together with its spans, so smileys inserted
            // earlier keep their images when setText replaces the content.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(currentEditText.getText());
            if (start == end) {
                stringBuilder.insert(start, smile);
            } else {
                stringBuilder.replace(start, end, smile);
            }
            int smileSize = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.text_18);
            // The image is sized from text_18; when the registry returns no span, the smile stays
            // as plain characters.
            ImageSpan imageSpan = SmileyRegistry.getSmileySpan(smile, smileSize);
            if (imageSpan != null) {
                stringBuilder.setSpan(imageSpan, start, start + smile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            currentEditText.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            currentEditText.setSelection(start + smile.length(), start + smile.length());

            currentEditText.requestFocus();
            if (keyboardHolder != null) {
                keyboardHolder.showKeyboard();
            }
        } catch (Exception exc) {
            if (inputComment) {
                commentSelectionStart = 0;
                commentSelectionEnd = 0;
            } else {
                textSelectionStart = 0;
                textSelectionEnd = 0;
            }
        }
        if (dialogContainer != null) {
            dialogContainer.dismiss();
        }
    }

    /**
     * Creates the grid lazily, with this view as its select listener, and reuses it while the soft
     * reference still holds it.
     */
    public SmileGridView getControlSmiles() {
        if (this.smilesRef.get() == null) {
            SmileGridView controlSmiles = new SmileGridView(ContextHelper.getContext());
            controlSmiles.setListener(this);
            smilesRef = new SoftReference<SmileGridView>(controlSmiles);
        }
        return smilesRef.get();
    }

    public int getHeightWithComment() {
        return ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.input_audio_height_play_with_comment_field);
    }

    public int getHeightWithText() {
        return ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.input_audio_height_play_with_text_field);
    }

    /**
     * Uses the taller dimension when the "add text" button row is shown.
     */
    public int getSimpleHeight() {
        if (this.showInputText) {
            return ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.input_audio_height_play_with_add_text);
        } else {
            return ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.input_audio_height_play);
        }
    }

    /**
     * Dispatches by view id, so each bound view needs a distinct id for its branch to be reached.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == btnPlay.getId()) {
            // Only the flag changes here; the mic animation is started through showRecording and
            // stopped through stopRecording.
            if (playing) {
                playing = !playing;
                if (listener != null) {
                    listener.onStopPlaying();
                }
            } else {
                playing = !playing;
                if (listener != null) {
                    listener.onStartPlaying();
                }
            }
        } else if (v.getId() == btnOk.getId()) {
            if (listener != null) {
                // The listener receives both values before the fields are cleared; the fields are
                // cleared even when no listener is set.
                listener.onSend(getSendText(), getSendComment());
            }
            etxtInputText.setText("");
            etxtInputComment.setText("");
        } else if (v.getId() == btnCancel.getId()) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v.getId() == btnAddText.getId()) {
            btnAddText.setVisibility(View.GONE);
            // The panel is widened to the screen width minus indent_30 before it is shown. The
            // scroll is posted 100 ms later so the ScrollView scrolls after the new panel has been
            // laid out.
            pnlInputText.getLayoutParams().width = My.Device.getScreenWidth() - ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.indent_30);
            pnlInputText.requestLayout();
            pnlInputText.setVisibility(View.VISIBLE);
            etxtInputText.setFocusable(true);
            etxtInputText.setFocusableInTouchMode(true);
            etxtInputText.requestFocus();
            if (listener != null) {
                listener.onTextInputShown();
            }
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 100);
        } else if (v.getId() == btnSmiles.getId()) {
            // The mode and the selection must be captured before the dialog opens, because
            // onSmileSelected relies on both.
            this.mode = InputMode.TEXT;
            textSelectionStart = etxtInputText.getSelectionStart();
            textSelectionEnd = etxtInputText.getSelectionEnd();
            showSmilesDialog();
        } else if (v.getId() == btnSmilesComment.getId()) {
            commentSelectionStart = etxtInputComment.getSelectionStart();
            commentSelectionEnd = etxtInputComment.getSelectionEnd();
            this.mode = InputMode.COMMENT;
            showSmilesDialog();
        } else if (v.getId() == btnAddComment.getId()) {
            btnAddComment.setVisibility(GONE);
            pnlInputComment.getLayoutParams().width = My.Device.getScreenWidth() - ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.indent_30);
            pnlInputComment.requestLayout();
            pnlInputComment.setVisibility(View.VISIBLE);
            // The text field is made non-focusable while the comment panel appears, so focus
            // cannot land on it. The delayed runnable restores focusability after the comment
            // field has taken focus.
            etxtInputText.setFocusable(false);
            if (listener != null) {
                listener.onCommentInputShown();
            }
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    etxtInputComment.requestFocus();
                    etxtInputText.setFocusable(true);
                    etxtInputText.setFocusableInTouchMode(true);
                }
            }, 100);
        } else if (v.getId() == etxtInputText.getId()) {
            // A tap can move the caret without any focus change, so clicks on the fields refresh
            // the cached range as well.
            this.textSelectionStart = etxtInputText.getSelectionStart();
            this.textSelectionEnd = etxtInputText.getSelectionEnd();
        } else if (v.getId() == etxtInputComment.getId()) {
            this.commentSelectionStart = etxtInputComment.getSelectionStart();
            this.commentSelectionEnd = etxtInputComment.getSelectionEnd();
        } else if (v.getId() == btnClearText.getId()) {
            etxtInputText.setText("");
        } else if (v.getId() == btnClearComment.getId()) {
            etxtInputComment.setText("");
        }
    }

    /**
     * The views are found before the listeners are bound, because bindClickListeners dereferences
     * every field that findViews fills.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
        bindClickListeners();
    }

    /**
     * Any running loop is cancelled first, so only one fade chain runs; the chain starts with a
     * fade-out and only starts if playing is already true.
     */
    public void showRecording() {
        cancelPlayAnimation();
        animatePlayButton(true);
    }

    /**
     * Clearing playing before cancelling means any step that still completes ends the loop instead
     * of scheduling another one.
     */
    public void stopRecording() {
        this.playing = false;
        cancelPlayAnimation();
    }

    public void setKeyboardHolder(IKeyboardHolder keyboardHolder) {
        this.keyboardHolder = keyboardHolder;
    }

    public void setListener(PlayListener listener) {
        this.listener = listener;
    }

    public void setShowInputText(boolean isShow) {
        this.showInputText = isShow;
    }

    /**
     * Puts the panel back to idle: no playback, full-opacity mic, input panels hidden, and "add"
     * buttons shown according to showInputText.
     */
    public void resetState() {
        this.playing = false;
        cancelPlayAnimation();
        updateInputVisibility();
    }

    /**
     * Returns null when the text panel is hidden or the trimmed text is empty. Otherwise it passes
     * the text, the all-smiles pattern and textMapper to TextFormatter.replaceMapped to build the
     * outgoing string.
     */
    private String getSendText() {
        if (pnlInputText.getVisibility() == VISIBLE) {
            String text = etxtInputText.getText().toString().trim();
            if (!StringHelper.isEmpty(text)) {
                return TextFormatter.replaceMapped(SmileSpanCreator.getAllSmilesPattern(), text, textMapper);
            }
        }
        return null;
    }

    private String getSendComment() {
        if (pnlInputComment.getVisibility() == VISIBLE) {
            String comment = etxtInputComment.getText().toString().trim();
            if (!StringHelper.isEmpty(comment)) {
                return TextFormatter.replaceMapped(SmileSpanCreator.getAllSmilesPattern(), comment, textMapper);
            }
        }
        return null;
    }

    /**
     * Shared by getSendText and getSendComment; it maps each piece of text through
     * SmileyRegistry.toSmileyCode.
     */
    private final ITextMapper textMapper = new ITextMapper() {
        @Override
        public String map(String text) {
            return SmileyRegistry.instance.toSmileyCode(text);
        }
    };

}
