/*
 * Text chat input control: it lazily inflates an edit field and a send button, tracks the cursor,
 * inserts emoticon tags and picked items, and turns the text into outgoing messages through a
 * ChatListener. Typed text grows the field up to four lines, after which its height is fixed, and
 * each height difference is reported to the listener. A translate dialog built around a reused
 * TranslatePanel can insert into or replace the input text. A replace leaves a pending translation
 * that the next send forwards instead of the raw text, unless the text is edited first. Smiley
 * text is mapped to codes through textMapper before anything is sent.
 */
package app.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.SmileyRegistry;
import app.content.ChatCellLayouts;
import app.core2.AppConfig;
import app.dorbeno.LanguagePickerHost;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.NamedValue;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.TextLimitHelper;
import com.daltador.alive.help_classes.TranslationRecord;
import phone.SimpleTextWatcher;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.custom.ControlInputText;

import java.util.HashMap;
import java.util.Map;

public class ChatInputView extends BaseChatInputControl implements View.OnClickListener, EmoticonPager.PagerListener {
    private ControlInputText editText;
    private View rootView;
    /**
     * Receives typing, send, translate and height events; every call site checks it for null, so
     * events are dropped until setListener runs.
     */
    private ChatListener listener;
    private final LanguagePickerHost chatModel;
    private ImageView sendButton;
    /**
     * Set only by onReplace and cleared by send and by every text change; while non-null, send
     * forwards it instead of the input text.
     */
    private PendingTranslation pendingTranslation;
    /**
     * Last known selection, refreshed on text change, click and focus gain; onEmoticonPicked edits
     * at these positions rather than at the live selection.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * Input height recorded at the end of resizeInput, before any requested relayout, so
     * notifyHeightChange can compute how much it changed.
     */
    private int viewHeight;
    /**
     * Line count seen by the previous resizeInput; starts at 1 for a single-line field.
     */
    private int lineCount = 1;
    /**
     * Time of the last onTyping(1) report, used to throttle reports to once per second; send
     * resets it to 0 so the next keystroke reports at once.
     */
    private long lastTypingTime;
    /**
     * Keeps showTranslate from opening a second dialog; cleared in onDialogDismiss.
     */
    private boolean dialogShown;
    private DialogView dialogView;
    private DialogContainer dialogContainer;
    private TranslatePanel translatePanel;

    public ChatInputView(Context context, LanguagePickerHost chatModel, HudRootView hudRootView, IKeyboardHolder keyboardHolder) {
        super(context, hudRootView, keyboardHolder);
        this.chatModel = chatModel;
    }

    /**
     * Below four lines the field wraps its content; from four lines on it is pinned to exactly
     * four lines of height, so 40 px lines with 8 px top and bottom padding give 40*4+16 = 176 px.
     * A height change is reported one millisecond later, after the relayout, while viewHeight
     * still holds the old height.
     */
    private void resizeInput() {
        int lines = editText.getLineCount();
        if (lines < 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editText.getLayoutParams();
            if (layoutParams.height != LinearLayout.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                editText.setLayoutParams(layoutParams);
                editText.requestLayout();
            }
            // Only a change in line count can change the wrapped height, so an unchanged count
            // posts nothing.
            if (lineCount != lines) {
                editText.postDelayed(() -> notifyHeightChange(), 1);
            }
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editText.getLayoutParams();
            if (layoutParams.height == LinearLayout.LayoutParams.WRAP_CONTENT) {
                int height = editText.getLineHeight() * 4 + editText.getPaddingTop() + editText.getPaddingBottom();
                if (layoutParams.height != height) {
                    layoutParams.height = height;
                    editText.setLayoutParams(layoutParams);
                    editText.requestLayout();
                    editText.postDelayed(() -> notifyHeightChange(), 1);
                }
            }
        }
        lineCount = lines;
        viewHeight = editText.getHeight();
    }

    /**
     * Created once and reused. Every callback except setTypingState closes the dialog first.
     */
    private TranslatePanel ensureTranslatePanel() {
        if (translatePanel == null) {
            translatePanel = new TranslatePanel(context, getChatModel().getChatSession(), getKeyboardHolder());
            translatePanel.setListener(new TranslatePanel.TranslateListener() {
                @Override
                public void saveState(TranslationRecord record) {
                    if (dialogContainer != null) dialogContainer.dismiss();
                    if (listener != null) {
                        listener.onShowTranslate(record);
                    }
                }

                @Override
                public void onClose() {
                    if (dialogContainer != null) dialogContainer.dismiss();
                }

                @Override
                public void onInsert(String source, String target, String sourceLanguage, String targetLanguage) {
                    if (dialogContainer != null) {
                        dialogContainer.dismiss();
                    }

                    // readInputText returns plain text, so existing smiley spans are lost here and
                    // are rebuilt over the whole combined text below.
                    String text = String.format("%s%s", readInputText(), target);
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    TextFormatter.applySpans(builder, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                    editText.setText(builder);
                    // Moves the cursor to the end and copies the selection into the cached fields
                    // used by onEmoticonPicked.
                    editText.setSelection(readInputText().length());
                    selectionStart = editText.getSelectionStart();
                    selectionEnd = editText.getSelectionEnd();
                    resizeInput();
                }

                @Override
                public void setTypingState(int isTyping) {
                    if (listener != null) {
                        listener.onTyping(isTyping);
                    }
                }

                @Override
                public void onSend(String source, String target, String userId, String userName, String avatarUrl, String messageId, String channel) {
                    if (dialogContainer != null) {
                        dialogContainer.dismiss();
                    }
                    // Smiley text in both strings is replaced with codes through textMapper before
                    // it reaches the listener.
                    String translation = TextFormatter.replaceMapped(SmileSpanCreator.getAllSmilesPattern(), target, textMapper);
                    String origin = TextFormatter.replaceMapped(SmileSpanCreator.getAllSmilesPattern(), source, textMapper);
                    if (listener != null) {
                        listener.onSendMessage(origin, translation, userId, userName, avatarUrl, messageId, channel);
                    }
                    editText.setText("");
                    selectionEnd = 0;
                    selectionStart = 0;
                    resizeInput();
                }

                @Override
                public void onReplace(String source, String target, String userId, String userName, String avatarUrl, String messageId, String channel) {
                    if (dialogContainer != null) {
                        dialogContainer.dismiss();
                    }

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(target);
                    TextFormatter.applySpans(spannableStringBuilder, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                    editText.setText(spannableStringBuilder);
                    editText.setSelection(readInputText().length());
                    selectionStart = editText.getSelectionStart();
                    selectionEnd = editText.getSelectionEnd();
                    resizeInput();
                    // Assigned after setText, because setText runs afterTextChanged, which resets
                    // pendingTranslation to null; assigned any earlier, it would be lost at once.
                    pendingTranslation = new PendingTranslation(source, target, userId, userName, avatarUrl, messageId, channel);
                }
            });
            // Requests the panel's view at creation, before showTranslate hands text to the panel
            // or the dialog embeds it.
            translatePanel.getView();
        }
        return translatePanel;
    }

    /**
     * Never returns null: a field that is not yet found and a null Editable both read as an empty
     * string.
     */
    private String readInputText() {
        if (editText == null) return "";
        Editable editable = editText.getText();
        return editable != null ? editable.toString() : "";
    }

    private void hideKeyboard() {
        getKeyboardHolder().hideKeyboard();
        if (editText.isFocused()) {
            editText.clearFocus();
        }
    }

    /**
     * Called once from getView after findViews, so editText is set. Alt+Enter, clicks and focus
     * changes go to private handlers, the length is capped by the max_length_chat_text resource,
     * and a text watcher drives typing reports, selection caching, the send button and resizing.
     */
    private void bindEvents() {
        editText.setKeyboardListener((keyCombo) -> {
            return ChatInputView.this.onKeyAction(keyCombo);
        });
        editText.setOnClickListener((view) -> {
            ChatInputView.this.onEditorClick(view);
        });
        editText.setOnFocusChangeListener((view, enable) -> {
            ChatInputView.this.onEditFocusChange(view, enable);
        });
        TextLimitHelper.setMaxLength(editText, editText.getResources().getInteger(R.integer.max_length_chat_text));
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                long currentTimeMillis = System.currentTimeMillis();
                // Reports typing at most once per second and never for empty text: after a report
                // at 0 ms, keystrokes at 400 ms and 1200 ms produce a second report only at 1200
                // ms.
                if (listener != null && currentTimeMillis - lastTypingTime > 1000L && !TextUtils.isEmpty(text)) {
                    listener.onTyping(1);

                    lastTypingTime = currentTimeMillis;
                }

                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();

                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                resizeInput();
                // Any edit, including one made by setText, drops a pending translation, so send
                // falls back to the typed text.
                pendingTranslation = null;
            }
        });
    }

    private LanguagePickerHost getChatModel() {
        return this.chatModel;
    }

    /**
     * Alt+Enter sends and is consumed by returning true; any other combination returns false.
     */
    private boolean onKeyAction(ControlInputText.KeyCombo keycode) {
        switch (keycode) {
            case ALT_ENTER:
                send();
                return true;
        }

        return false;
    }

    /**
     * Caches the selection the click left, then focuses the field and shows the keyboard.
     */
    private void onEditorClick(View v) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();

        editText.requestFocus();
        focusInput();
    }

    private void onEditFocusChange(View v, boolean which) {
        if (which) {
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
        }
    }

    /**
     * Maps one piece of smiley text to its code through SmileyRegistry; used by textMapper.
     */
    private static String translate(String value) {
        return SmileyRegistry.instance.toSmileyCode(value);
    }

    /**
     * Resets state so showTranslate can open a new dialog, and releases the dialog view.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        dialogShown = false;
        dialogContainer = null;
        if (dialogView != null) {
            dialogView.release();
            dialogView = null;
        }
    }

    /**
     * Bound to the send button only while the text is empty and the keyboard is shown; it only
     * hides the keyboard.
     */
    private void onCloseClick(View view) {
        hideKeyboard();
    }

    /**
     * Inserts the tag at the cached cursor, or replaces the cached range with it, and puts an
     * ImageSpan over it when SmileyRegistry returns one. A cached position past the end of the
     * text is reset to 0 first. For example, text "hi" with the cursor at 2 and a four-character
     * tag becomes six characters, the span covers 2 to 6 and the cursor moves to 6; with the range
     * 1 to 2 selected, the tag replaces "i" and the cursor lands at 5.
     */
    @Override
    public void onEmoticonPicked(String tag) {
        try {
            SpannableStringBuilder sb = new SpannableStringBuilder(editText.getText());
            if (sb.length() < selectionStart) {
                selectionStart = 0;
            }
            if (sb.length() < selectionEnd) {
                selectionEnd = 0;
            }
            if (selectionStart == selectionEnd) {
                sb.insert(selectionStart, tag);
            } else {
                sb.replace(selectionStart, selectionEnd, tag);
            }
            // The smiley image is sized from the text_18 dimension.
            int fontSize = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.text_18);
            ImageSpan span = SmileyRegistry.getSmileySpan(tag, fontSize);
            if (span != null) {
                sb.setSpan(span, selectionStart, selectionStart + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int newCursor = selectionStart + tag.length();
            editText.setText(sb, TextView.BufferType.SPANNABLE);
            selectionStart = newCursor;
            selectionEnd = newCursor;
            editText.setSelection(selectionStart, selectionEnd);
            editText.requestFocus();
            updateSendButton();
            resizeInput();
        } catch (Exception e) {
            selectionStart = 0;
            selectionEnd = 0;
        }

    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    /**
     * Calls deleteBeforeCursor on the field, then re-reads the selection so the cached positions
     * match the edited text.
     */
    @Override
    public void onRecentSelected() {
        editText.deleteBeforeCursor();
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
    }

    @Override
    public ChatCellLayouts.ChatInputSourceType getType() {
        return ChatCellLayouts.ChatInputSourceType.TEXT;
    }

    /**
     * Inflates once and starts hidden. rootView is assigned before findViews, because findViews
     * calls getView again and would otherwise recurse.
     */
    @Override
    public View getView() {
        if (rootView == null) {
            rootView = View.inflate(getContext(), R.layout.control_chatinputtext, null);
            rootView.setVisibility(View.GONE);
            findViews();
            bindEvents();
        }

        return rootView;
    }

    /**
     * Hides the keyboard and stores the current text as the chat model's title, which restoreText
     * puts back in bindItem.
     */
    @Override
    public void clearInput() {
        hideKeyboard();
        getChatModel().setTitle(editText.getText());
    }

    public void onHide2() {
        return;
    }

    @Override
    public void onHide() {
        super.onHide();
        updateSendButton();
        if (editText.isFocused()) {
            editText.clearFocus();
        }
    }

    @Override
    public void onDispose() {
        super.onDispose();
        updateSendButton();
    }

    private void findViews() {
        editText = (ControlInputText) getView().findViewById(R.id.editText);
        sendButton = (ImageView) getView().findViewById(R.id.btnSend);
    }

    /**
     * Only the send button is handled; updateSendButton attaches this listener only while there is
     * text.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == sendButton.getId()) {
            send();
        }
    }

    /**
     * Refills the field from the chat model's title and places the cursor at its end.
     */
    private void restoreText() {
        CharSequence str = getChatModel().getTitle();
        editText.setText(str);
        if (str.length() > 0) {
            editText.setSelection(str.length());
        }
    }

    /**
     * Does nothing without a listener. With a pending translation, its stored source and
     * translation go out through onSendMessage; otherwise the trimmed text, with smileys mapped to
     * codes, goes through onSendText only if non-empty. Typing is reported as stopped whenever
     * something is sent, and the input, cached selection and height are reset even when nothing
     * was sent.
     */
    private void send() {
        if (listener != null) {
            if (pendingTranslation != null) {
                lastTypingTime = 0;
                listener.onTyping(0);
                listener.onSendMessage(
                        TextFormatter.replaceMapped(
                                SmileSpanCreator.getAllSmilesPattern(),
                                pendingTranslation.getSource(), textMapper),
                        TextFormatter.replaceMapped(
                                SmileSpanCreator.getAllSmilesPattern(),
                                pendingTranslation.getTranslation(), textMapper),
                        pendingTranslation.getUserId(),
                        pendingTranslation.getUserName(),
                        pendingTranslation.getAvatarUrl(),
                        pendingTranslation.getMessageId(),
                        pendingTranslation.getChannel()
                );
            } else {
                String origin = readInputText().trim();
                if (!StringHelper.isEmpty(origin)) {
                    String translate = TextFormatter.replaceMapped(
                            SmileSpanCreator.getAllSmilesPattern(), origin, textMapper);

                    lastTypingTime = 0;
                    listener.onTyping(0);
                    listener.onSendText(translate);
                }
            }
            pendingTranslation = null;
            editText.setText("");
            selectionEnd = 0;
            selectionStart = 0;
            resizeInput();
        }
    }

    /**
     * Negative when the field grew: a field that went from 60 px to 100 px gives 60 - 100 = -40.
     * Nothing is reported when the height is unchanged.
     */
    private void notifyHeightChange() {
        int delta = viewHeight - editText.getHeight();
        if (delta != 0) {
            ChatListener temp = listener;
            if (temp != null) {
                temp.onHeightChanged(delta);
            }
        }
    }

    /**
     * Restores the saved draft and focuses the field, then treats a TranslationRecord as a request
     * to open the translate dialog with that record and a NamedValue as text to insert; other
     * items are ignored.
     */
    @Override
    public void bindItem(Object item) {
        restoreText();
        resizeInput();
        editText.requestFocus();
        if (item != null) {
            if (item instanceof TranslationRecord) {
                showTranslate((TranslationRecord) item);
            } else if (item instanceof NamedValue) {
                ChatInputView.this.insertItem((NamedValue) item);
            }
        }
    }

    private void focusInput() {
        editText.requestFocus();
        getKeyboardHolder().showKeyboard();
    }

    /**
     * Returns without a dialog when the chat model reports enabled, when there is no current
     * activity, or when a dialog is already shown. While the user session's translate-once flag is
     * unset, the flag is set and a one-time event is logged; every dialog that opens also logs the
     * show event.
     */
    private void showTranslate(TranslationRecord record) {
        if (getChatModel().isEnabled()) return;

        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null) return;
        if (dialogShown) return;
        dialogShown = true;
        hideKeyboard();

        if (!AppConfig.getInstance().getUserSession().isTranslateOnce()) {
            AppConfig.getInstance().getUserSession().setTranslateOnce(true);
            Map<String, String> extrasOnce = new HashMap<>();
            extrasOnce.put("Action", "Show translate text once");
            ServiceCallbacks.logWithExtras("Action Chat", extrasOnce);
        }

        Map<String, String> extras = new HashMap<>();
        extras.put("Action", "Show translate text");
        ServiceCallbacks.logWithExtras("Action Chat", extras);

        TranslatePanel panel = ensureTranslatePanel();
        // Without a record, the panel starts from the current input with smileys mapped to codes,
        // an empty translation and the chat model's language code; with a record, it restores that
        // record.
        if (record == null) {
            panel.setTranslation(
                    TextFormatter.replaceMapped(
                            SmileSpanCreator.getAllSmilesPattern(),
                            readInputText(), textMapper
                    ),
                    "",
                    getChatModel().getLanguageCode()
            );
        } else {
            panel.restoreState(record);
        }

        dialogView = new DialogView(getContext());
        dialogView.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogView.setContent(panel.getView());
        dialogView.setColorScheme(DialogView.EColorScheme.Transparent);
        dialogContainer = Dialogs.createDialog(activity, dialogView);
        // This listener is the only place dialogShown is reset, so without it no further dialog
        // could open.
        dialogContainer.setOnDismissListener((dia) -> {
            ChatInputView.this.onDialogDismiss(dia);
        });

    }

    /**
     * A single mapper shared by send, showTranslate and the translate callbacks.
     */
    private final ITextMapper textMapper = text -> translate(text);

    /**
     * Chooses among three states. With text, the field gets the active send icon with this class
     * as click listener. When empty with the keyboard shown, it gets a close icon that hides the
     * keyboard. When empty otherwise, it gets an inactive icon with no click listener.
     * Whitespace-only text counts as empty.
     */
    private void updateSendButton() {
        if (TextUtils.isEmpty(readInputText().trim())) {
            if (getKeyboardHolder().getKeyboardState() == ControlKeyboardDetector.EKeyboardState.SHOWN) {
                ImageLoader.showResource(sendButton, R.drawable.ic_chat_close_gray);
                sendButton.setOnClickListener((view) -> {
                    ChatInputView.this.onCloseClick(view);
                });
                return;
            }

            ImageLoader.showResource(sendButton, R.drawable.ic_chat_send_light_gray);
            sendButton.setOnClickListener(null);
        } else {
            ImageLoader.showResource(sendButton, R.drawable.ic_chat_send_gray);
            sendButton.setOnClickListener(this);
        }

    }

    /**
     * Appends at the end when the cursor sits at 0 with no selection or when a range is selected;
     * otherwise inserts at the cursor. For example, "abc" with the cursor at 1 becomes "aXbc" for
     * the value "X", while cursor 0 gives "abcX".
     */
    public void insertItem(NamedValue item) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();

        if (start == 0 && end == 0 || start != end) {
            editText.append(item.getValue());
        } else {
            editText.getEditableText().insert(start, item.getValue());
        }
    }

    /**
     * Events sent to the host: onTyping receives 1 while typing and 0 when a message is sent, and
     * onHeightChanged receives the old height minus the new one.
     */
    public interface ChatListener {
        void onShowTranslate(TranslationRecord record);

        void onSendMessage(String source, String target, String userId, String userName, String avatarUrl, String messageId, String channel);

        void onHeightChanged(int delta);

        void onTyping(int status);

        void onSendText(String origin);
    }

    /**
     * Arguments of the last onReplace, kept until send forwards them or a text change discards
     * them.
     */
    private class PendingTranslation {
        private final String source;
        private final String translation;
        private final String userId;
        private final String userName;
        private final String avatarUrl;
        private final String messageId;
        private final String channel;

        PendingTranslation(String source, String translation, String userId, String userName, String avatarUrl, String messageId, String channel) {
            this.source = source;
            this.translation = translation;
            this.userId = userId;
            this.userName = userName;
            this.avatarUrl = avatarUrl;
            this.messageId = messageId;
            this.channel = channel;
        }

        String getSource() {
            return this.source;
        }

        String getUserName() {
            return this.userName;
        }

        String getMessageId() {
            return this.messageId;
        }

        String getChannel() {
            return this.channel;
        }

        String getAvatarUrl() {
            return this.avatarUrl;
        }

        String getTranslation() {
            return this.translation;
        }

        String getUserId() {
            return this.userId;
        }
    }
}
