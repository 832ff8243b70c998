/*
 * Provides the chat input bar, which switches between a hold-to-record voice button and a text
 * field and can open a translation dialog. Touches on the record button go through
 * handleRecordTouch, which asks for the microphone permission and drives a lazily created
 * VoiceInputHudController with HudInputVoiceArgs. That controller's callbacks re-enable the
 * buttons and pass results to the Listener. Typed text is limited to four visible lines, and
 * changes in the field's height are reported as keyboard offsets. The typed text survives
 * rebinding: clearInput stores it with the presenter's setTitle and bindItem reads it back with
 * getTitle.
 */
package app.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.TextLimitHelper;
import com.daltador.alive.help_classes.TranslationRecord;
import com.daltador.alive.help_classes.ValueThrottler;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.custom.ControlInputText;
import app.content.ChatCellLayouts;
import app.core2.AppConfig;
import app.dorbeno.LanguagePickerHost;
import media.ChatMessage;
import media.TimedText;

import java.util.HashMap;
import java.util.Map;

public class ChatInputControl extends BaseChatInputControl
        implements View.OnTouchListener, View.OnClickListener {

    private final LanguagePickerHost presenter;

    private enum InputMode {
        AUDIO, TEXT
    }

    /**
     * Callbacks to the owner for voice results, translation requests, changes in the text field's
     * height, values passed through delayedTask, and messages sent from the translation panel.
     */
    public interface Listener {
        void onVoiceText(TimedText timedText);
        void onTranslateRequest(TranslationRecord request);
        void onKeyboardOffset(int offset);
        void onValueChanged(int value);
        void onMessageSent(ChatMessage message);
    }

    private View rootView;
    private TextView recordText;
    private ImageView recordImage;

    /**
     * True from the start of a recording to its end; handleRecordTouch ignores MOVE, UP and CANCEL
     * unless both this flag and permissionGranted are true.
     */
    private boolean recording;
    private View recordButton;

    private ControlInputText editText;
    /**
     * Starts in AUDIO; a click on changeInputButton flips it, and refreshMode applies the new mode
     * to the views.
     */
    private InputMode mode = InputMode.AUDIO;
    private ImageView changeInputButton;
    /**
     * lastHeight and lastLineCount hold the edit field's height and line count from the last
     * resizeEditText call, and are used to tell whether its size changed.
     */
    private int lastHeight;
    private int lastLineCount;
    private View inputPanel;
    /**
     * Zero means not yet computed; getTouchSlop fills it on first use.
     */
    private float touchSlop;

    private DialogView dialogView;
    private DialogContainer dialogContainer;
    private VoiceInputHudController recorder;

    /**
     * Reset on every ACTION_DOWN and set only from the asynchronous permission callback, so a
     * gesture that starts before permission is granted does not drive the recorder.
     */
    private boolean permissionGranted;
    private TranslateSpeakPanel translator;
    private Listener listener;
    /**
     * Set while the translation dialog is open so that showTranslateDialog does not open a second
     * one; the dialog's dismiss listener clears it.
     */
    private boolean translateShown;
    /**
     * Values from recording events and translator ticks pass through this ValueThrottler, built
     * with 1000L, before they reach listener.onValueChanged; when no listener is set they are
     * dropped.
     */
    private final ValueThrottler delayedTask = new ValueThrottler(new ValueThrottler.ValueCallback() {
        @Override
        public void onValue(int value) {
            if(listener != null)
                listener.onValueChanged(value);
        }
    }, 1000L);


    public ChatInputControl(Context context, LanguagePickerHost presenter, HudRootView hudRoot, IKeyboardHolder keyboardHolder) {
        super(context, hudRoot, keyboardHolder);
        this.presenter = presenter;
    }
    /**
     * Acts only in TEXT mode. Below four lines the field wraps its content. At four or more lines
     * it gets a fixed height of four line heights plus its vertical padding: a line height of 50
     * with padding of 10 at top and bottom gives 50 * 4 + 10 + 10 = 220. The fixed height is
     * applied only while the height is still WRAP_CONTENT, so it is not recomputed until the text
     * drops below four lines again.
     */
    private void resizeEditText() {
        if (mode == InputMode.TEXT) {
            int lineCount = editText.getLineCount();
            if (lineCount < 4) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editText.getLayoutParams();
                if (params.height != LinearLayout.LayoutParams.WRAP_CONTENT) {
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    editText.setLayoutParams(params);
                    editText.requestLayout();
                }
                // The offset check is posted with a 1 ms delay rather than run at once, so it runs
                // after lastHeight is stored below and after the layout request has had a chance
                // to change the field's height.
                if (lastLineCount != lineCount) {
                    editText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyKeyboardOffset();
                        }
                    }, 1);
                }
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editText.getLayoutParams();
                if (params.height == LinearLayout.LayoutParams.WRAP_CONTENT) {
                    int height = editText.getLineHeight() * 4 + editText.getPaddingTop() + editText.getPaddingBottom();
                    if (params.height != height) {
                        params.height = height;
                        editText.setLayoutParams(params);
                        editText.requestLayout();
                        editText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyKeyboardOffset();
                            }
                        }, 1);
                    }
                }
            }
            // Stored before any posted check runs, so notifyKeyboardOffset compares the height at
            // this call with the height seen later.
            lastLineCount = lineCount;
            lastHeight = editText.getHeight();
        }
    }


    /**
     * Creates the recorder on first use and returns the same one afterwards. The callbacks
     * re-enable recordButton and changeInputButton when a result arrives, when the recording is
     * cancelled and when the HUD is clicked.
     */
    private VoiceInputHudController createRecorder() {
        if(recorder == null) {
            recorder = new VoiceInputHudController(getPresenter().getPlayback(), hudRoot, getContext(), new VoiceInputHudController.VoiceInputCallback() {
                @Override
                public void onVoiceResult(String audioFile, int duration, String text, String translation) {
                    recordButton.setEnabled(true);
                    changeInputButton.setEnabled(true);
                    if (listener != null) {
                        listener.onVoiceText(new TimedText(audioFile, duration).setText(text).setComment(translation));
                    }
                }

                @Override
                public void cancel() {
                    recordButton.setEnabled(true);
                    changeInputButton.setEnabled(true);
                }

                @Override
                public View getAnchorView() {
                    return null;
                }

                @Override
                public void onHudClick() {
                    delayedTask.submitValue(0);
                    setRecordingState(false);
                    recordButton.setEnabled(true);
                    changeInputButton.setEnabled(true);
                }

                @Override
                public void onHudHidden() {
                    // If the HUD disappears during a recording, the recording is cancelled and
                    // then sent startValue 2, the same value a long-enough release sends. The
                    // record button stays disabled until a later callback here re-enables it.
                    if(recording) {
                        setRecordingState(false);
                        createRecorder().cancelRecording();
                        HudInputVoiceArgs args = new HudInputVoiceArgs();
                        args.startValue = 2;
                        recordButton.setEnabled(false);
                        createRecorder().handleVoiceEvent(args);
                    }
                }
            }, true, true, getKeyboardHolder());
        }
        return recorder;
    }

    /**
     * Creates the translation panel once, on the presenter's chat session. Its callbacks dismiss
     * dialogContainer when one is open, and that dismissal runs the listener set in
     * showTranslateDialog, which resets the panel's session and clears translateShown. onRequest
     * also empties the text field and re-enables both buttons before it passes the message on.
     */
    private TranslateSpeakPanel createTranslator() {
        if(translator == null) {
            translator = new TranslateSpeakPanel(context, getPresenter().getChatSession(), new TranslateSpeakPanel.TranslateSpeakListener() {
                @Override
                public void onRequest(ChatMessage message) {
                    editText.setText("");
                    recordButton.setEnabled(true);
                    changeInputButton.setEnabled(true);
                    if(dialogContainer != null)
                        dialogContainer.dismiss();
                    if(listener != null)
                        listener.onMessageSent(message);
                }

                @Override
                public void onClose() {
                    if(dialogContainer != null)
                        dialogContainer.dismiss();
                }

                @Override
                public void onTick(int value) {
                    delayedTask.submitValue(value);
                }

                @Override
                public void onSubmit(TranslationRecord request) {
                    if(dialogContainer != null)
                        dialogContainer.dismiss();
                    if(listener != null)
                        listener.onTranslateRequest(request);
                }
            }, getKeyboardHolder());
            translator.getRootView();
        }

        return translator;
    }

    /**
     * Sets the slop on first use to 10% of My.Device.getScreenHeight(). If that returns 2000 the
     * slop is 200, so a finger up to 200 px beyond any edge of the record button still counts as
     * inside. A result of exactly zero would be recomputed on every call.
     */
    private float getTouchSlop() {
        if(touchSlop == 0)
            touchSlop = My.Device.getScreenHeight() * 0.1f;
        return touchSlop;
    }

    private void hideKeyboard() {
        getKeyboardHolder().hideKeyboard();
    }

    /**
     * Clicking the text field and giving it focus both call requestInputFocus, which also shows
     * the keyboard. The text watcher resizes the field after each change, and the maximum length
     * comes from the max_length_chat_text integer resource. This must run after bindViews, because
     * it uses the views that method sets.
     */
    private void bindListeners() {
        recordButton.setOnTouchListener(this);
        changeInputButton.setOnClickListener(this);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestInputFocus();
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    requestInputFocus();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onLayoutChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

                resizeEditText();
            }
        });

        TextLimitHelper.setMaxLength(editText, editText.getResources().getInteger(
                R.integer.max_length_chat_text));

    }

    private LanguagePickerHost getPresenter() {
        return presenter;
    }


    private void bindViews() {
        recordButton = getView().findViewById(R.id.btnRecordAudio);
        recordText = (TextView) getView().findViewById(R.id.txtRecordAudio);
        recordImage = (ImageView) getView().findViewById(R.id.imgRecordAudio);
        changeInputButton = (ImageView) getView().findViewById(R.id.btnChangeInput);
        inputPanel = getView().findViewById(R.id.pnlInput);
        editText = (ControlInputText) getView().findViewById(R.id.editText);

    }

    /**
     * Always returns true, so the record button consumes ACTION_DOWN and keeps receiving the rest
     * of the gesture. The permission request is asynchronous. Recording starts in its callback
     * only when RECORD_AUDIO is granted, is not permanently denied, and
     * createRecorder().isCancelRequested() is true. Otherwise recording stays false and the later
     * MOVE, UP and CANCEL cases do nothing.
     */
    private boolean handleRecordTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                permissionGranted = false;
                ProgramControllerHelper.getController().getPermissionExecutor().request(ProgramControllerHelper.getController().getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener() {
                    @Override
                    public void onPermissionResult(EPermission permission, boolean isGranted, boolean permanentlyDenied) {
                        if (permission == EPermission.RECORD_AUDIO) {
                            if (!isGranted || permanentlyDenied)
                                return;
                            permissionGranted = true;
                            if (!createRecorder().isCancelRequested())
                                return;
                            changeInputButton.setEnabled(false);
                            delayedTask.submitValue(2);
                            setRecordingState(true);
                            HudInputVoiceArgs args = new HudInputVoiceArgs();
                            args.startValue = 0;
                            createRecorder().handleVoiceEvent(args);
                        }
                    }
                });

                break;

            }
            // Each move submits 2 to delayedTask and sends startValue 3, with endValue 0 inside
            // the widened area and endValue 1 outside it.
            case MotionEvent.ACTION_MOVE: {
                if (recording && permissionGranted) {
                    delayedTask.submitValue(2);
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    // The accepted area is the view's own bounds, 0 to its width and height,
                    // widened by getTouchSlop() on each side. Inside and outside that area send
                    // different endValue values.
                    if (event.getX() >= -getTouchSlop() &&
                            event.getY() >= -getTouchSlop() &&
                            event.getX() <= v.getWidth() + getTouchSlop() &&
                            event.getY() <= v.getHeight() + getTouchSlop()) {
                        args.startValue = 3;
                        args.endValue = 0;
                        createRecorder().handleVoiceEvent(args);
                    } else {
                        args.startValue = 3;
                        args.endValue = 1;
                        createRecorder().handleVoiceEvent(args);
                    }
                }
                break;
            }
            // A release stops the recording first. Inside the widened area, a recording for which
            // isRecordLongEnough is true is sent startValue 2, and both buttons stay disabled
            // until a recorder callback re-enables them. A shorter recording is sent startValue 1,
            // with a toast only when isFinishPending is true. A release outside the area always
            // sends startValue 1.
            case MotionEvent.ACTION_UP: {
                if (recording && permissionGranted) {
                    setRecordingState(false);
                    createRecorder().cancelRecording();
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    if (event.getX() >= -getTouchSlop() &&
                            event.getY() >= -getTouchSlop() &&
                            event.getX() <= v.getWidth() + getTouchSlop() &&
                            event.getY() <= v.getHeight() + getTouchSlop()) {
                        if (createRecorder().isRecordLongEnough()) {
                            args.startValue = 2;
                            recordButton.setEnabled(false);
                            changeInputButton.setEnabled(false);

                        } else {
                            changeInputButton.setEnabled(true);
                            if (createRecorder().isFinishPending()) {
                                ContextHelper.makeToast(getContext(),
                                        getContext().getResources().getString(R.string.very_short_sound),
                                        Toast.LENGTH_SHORT).show();
                            }
                            args.startValue = 1;
                        }

                        createRecorder().handleVoiceEvent(args);
                    } else {

                        changeInputButton.setEnabled(true);
                        args.startValue = 1;
                        createRecorder().handleVoiceEvent(args);
                    }
                }
                break;
            }
            // A cancelled gesture ends the recording like a release outside the area, sending
            // startValue 1, and also submits 2 to delayedTask.
            case MotionEvent.ACTION_CANCEL: {
                if (recording && permissionGranted) {
                    changeInputButton.setEnabled(true);
                    delayedTask.submitValue(2);
                    setRecordingState(false);
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    args.startValue = 1;
                    createRecorder().handleVoiceEvent(args);
                }
                break;
            }
        }
        return true;
    }

    /**
     * Reports the old height minus the current one. Growing from 100 to 150 px gives -50, and
     * shrinking gives a positive value; a zero difference or a null listener sends nothing.
     */
    private void notifyKeyboardOffset() {
        int offset = lastHeight - editText.getHeight();
        if (offset != 0 && listener != null) {
            listener.onKeyboardOffset(offset);
        }
    }

    /**
     * Sets the flag that handleRecordTouch and onHudHidden read, and switches the record button
     * between its recording look (white text and icon on red) and its idle look (black text and
     * red icon on white).
     */
    private void setRecordingState(boolean value) {
        recording = value;
        if (recording) {
            recordText.setTextColor(ContextHelper.getColor(R.color.lrp_white));

            ImageLoader.showResource(recordImage, R.drawable.ic_chat_hold_to_record_white);
            recordButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        } else {
            recordText.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            ImageLoader.showResource(recordImage, R.drawable.ic_chat_hold_to_record_red);
            recordButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_white);
        }
    }

    private void requestInputFocus() {
        editText.requestFocus();
        getKeyboardHolder().showKeyboard();
    }

    private void onLayoutChanged() {
    }

    /**
     * TEXT mode hides the record button with INVISIBLE and shows the field and the panel. AUDIO
     * mode removes the field with GONE, hides the panel with INVISIBLE and closes the keyboard.
     */
    private void refreshMode() {
        if (mode == InputMode.TEXT) {
            ImageLoader.showResource(changeInputButton, R.drawable.ic_chat_hold_to_record);
            recordButton.setVisibility(View.INVISIBLE);
            editText.setVisibility(View.VISIBLE);
            inputPanel.setVisibility(View.VISIBLE);
        }
        else {
            ImageLoader.showResource(changeInputButton, R.drawable.ic_chat_translate_textbox_translation);
            recordButton.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            inputPanel.setVisibility(View.INVISIBLE);
            hideKeyboard();
        }
        onLayoutChanged();
    }

    /**
     * Does nothing when presenter.isEnabled() is true, when there is no current activity, or while
     * a dialog from an earlier call is still open. The isTranslateAudioOnce flag in the user
     * session lets the first-show event be logged only once, while the general show event is
     * logged every time. A null request opens the panel with the typed text, an empty second
     * argument and the presenter's language code; otherwise the panel shows the given result.
     */
    private void showTranslateDialog(TranslationRecord request) {
        if(presenter.isEnabled())
            return;
        Activity context = ProgramControllerHelper.getController().getCurrentActivity();
        if(!translateShown && context != null) {
            translateShown = true;
            hideKeyboard();
            if(!AppConfig.getInstance().getUserSession().isTranslateAudioOnce()) {
                AppConfig.getInstance().getUserSession().setTranslateAudioOnce(true);
                Map<String, Object> properties = new HashMap<>();
                properties.put("Action", "Show translate text audio once");
                ServiceCallbacks.logWithExtras("Action Chat", properties);
            }
            Map<String, Object> properties = new HashMap<>();
            properties.put("Action", "Show translate text audio");
            ServiceCallbacks.logWithExtras("Action Chat", properties);
            TranslateSpeakPanel control = createTranslator();
            if(request == null) {
                control.showTranslationRequest(editText.getText().toString(), "", presenter.getLanguageCode());
            }
            else {
                control.showTranslationResult(request);
            }

            dialogView = new DialogView(getContext());
            dialogView.setGravity(Gravity.CENTER_HORIZONTAL);
            dialogView.setContent(control.getRootView());
            dialogView.setColorScheme(DialogView.EColorScheme.Transparent);
            dialogContainer = Dialogs.createDialog(context, dialogView);
            // However the dialog is dismissed, this clears both dialog fields and translateShown,
            // so the next call can open a new dialog.
            dialogContainer.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    createTranslator().resetSession();
                    translateShown = false;
                    dialogContainer = null;
                    if(dialogView != null) {
                        dialogView.dismiss();
                        dialogView = null;
                    }

                }
            });
        }
    }

    /**
     * Acts only when a recorder exists and its HUD is visible. It then cancels input, submits 0,
     * restores the idle look and both buttons, hides the keyboard and returns true; otherwise it
     * returns false and changes nothing.
     */
    private boolean stopRecording() {
        if(recorder != null && recorder.isHudVisible()) {
            recorder.cancelInput();
            delayedTask.submitValue(0);
            setRecordingState(false);
            recordButton.setEnabled(true);
            changeInputButton.setEnabled(true);
            getKeyboardHolder().hideKeyboard();
            return true;
        }
        return false;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onShow() {

    }

    /**
     * Reports AUDIO whatever the current mode is.
     */
    @Override
    public ChatCellLayouts.ChatInputSourceType getType() {
        return ChatCellLayouts.ChatInputSourceType.AUDIO;
    }

    /**
     * Inflates the layout once and starts it hidden with GONE. Views are bound before listeners
     * because bindListeners uses them. The view fields stay null until this first call, so members
     * that touch them rely on getView having run.
     */
    @Override
    public View getView() {
        if(rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.control_chatinputaudio, null);
            rootView.setVisibility(View.GONE);
            bindViews();
            bindListeners();
            setRecordingState(false);
        }
        return rootView;
    }

    /**
     * Returns true when it consumed the input. It first tries to stop a visible recording; failing
     * that, in TEXT mode it clicks changeInputButton, which switches back to AUDIO. In AUDIO mode
     * with no visible HUD it returns false.
     */
    @Override
    public boolean isHandlingInput() {
        super.isHandlingInput();
        boolean handled = stopRecording();
        if(!handled && mode == InputMode.TEXT) {
            changeInputButton.performClick();
            handled = true;
        }
        return handled;
    }

    /**
     * Saves the current text through the presenter's setTitle, which bindItem reads back with
     * getTitle.
     */
    @Override
    public void clearInput() {
        stopRecording();
        hideKeyboard();
        getPresenter().setTitle(editText.getText());
    }

    /**
     * Each click on changeInputButton toggles between TEXT and AUDIO and then applies the new
     * mode.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == changeInputButton.getId()) {
            if(mode == InputMode.TEXT) {
                mode = InputMode.AUDIO;
                refreshMode();
            }
            else {
                mode = InputMode.TEXT;
                refreshMode();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v.getId() == recordButton.getId())
            return handleRecordTouch(v, event);
        return false;
    }

    @Override
    public void bindItem(Object value) {
        // Restores the typed text and reapplies the current mode. A TranslationRecord value also
        // opens the translation dialog with that result.
        editText.setText(getPresenter().getTitle());
        refreshMode();
        if (value != null && value instanceof TranslationRecord)
            showTranslateDialog((TranslationRecord) value);
    }
}
