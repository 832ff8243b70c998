/*
 * Drives a chat composer bar that switches between typed text and hold-to-record voice input, and
 * adds an emoticon popup and keyboard tracking. The constructor finds the views under root, wires
 * this object as the click, touch, text and keyboard listener, and hides the panel. Typed text is
 * trimmed, each smiley-pattern match is rewritten through textMapper, and the result goes to
 * OnSendListener.onSend. A finished voice note comes back from the lazily built
 * VoiceInputHudController and goes to onSendVoice, with any typed text attached. The mode,
 * defaultMode, recording, voiceGranted and smilesShown fields are shared by the touch, click and
 * keyboard callbacks and decide which views show and which gestures reach the recorder.
 */
package app.chat2;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.SmileyRegistry;
import app.dorbeno.ChatContext;
import app.ui.views.ChatInputPopup;
import app.ui.views.EmoticonPager;
import app.ui.views.VoiceInputHudController;
import media.CategorizedTextItem;
import media.TimedText;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.profile.AccountRestrictions;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.TextLimitHelper;
import com.daltador.alive.ui.custom.ControlInputText;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

/**
 * Acts as its own listener for the buttons, the emoticon pager and the keyboard detector, so every
 * callback below reads and writes the same fields.
 */
public class ChatInputPanel implements View.OnTouchListener, View.OnClickListener,
    EmoticonPager.PagerListener, ControlKeyboardDetector.IControlKeyboardDetectorListener {

    /**
     * Read only to hand its playback object to the voice recorder when that recorder is first
     * built.
     */
    private final ChatContext host;
    /**
     * While null, neither send path notifies anyone or clears the input.
     */
    private OnSendListener listener;
    /**
     * Built on first use by getVoiceRecorder and then reused for every recording.
     */
    private VoiceInputHudController voiceRecorder;

    private ImageView smilesButton;
    private ImageView sendButton;
    private TextView recordButton;
    private ImageView changeInputButton;
    private ControlInputText inputText;
    private ChatInputPopup smilesPanel;
    private View inputPanel;

    private View root;
    private Context context;
    /**
     * Mirrors the record button's active styling and is set only through setRecordButtonActive;
     * move, up and cancel gestures and onHudHidden act only while it is true.
     */
    private boolean recording;

    private HudRootView rootView;
    /**
     * True while the emoticon popup is up; it guards showSmiles and hideSmiles against repeating
     * and picks the smiles button icon.
     */
    private boolean smilesShown = false;
    /**
     * Cleared on each touch-down and set only when the audio permission result comes back granted
     * and not banned forever.
     */
    private boolean voiceGranted;
    /**
     * Zero means not yet computed; see getDragThreshold.
     */
    private float dragThreshold;
    /**
     * Shows and hides the soft keyboard, reports its state and delivers this class's keyboard
     * callbacks.
     */
    private IKeyboardHolder keyboardHolder;

    /**
     * DEFAULT defers to defaultMode, which the change-input button flips between TEXT and AUDIO;
     * TEXT and AUDIO force one input and hide that button.
     */
    public enum InputMode {
        DEFAULT,
        AUDIO,
        TEXT,
    }

    private InputMode mode;
    /**
     * The chained assignment starts both the current mode and the default at TEXT.
     */
    private InputMode defaultMode = mode = InputMode.TEXT;

    public interface OnSendListener {
        void onSend(CategorizedTextItem text);

        void onSendVoice(TimedText text, CategorizedTextItem textItem);
    }

    /**
     * Turns each matched smiley into its code through SmileyRegistry; both send paths use it, and
     * getTextMapper exposes the same instance.
     */
    private final ITextMapper textMapper = new ITextMapper() {
        @Override
        public String map(String text) {
            return SmileyRegistry.instance.toSmileyCode(text);
        }
    };

    private View anchor;


    /**
     * Order matters: root must be set before setPanelVisibility reads it, and findViews must run
     * before bindListeners, updateSmilesIcon and setRecordButtonActive, which all dereference the
     * view fields.
     */
    public ChatInputPanel(final ChatContext host, View root, View anchor, Context context, HudRootView rootView, IKeyboardHolder keyboardHolder) {
        this.host = host;
        this.root = root;
        this.context = context;
        this.rootView = rootView;

        this.keyboardHolder = keyboardHolder;
        // Registers this object for the keyboard shown, hidden and height callbacks.
        this.keyboardHolder.setKeyboardListener(this);

        this.anchor = anchor;

        // The panel starts hidden; callers show it through setPanelVisibility.
        setPanelVisibility(View.GONE);

        findViews();
        bindListeners();

        updateSmilesIcon();
        setRecordButtonActive(false);
    }


    /**
     * Sends only when a listener is set. Whitespace-only input sends nothing but is still cleared,
     * and after clearing the height is recomputed and the keyboard hidden. For input "  hi  " the
     * listener receives an item built from "hi".
     */
    private void sendText() {
        if (listener != null) {
            final CharSequence text = inputText.getText();
            if (text.length() > 0) {
                String s = text.toString().trim();
                if (!StringHelper.isNullOrEmpty(s)) {
                    // Every match of the full smiley pattern is passed through textMapper and
                    // replaced by what it returns, so the sent string carries codes.
                    s = TextFormatter.replaceMapped(SmileSpanCreator.getAllSmilesPattern(), s, textMapper);
                    final CategorizedTextItem item = new CategorizedTextItem(s);
                    listener.onSend(item);
                }
            }
            inputText.setText("");
            updateInputHeight();
            hideKeyboard();
        }
    }

    /**
     * Keeps the recording flag and the button colours in step: white text on the red background
     * while active, dark text on gray otherwise.
     */
    private void setRecordButtonActive(boolean active) {
        recording = (active);
        if (active) {
            recordButton.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            recordButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        } else {
            recordButton.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            recordButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_gray1);
        }

    }

    /**
     * Shows or hides the text entry as a group: the send button, the edit field and its panel.
     */
    private void setInputVisibility(int value) {
        sendButton.setVisibility(value);
        inputText.setVisibility(value);
        inputPanel.setVisibility(value);
    }

    /**
     * Focus comes first, then the keyboard holder is asked to raise the keyboard for it.
     */
    private void requestInputFocus() {
        inputText.requestFocus();
        keyboardHolder.showKeyboard();
    }

    /**
     * Does nothing if the popup is already up. The keyboard is requested after the popup is shown,
     * and the icon switches to the keyboard glyph so the same button can close the popup again
     * through toggleSmiles.
     */
    private void showSmiles() {
        if (!smilesShown) {
            smilesShown = true;
            getSmilesPanel().showPopup();

            requestInputFocus();

            updateSmilesIcon();
        }
    }

    private void toggleSmiles() {
        if (!smilesShown) {
            showSmiles();
        } else {
            hideSmiles();
        }
    }

    /**
     * Picks the send button's icon and click behaviour from the trimmed text and the keyboard
     * state. With empty text and the keyboard shown, it becomes a close button that only hides the
     * keyboard. With empty text and the keyboard hidden, it shows the send icon but ignores
     * clicks. With any non-blank text, it sends through onClick. Runs on every text change and on
     * each keyboard show or hide, each time starting a short transition.
     */
    private void updateSendButton() {
        beginTransition();
        String s = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            if (keyboardHolder.getKeyboardState() == ControlKeyboardDetector.EKeyboardState.SHOWN) {
                sendButton.setImageResource(R.drawable.ic_chat_close_gray);
                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyboard();
                    }
                });
            } else {
                sendButton.setImageResource(R.drawable.ic_feed_send);
                sendButton.setOnClickListener(null);
            }
        } else {
            sendButton.setImageResource(R.drawable.ic_feed_send);
            sendButton.setOnClickListener(this);
        }
    }

    /**
     * Sets view visibility for the given mode inside one animated transition. TEXT hides the
     * record button as INVISIBLE so it keeps its space, while AUDIO removes the text views with
     * GONE.
     */
    private void applyMode(InputMode mode) {
        beginTransition();
        switch (mode) {
            // DEFAULT follows defaultMode: the change button shows the record icon beside the text
            // views, or the return icon beside the record button.
            case DEFAULT:
                if (defaultMode == InputMode.TEXT) {
                    changeInputButton.setImageResource(R.drawable.ic_feed_record);
                    changeInputButton.setVisibility(View.VISIBLE);
                    recordButton.setVisibility(View.GONE);
                    setInputVisibility(View.VISIBLE);
                } else if (defaultMode == InputMode.AUDIO) {
                    changeInputButton.setImageResource(R.drawable.ic_feed_return);
                    recordButton.setVisibility(View.VISIBLE);
                    setInputVisibility(View.GONE);
                }
                break;
            case TEXT:
                changeInputButton.setVisibility(View.GONE);
                recordButton.setVisibility(View.INVISIBLE);
                setInputVisibility(View.VISIBLE);
                break;
            case AUDIO:
                changeInputButton.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                setInputVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void updateSmilesIcon() {
        if (smilesShown) {
            smilesButton.setImageResource(R.drawable.ic_chat_keyboard_nor);
        } else {
            smilesButton.setImageResource(R.drawable.ic_post_expression_nor);
        }
    }

    /**
     * Animates every layout change under root made right after this call, over 100 ms; root must
     * be a ViewGroup for the cast to succeed.
     */
    private void beginTransition() {
        final TransitionSet set = new TransitionSet();
        set.addTransition(new AutoTransition());

        set.setDuration(100L);
        TransitionManager.beginDelayedTransition((ViewGroup) root, set);
    }


    // Grows the input with its content up to four lines, then keeps that height
    private void updateInputHeight() {
        // Only TEXT mode resizes; in DEFAULT or AUDIO the height is left unchanged.
        if (mode == InputMode.TEXT) {
            if (inputText.getLineCount() < 4) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) inputText.getLayoutParams();
                // Layout params are written only on a real change, so repeated calls while typing
                // do not cause extra layout passes.
                if (p.height != LinearLayout.LayoutParams.WRAP_CONTENT) {
                    p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    inputText.setLayoutParams(p);
                    inputText.requestLayout();
                }
            } else {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) inputText.getLayoutParams();
                // A fixed height is computed only when leaving wrap_content; once fixed, it is
                // kept until the line count drops below four.
                if (p.height == LinearLayout.LayoutParams.WRAP_CONTENT) {
                    // With a 40 px line height and 10 px top and bottom padding, the field is
                    // fixed at 180 px.
                    final int maxHeight = inputText.getLineHeight() * 4 + inputText.getPaddingTop() +
                        inputText.getPaddingBottom();
                    if (p.height != maxHeight) {
                        p.height = maxHeight;
                        inputText.setLayoutParams(p);
                        inputText.requestLayout();
                    }
                }
            }
        }
    }

    /**
     * Builds the recorder once, with the host's playback, the HUD root and this keyboard holder.
     * Its callback routes finished recordings to sendVoiceNote and resets the buttons on a HUD
     * click or cancel.
     */
    private VoiceInputHudController getVoiceRecorder() {
        if (voiceRecorder == null) {
            voiceRecorder = new VoiceInputHudController(getHost().getPlayback(), rootView, context, new VoiceInputHudController.VoiceInputCallback() {

                @Override
                public void onVoiceResult(String path, int duration, final String topic, final String topicId) {
                    // The topic arguments are not passed on; only path and duration reach the
                    // listener.
                    sendVoiceNote(path, duration);
                }

                @Override
                public void onHudClick() {
                    // A HUD click ends the active styling and re-enables both buttons that
                    // recording disabled.
                    setRecordButtonActive(false);
                    recordButton.setEnabled(true);
                    changeInputButton.setEnabled(true);
                }

                @Override
                public View getAnchorView() {
                    return null;
                }

                @Override
                public void cancel() {
                    recordButton.setEnabled(true);
                    changeInputButton.setEnabled(true);
                }

                @Override
                public void onHudHidden() {
                    // If the HUD disappears while still recording, recording is cancelled and code
                    // 2 is sent, the same code ACTION_UP sends for a long-enough release. The
                    // record button stays disabled until sendVoiceNote, onHudClick or cancel
                    // enables it again.
                    if (recording) {
                        setRecordButtonActive(false);
                        getVoiceRecorder().cancelRecording();
                        HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                        voiceArgs.startValue = 2;
                        recordButton.setEnabled(false);
                        getVoiceRecorder().handleVoiceEvent(voiceArgs);
                    }
                }
            }, true, false, keyboardHolder);
        }
        return voiceRecorder;
    }

    /**
     * Creates the emoticon popup on first use, including from onKeyboardHidden and
     * onKeyboardHeightChanged, and attaches a pager listener that edits inputText directly.
     */
    private ChatInputPopup getSmilesPanel() {
        if (smilesPanel == null) {
            smilesPanel = new ChatInputPopup(context, rootView, keyboardHolder);
            smilesPanel.getInputController().setListener(new EmoticonPager.PagerListener() {

                @Override
                public void onEmoticonPicked(String value) {
                    try {
                        final int startValue = inputText.getSelectionStart();
                        final int endValue = inputText.getSelectionEnd();


                        final SpannableStringBuilder str = new SpannableStringBuilder(inputText.getText());
                        // A selection index past the end of the text falls back to 0, so the value
                        // is inserted at the start.
                        final int sStart = str.length() < startValue ? 0 : startValue;
                        final int sEnd = str.length() < endValue ? 0 : endValue;

                        if (sStart == sEnd) {
                            str.insert(sStart, value);
                        } else {
                            str.replace(sStart, sEnd, value);
                        }
                        // The image span is sized by the text_18 dimension and covers exactly the
                        // inserted value; a value the registry returns no span for stays plain
                        // text.
                        final ImageSpan span = SmileyRegistry.getSmileySpan(value,
                            ContextHelper.getContext().getResources().getDimensionPixelSize(
                                R.dimen.text_18));
                        if (span != null) {
                            str.setSpan(span, sStart, sStart + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        final int newCursor = sStart + value.length();
                        inputText.setText(str, TextView.BufferType.SPANNABLE);
                        inputText.setSelection(newCursor, newCursor);
                        inputText.requestFocus();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onRecentSelected() {
                    inputText.deleteBeforeCursor();
                }
            });
        }
        return smilesPanel;
    }

    /**
     * Computed once as a tenth of the screen height, so a 1920 px tall screen gives 192 px. A zero
     * result is recomputed on every call.
     */
    private float getDragThreshold() {
        if (dragThreshold == 0) {
            dragThreshold = My.Device.getScreenHeight() * 0.1f;
        }
        return dragThreshold;
    }

    private void hideKeyboard() {
        keyboardHolder.hideKeyboard();
    }

    /**
     * Does nothing if the popup is not up. After dismissing, the input is focused and the keyboard
     * requested again.
     */
    private void hideSmiles() {
        if (smilesShown) {
            getSmilesPanel().dismissPopup();
            requestInputFocus();
            smilesShown = false;
            updateSmilesIcon();
        }
    }

    /**
     * sendButton gets this object as its listener here, but updateSendButton replaces that click
     * listener on each text change and keyboard event.
     */
    private void bindListeners() {
        recordButton.setOnTouchListener(this);
        sendButton.setOnClickListener(this);
        changeInputButton.setOnClickListener(this);
        smilesButton.setOnClickListener(this);
        inputText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap on the field focuses it and asks the keyboard holder to raise the
                // keyboard.
                inputText.requestFocus();
                requestInputFocus();
            }
        });

        inputText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-evaluates the send button. The height is recomputed in
                // afterTextChanged, once the edit is applied and the line count is current.
                updateSendButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateInputHeight();


            }
        });


        // The input length limit is taken from AccountRestrictions.getMaxFollowing().
        TextLimitHelper.setMaxLength(inputText, AccountRestrictions.getMaxFollowing());

    }

    private ChatContext getHost() {
        return host;
    }

    /**
     * All lookups are under root; the casts assume the layout holds these widget types under these
     * ids.
     */
    private void findViews() {
        smilesButton = (ImageView) root.findViewById(R.id.btnSmiles);
        recordButton = (TextView) root.findViewById(R.id.btnRecordAudio);
        sendButton = (ImageView) root.findViewById(R.id.btnSend);
        changeInputButton = (ImageView) root.findViewById(R.id.btnChangeInput);
        inputPanel = root.findViewById(R.id.pnlInput);
        inputText = (ControlInputText) root.findViewById(R.id.editText);
    }

    // The button area counts as widened by the drag threshold on every side
    private boolean onVoiceTouch(View v, MotionEvent event) {
        // Touch-down only asks for the audio permission; recording starts in the permission
        // callback. Move, up and cancel act only once both recording and voiceGranted are true, so
        // a gesture whose permission is refused or still pending is ignored. Returning true keeps
        // the rest of the gesture coming to the record button.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset so that a grant from an earlier gesture cannot let this gesture through
                // before its own result arrives.
                voiceGranted = false;
                ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(ProgramControllerHelper.getController().getCurrentActivity(),
                        EPermission.RECORD_AUDIO, new IPermissionListener() {

                            @Override
                            public void onPermissionResult(EPermission permission, boolean isGranted, boolean userBannedForever) {
                                if (permission == EPermission.RECORD_AUDIO) {
                                    if (isGranted && !userBannedForever) {
                                        voiceGranted = true;
                                        // Recording starts only if the recorder reports
                                        // isCancelRequested. Then the change button is disabled,
                                        // the record button turns active and code 0 is sent.
                                        if (getVoiceRecorder().isCancelRequested()) {
                                            changeInputButton.setEnabled(false);
                                            setRecordButtonActive(true);
                                            HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                                            voiceArgs.startValue = 0;
                                            getVoiceRecorder().handleVoiceEvent(voiceArgs);

                                        }

                                    }
                                }
                            }
                        });


                break;

            case MotionEvent.ACTION_MOVE:
                // During a drag the recorder gets code 3, with endValue 0 while the finger is
                // inside the widened area and 1 once it is outside.
                if (recording && voiceGranted) {
                    HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                    // Bounds use the threshold margin. With a 200 px wide button and a 192 px
                    // threshold, x from -192 to 392 counts as inside.
                    if (event.getX() >= -getDragThreshold()
                        && event.getY() >= -getDragThreshold()
                        && event.getX() <= v.getWidth() + getDragThreshold()
                        && event.getY() <= v.getHeight() + getDragThreshold()) {

                        voiceArgs.startValue = 3;
                        voiceArgs.endValue = 0;
                        getVoiceRecorder().handleVoiceEvent(voiceArgs);
                    } else {
                        voiceArgs.startValue = 3;
                        voiceArgs.endValue = 1;
                        getVoiceRecorder().handleVoiceEvent(voiceArgs);
                    }

                }

                break;

            case MotionEvent.ACTION_UP:
                // On release, the active styling ends and cancelRecording runs before the final
                // code is sent.
                if (recording && voiceGranted) {
                    setRecordButtonActive(false);
                    getVoiceRecorder().cancelRecording();

                    HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                    if (event.getX() >= -getDragThreshold()
                        && event.getY() >= -getDragThreshold()
                        && event.getX() <= v.getWidth() + getDragThreshold()
                        && event.getY() <= v.getHeight() + getDragThreshold()) {
                        // Inside the area, a long-enough recording sends code 2 and disables both
                        // buttons until the result arrives. A short one sends code 1 and
                        // re-enables the change button, and shows the very-short-sound toast only
                        // if isFinishPending.
                        if (getVoiceRecorder().isRecordLongEnough()) {
                            voiceArgs.startValue = 2;
                            recordButton.setEnabled(false);
                            changeInputButton.setEnabled(false);
                        } else {
                            changeInputButton.setEnabled(true);
                            if (getVoiceRecorder().isFinishPending()) {
                                ContextHelper.makeToast(context, ContextHelper.getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                            }
                            voiceArgs.startValue = 1;
                        }
                        getVoiceRecorder().handleVoiceEvent(voiceArgs);
                    } else {
                        changeInputButton.setEnabled(true);
                        voiceArgs.startValue = 1;
                        getVoiceRecorder().handleVoiceEvent(voiceArgs);

                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture sends code 1 like a release outside the area, but without
                // calling cancelRecording first.
                if (recording && voiceGranted) {
                    changeInputButton.setEnabled(true);
                    setRecordButtonActive(false);

                    HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                    voiceArgs.startValue = 1;
                    getVoiceRecorder().handleVoiceEvent(voiceArgs);

                }

                break;

        }
        return true;
    }

    /**
     * Re-enables both buttons whether or not a listener is set. Non-blank typed text is rewritten
     * as in sendText and sent with the voice note, while blank text yields a null item. The input
     * is cleared and the keyboard hidden before the listener is called.
     */
    private void sendVoiceNote(String path, int duration) {
        recordButton.setEnabled(true);
        changeInputButton.setEnabled(true);
        final CharSequence text = inputText.getText();
        if (listener != null) {

            CategorizedTextItem item = null;
            if (text.length() > 0) {
                String s = text.toString().trim();
                if (!StringHelper.isNullOrEmpty(s)) {
                    s = TextFormatter.replaceMapped(SmileSpanCreator.getAllSmilesPattern(), s, textMapper);
                    item = new CategorizedTextItem(s);
                }
            }
            inputText.setText("");
            updateInputHeight();
            hideKeyboard();
            listener.onSendVoice(new TimedText(path, duration), item);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the record button is handled; touches on other views are reported as unconsumed.
        if (v.getId() == recordButton.getId()) {
            return onVoiceTouch(v, event);
        }
        return false;
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == changeInputButton.getId()) {
            // Flips the default between TEXT and AUDIO and reapplies the current mode. The visible
            // result changes only while the mode is DEFAULT, since TEXT and AUDIO hide this
            // button.
            defaultMode = defaultMode == InputMode.TEXT ? InputMode.AUDIO : InputMode.TEXT;
            setMode(mode);
        } else if (v.getId() == sendButton.getId()) {
            // Sends when the mode is TEXT, or when it is DEFAULT with defaultMode TEXT, because &&
            // binds tighter than ||; in any other case the tap does nothing.
            if (this.mode == InputMode.TEXT || defaultMode == InputMode.TEXT && this.mode == InputMode.DEFAULT) {
                sendText();
            }
        } else if (v.getId() == smilesButton.getId()) {
            toggleSmiles();
        }

    }

    /**
     * Stores and applies the mode; only TEXT also focuses the input and raises the keyboard.
     */
    public void setMode(InputMode mode) {
        this.mode = mode;
        applyMode(mode);
        if (mode == InputMode.TEXT) {
            requestInputFocus();
        }
    }

    public void setListener(OnSendListener listener) {
        this.listener = listener;
    }


    /**
     * Skips the call when the visibility already matches the requested one.
     */
    public void setPanelVisibility(int visibility) {
        if (root.getVisibility() != visibility) {
            root.setVisibility(visibility);
        }
    }


    public ITextMapper getTextMapper() {
        return textMapper;
    }

    @Override
    public void onKeyboardShown() {
        updateSendButton();
    }

    @Override
    public void onKeyboardHidden() {
        updateSendButton();
        getSmilesPanel().dismissPopup();
        smilesShown = false;
        updateSmilesIcon();
    }

    @Override
    public void onKeyboardHeightChanged(int h) {
        // Creates the popup if needed and asks its input controller to update its height.
        getSmilesPanel().getInputController().updateHeight();
    }

    @Override
    public void onEmoticonPicked(String value) {
        try {
            final int startValue = inputText.getSelectionStart();
            final int endValue = inputText.getSelectionEnd();


            final SpannableStringBuilder str = new SpannableStringBuilder(inputText.getText());
            final int sStart = str.length() < startValue ? 0 : startValue;
            final int sEnd = str.length() < endValue ? 0 : endValue;

            if (sStart == sEnd) {
                str.insert(sStart, value);
            } else {
                str.replace(sStart, sEnd, value);
            }
            final ImageSpan span = SmileyRegistry.getSmileySpan(value,
                ContextHelper.getContext().getResources().getDimensionPixelSize(
                    R.dimen.text_18));
            if (span != null) {
                str.setSpan(span, sStart, sStart + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            final int newCursor = sStart + value.length();
            inputText.setText(str, TextView.BufferType.SPANNABLE);
            inputText.setSelection(newCursor, newCursor);
            inputText.requestFocus();
            updateInputHeight();
            updateSendButton();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRecentSelected() {
        // Takes the same action as the popup's pager listener does for a recent selection.
        inputText.deleteBeforeCursor();
    }

}
