/*
 * Runs a chat text-entry row: it wires an edit field, a send button and a clear button found under
 * a root view, seeds the field with the listener's draft, and reports typing and sent messages
 * back to that listener. Each text change may fire a throttled onLevel(1) and then refreshes which
 * buttons answer clicks. Sending trims the text, rewrites smiley matches through the mapper and
 * passes a TextItem to onSend. findViews must run before initEditor, because the editor setup
 * reads the views it assigns.
 */
package app.ui.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.TextLimiter;

import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.SmileyRegistry;
import app.chat5.ChatHost;
import media.TextItem;

@SuppressWarnings("WeakerAccess")
public class ChatInputController implements View.OnClickListener {

    private EditText editText;

    private ImageView sendButton;
    private ImageView clearButton;
    /**
     * When true, onClick ignores both buttons; no other method reads it.
     */
    private boolean disabled;

    private final View root;
    /**
     * Time in milliseconds of the last onLevel(1) report; sendText resets it to 0 so the next
     * keystroke reports at once.
     */
    private long lastTypingTime;

    private ChatInputListener listener;
    private final IKeyboardHolder keyboardHolder;

    private final ChatHost sessionStore;

    /**
     * Both setup steps run here, so the listener's getDraft is called during construction.
     */
    public ChatInputController(View root, ChatInputListener listener, ChatHost sessionStore, IKeyboardHolder keyboard) {
        this.root = root;
        this.listener = listener;
        this.keyboardHolder = keyboard;
        this.sessionStore = sessionStore;
        findViews();
        initEditor();
    }

    private void hideKeyboard() {
        keyboardHolder.hideKeyboard();
    }

    private void initEditor()
    {
        // Caps input at the length held in the max_length_chat_text integer resource.
        TextLimiter.setMaxLength(editText, editText.getResources().getInteger(R.integer.max_length_chat_text));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                long currentTime = System.currentTimeMillis();
                // Throttles typing reports to one per second, e.g. last report at 4500 ms and a
                // keystroke at 5000 ms gives 500, so no call; at 5600 ms it gives 1100 and fires,
                // storing 5600. Changes that leave the field empty never report.
                if (listener != null && currentTime - lastTypingTime > 1000 && !TextUtils.isEmpty(s)) {
                    listener.onLevel(1);
                    lastTypingTime = currentTime;
                }
                updateButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (listener != null) {
            CharSequence initialText = listener.getDraft();
            if (!TextUtils.isEmpty(initialText)) {
                // getSelectionStart/End can be -1 with no selection, so they are clamped to 0,
                // then ordered so a backward selection still gives start <= end.
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                int selStart = Math.min(start, end);
                int selEnd = Math.max(start, end);
                Editable editable = editText.getText();
                // The draft replaces the current selection; the text is set back as SPANNABLE and
                // the cursor placed right after the inserted draft.
                editable.replace(selStart, selEnd, initialText, 0, initialText.length());
                editText.setText(editable, TextView.BufferType.SPANNABLE);
                editText.setSelection(selStart + initialText.length());
            }
        }
        // Sets the initial button state even when there is no draft.
        updateButtons();
    }

    private void findViews() {
        editText = (EditText) root.findViewById(R.id.editText);
        sendButton = (ImageView) root.findViewById(R.id.btnSend);
        clearButton = (ImageView) root.findViewById(R.id.btnClear);
        // This clear listener is at once replaced or removed by updateButtons, called at the end
        // of initEditor.
        clearButton.setOnClickListener(this);
    }

    private void sendText() {
        if (listener != null) {
            // The level drops to 0 on every send attempt, even when the trimmed text is empty and
            // nothing is sent.
            lastTypingTime = 0L;
            listener.onLevel(0);
            String text = editText.getText().toString().trim();
            if (StringHelper.isNullOrEmpty(text))
                return;
            // Each match of the smiles pattern is swapped for the code that textMapper returns.
            text = TextFormatter.replaceMapped(SmileSpanCreator.getAllSmilesPattern(), text,textMapper);
            listener.onSend(new TextItem(text));
        }
    }

    private void focusInput() {
        // Moves the cursor to the end of the text before taking focus and showing the keyboard.
        editText.setSelection(editText.getText().toString().length());
        editText.requestFocus();
        keyboardHolder.showKeyboard();
    }

    private void updateButtons() {
        // Whitespace-only text counts as empty: the send icon turns light gray and both buttons
        // stop answering clicks.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ImageLoader.showResource(sendButton, R.drawable.ic_chat_send_light_gray);
            sendButton.setOnClickListener(null);
            clearButton.setOnClickListener(null);
        } else {
            ImageLoader.showResource(sendButton, R.drawable.ic_chat_send_gray);
            sendButton.setOnClickListener(this);
            clearButton.setOnClickListener(this);
        }
    }

    public void hide() {
        hideKeyboard();
        root.setVisibility(View.INVISIBLE);
    }

    public void onInputDismissed() {
        hideKeyboard();
    }

    public void show() {
        root.setVisibility(View.VISIBLE);
        focusInput();
    }

    @Override
    public void onClick(View v) {
        if (disabled) return;
        if (v.getId() == sendButton.getId()) {
           sendText();
        } else if (v.getId() == clearButton.getId()) {
            editText.setText("");
        }
    }

    /**
     * Maps each matched smile token to its code through the shared SmileyRegistry.
     */
    private final ITextMapper textMapper =  new ITextMapper() {
        @Override
        public String map(String token) {
            return SmileyRegistry.instance.toSmileyCode(token);
        }
    };

    /**
     * onLevel gets 1 while typing and 0 on send; getDraft is read once, while the controller is
     * built.
     */
    public interface ChatInputListener {
        void onLevel(int level);
        void onSend(TextItem text);

        CharSequence getDraft();
    }
}
