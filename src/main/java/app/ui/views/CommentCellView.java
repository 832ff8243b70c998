/*
 * Builds and drives a comment panel for one chat message, where the user attaches either a text
 * note or a recorded audio note. getRootView inflates the layout lazily. It finds the views,
 * builds the recorder and text-input sub-controllers, wires the click handlers and then applies
 * the starting input mode. The mode buttons switch which sub-controller is visible, and the
 * sub-controllers call back here to start or stop recording, fetch a draft and deliver the
 * finished text or audio. Each finished comment is stored on the message, logged as an analytics
 * event and passed to the CommentListener.
 */
package app.ui.views;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.help_classes.FeedbackIconHelper;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.models.ISupportText;
import com.daltador.alive.services.ServiceCallbacks;

import app.chat5.ChatHost;
import app.content.ChatCellLayouts;
import app.core2.AppConfig;
import media.TextItem;
import media.TimedText;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CommentCellView implements View.OnClickListener, RecordAudioController.RecordListener, ChatInputController.ChatInputListener {
    private Context context;
    private CommentListener listener;

    /**
     * Maps TEXT and AUDIO to a Pair of icon side and button view; setInputType can look up only
     * these two keys.
     */
    private Map inputModes;
    private View textButton;
    private View audioButton;
    private View closeButton;
    private ChatInputController textPanel;
    private RecordAudioController recorder;

    private IKeyboardHolder keyboardHolder;
    private ChatHost controller;
    private IModelMessageSingle message;
    /**
     * The constructor overwrites this default with the caller's value, which takes effect once
     * getRootView calls setInputType.
     */
    private ChatCellLayouts.ChatInputSourceType inputType = ChatCellLayouts.ChatInputSourceType.TEXT;
    private View rootView;

    public CommentCellView(Context context, CommentListener listener, IModelMessageSingle message, ChatHost chatMessageController, IKeyboardHolder keyboardHolder, ChatCellLayouts.ChatInputSourceType textInsertEvent) {
        this.context = context;
        this.listener = listener;
        this.message = message;
        controller = chatMessageController;
        this.keyboardHolder = keyboardHolder;
        inputModes = new HashMap();
        inputType = textInsertEvent;

    }

    /**
     * Runs after initViews, so the buttons, recorder and text panel exist before setInputType
     * shows one of the panels.
     */
    private void initListeners() {
        textButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        setInputType(inputType);
    }

    private void initViews() {
        textButton = getRootView().findViewById(R.id.btnInputText);
        audioButton = getRootView().findViewById(R.id.btnInputAudio);
        closeButton = getRootView().findViewById(R.id.btnClose);
        // Text mode draws its icon on the left side and audio on the right; refreshButtonStates
        // and setInputType read these pairs back.
        inputModes.put(ChatCellLayouts.ChatInputSourceType.TEXT, new Pair(FeedbackIconHelper.Side.LEFT, getRootView().findViewById(R.id.btnInputText)));
        inputModes.put(ChatCellLayouts.ChatInputSourceType.AUDIO, new Pair(FeedbackIconHelper.Side.RIGHT, getRootView().findViewById(R.id.btnInputAudio)));
        // The recorder and text panel are created here, once per inflation, and are null until
        // getRootView has run.
        recorder = new RecordAudioController(controller.getRenderer().getPlayback(), getRootView().findViewById(R.id.pnlRecord), this);
        textPanel = new ChatInputController(getRootView().findViewById(R.id.pnlText), this, controller, keyboardHolder);

    }

    /**
     * Draws every mode button as inactive; setInputType then redraws the selected one as active,
     * so only that icon ends up highlighted.
     */
    private void refreshButtonStates() {
        Iterator iterator = inputModes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Pair pair = (Pair) entry.getValue();
            FeedbackIconHelper.instance.applyIcon((ChatCellLayouts.ChatInputSourceType) entry.getKey(), (View) pair.second, false, (FeedbackIconHelper.Side) pair.first);
        }
    }

    @Override
    public void onStart() {
        // Disables both mode buttons until onStop re-enables them, so the panel cannot be switched
        // between these two calls.
        textButton.setEnabled(false);
        audioButton.setEnabled(false);
    }

    @Override
    public CharSequence getDraft() {
        // Only a message whose isSupportText is true is cast to ISupportText for its saved
        // comment; any other message yields null, meaning no draft.
        return message.isSupportText() ? ((ISupportText) message).getComment() : null;
    }

    @Override
    public void onSend(TextItem commentText) {
        // The session's feedback-once flag adds a one-time event for the first comment. For
        // example, a first comment sends 'Give feedback once' and then 'Give feedback'; later
        // comments send only the second.
        if (!AppConfig.getInstance().getUserSession().isFeedbackOnce()) {
            AppConfig.getInstance().getUserSession().setFeedbackOnce(true);
            Map<String, String> params = new HashMap();
            params.put("Action", "Give feedback once");
            params.put("Feedback Type", "Text Feedback");
            ServiceCallbacks.logWithExtras("Action Chat", params);
        }
        Map<String, String> params = new HashMap();
        params.put("Action", "Give feedback");
        params.put("Feedback Type", "Text Feedback");
        ServiceCallbacks.logWithExtras("Action Chat", params);
        // The note is stored before the listener is told, so the listener receives a message that
        // already holds it.
        message.setNotes(commentText);
        if (listener != null) {
            listener.onTextSubmitted(commentText, message);
        }
    }

    @Override
    public void onLevel(int average) {
        // Forwards each level reading, together with the message, to the chat host.
        controller.appendMessage(message, average);
    }

    @Override
    public void onStop() {
        textButton.setEnabled(true);
        audioButton.setEnabled(true);
    }

    @Override
    public void onResult(TimedText audioComment) {
        // Mirrors onSend, but labels the events as voice feedback and stores the audio note before
        // logging.
        message.setAudioNotes(audioComment);
        if (!AppConfig.getInstance().getUserSession().isFeedbackOnce()) {
            AppConfig.getInstance().getUserSession().setFeedbackOnce(true);
            Map<String, String> params = new HashMap();
            params.put("Action", "Give feedback once");
            params.put("Feedback Type", "Voice Feedback");
            ServiceCallbacks.logWithExtras("Action Chat", params);
        }
        Map<String, String> params = new HashMap();
        params.put("Action", "Give feedback");
        params.put("Feedback Type", "Voice Feedback");
        ServiceCallbacks.logWithExtras("Action Chat", params);
        if (listener != null) {
            listener.onAudioSubmitted(audioComment, message);
        }
    }

    /**
     * Inflates only on the first call. initViews must run before initListeners, because applying
     * the input mode uses the views and sub-controllers that initViews creates. The other
     * view-touching members assume this has been called.
     */
    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_cell_comment, null);
            initViews();
            initListeners();
        }
        return rootView;
    }

    /**
     * Stops any recording still running and dismisses the text input; needs getRootView to have
     * run, since both controllers are created there.
     */
    public void onDestroy() {
        recorder.stopIfActive();
        textPanel.onInputDismissed();
    }

    /**
     * Accepts TEXT or AUDIO, the two keys in inputModes. The chosen panel is shown and the other
     * hidden; for example, AUDIO hides the text panel and shows the recorder.
     */
    public void setInputType(ChatCellLayouts.ChatInputSourceType type) {
        inputType = type;
        refreshButtonStates();
        Pair pair = (Pair) inputModes.get(type);
        FeedbackIconHelper.instance.applyIcon(type, (View) pair.second, true, (FeedbackIconHelper.Side) pair.first);
        switch (inputType) {
            case TEXT:
                recorder.hide();
                textPanel.show();
                break;
            case AUDIO:
                textPanel.hide();
                recorder.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the mode already selected returns early, so the icons and panels are not
        // redrawn.
        if (v.getId() == audioButton.getId()) {
            if (inputType == ChatCellLayouts.ChatInputSourceType.AUDIO) {
                return;
            }
            setInputType(ChatCellLayouts.ChatInputSourceType.AUDIO);
        } else if (v.getId() == textButton.getId()) {
            if (inputType == ChatCellLayouts.ChatInputSourceType.TEXT) {
                return;
            }
            setInputType(ChatCellLayouts.ChatInputSourceType.TEXT);
        } else if (v.getId() == closeButton.getId() && listener != null) {
            listener.onCloseClicked();
        }
    }

    public static interface CommentListener {
        void onAudioSubmitted(TimedText audioComment, IModelMessageSingle supportMessage);

        void onCloseClicked();

        void onTextSubmitted(TextItem commentText, IModelMessageSingle supportMessage);
    }
}
