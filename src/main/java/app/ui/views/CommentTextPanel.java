/*
 * Shows a message's text in a lazily inflated panel with a repeat button that requests a
 * translation and a close button that notifies a listener. getView inflates the layout, wires both
 * buttons and resets the panel to its starting state. A repeat tap is ignored while the session
 * reloads, shows a dialog while offline, and otherwise shows progress and sends the text to a
 * translation client created once. The client's result callback fills the translation panel, or
 * shows a failure text with the repeat button again, but only while the input still holds the text
 * that was sent.
 */
package app.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.chat5.ChatHost;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.ModelDecoratorText;
import com.daltador.alive.servers.translation.TranslationManager2;
import com.daltador.alive.servers.translation.TranslationResult;

public class CommentTextPanel implements View.OnClickListener {

    private View panelView;

    private View repeatButton;

    private View closeButton;

    private EditText messageInput;

    private EditText translationInput;

    private View progressView;

    private ModelDecoratorText message;
    private View translationPanel;

    public interface CloseListener {
        void close();
    }

    private Context context;

    /**
     * May be null; the close button then does nothing.
     */
    private final CloseListener listener;

    private final ChatHost session;


    public CommentTextPanel(Context context, CloseListener listener, ModelDecoratorText message, ChatHost session) {
        this.context = context;
        this.listener = listener;
        this.message = message;
        this.session = session;
    }

    /**
     * Inflates with no parent on the first call only and returns the same view afterwards; the
     * buttons are wired only here, so onClick cannot fire before getView has run.
     */
    public View getView() {

        if (panelView == null) {
            panelView = LayoutInflater.from(context).inflate(R.layout.layout_cell_comment_text, null);
            findViews();

            // The panel starts with the translation and the progress view hidden, and the
            // repeat button shown.
            resetViews();
            // set view data
        }
        return panelView;
    }

    private void resetViews() {
        // Restores the gravity and normal style that a failed translation changes to centered
        // italic, and sets the message text as a spannable buffer.
        messageInput.setText(message.getMessageText(), TextView.BufferType.SPANNABLE);
        translationInput.setText("");
        translationInput.setGravity(Gravity.TOP);
        translationInput.setTypeface(translationInput.getTypeface(), Typeface.NORMAL);
        repeatButton.setVisibility(View.VISIBLE);
        translationPanel.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    private void findViews() {
        // findViews runs inside getView after panelView is assigned, so these getView calls return
        // the new view instead of inflating again.
        messageInput = (EditText) getView().findViewById(R.id.editText);
        progressView = getView().findViewById(R.id.progress);
        translationInput = (EditText) getView().findViewById(R.id.editTextTransaltion);
        translationPanel = getView().findViewById(R.id.pnlTextTranslation);
        repeatButton = getView().findViewById(R.id.btnRepeat);
        closeButton = getView().findViewById(R.id.btnClose);

        repeatButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing ids with the two buttons; any other view does
        // nothing.
        if (v.getId() == repeatButton.getId()) {
            if (session.isReloading())
                return;

            // While offline, a can't-connect dialog is shown instead of a request. The
            // dialog appears only when there is a current activity.
            if (session.isOffline()) {
                Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
                if (activity != null) {
                    Dialogs.createMessageDialog(activity,
                            ContextHelper.getString(R.string.information),
                            ContextHelper.getString(R.string.report_cant_connect_to_server_try_again),
                            ContextHelper.getString(R.string.ok), null, null, null, null, null);
                }
                return;
            }

            // With translation turned off, a repeat tap does nothing beyond the checks above.
            if (VersionFeatures.isTranslationEnabled()) {
                try {
                    // The repeat button is hidden before the request is sent; in the shown code
                    // only a failed result shows it again.
                    progressView.setVisibility(View.VISIBLE);
                    repeatButton.setVisibility(View.GONE);

                    TranslationManager2 mTranslationClient = getTranslationClient();
                    // The current input text is sent with an empty string and the session's input
                    // text as the other two arguments; the callback later matches its source text
                    // against the input.
                    mTranslationClient.translate(messageInput.getText().toString(), "", session.getInputText());
                } catch (Exception e) {
                    // An exception while starting the request is logged and not rethrown.
                    LogHelper.error(e);
                }
            }
        } else if (v.getId() == closeButton.getId()) {
            if (listener != null)
                listener.close();
        }
    }

    private TranslationManager2 translationClient;

    private TranslationManager2 getTranslationClient() {
        // Created on the first repeat and reused for every later one; the anonymous subclass
        // overrides the result callback so it updates this panel.
        if (translationClient == null) {
            translationClient = new TranslationManager2(session.getAccountSession()) {

                @Override
                public void onTranslationResult(String sourceText, String fromLang, String toLang, TranslationResult translateResult) {
                    super.onTranslationResult(sourceText, fromLang, toLang, translateResult);
                    // A result is applied only while the input is shown and still holds exactly
                    // the source text, so a reply for text that has changed since the request is
                    // ignored and the progress view stays as it is.
                    if (messageInput != null && messageInput.isShown()
                            && messageInput.getText().toString().equals(sourceText)) {
                        progressView.setVisibility(View.GONE);
                        // A null result or empty text counts as failure: a centered italic failure
                        // message appears and the repeat button returns so the user can try again.
                        if (translateResult == null || StringHelper.isNullOrEmpty(translateResult.getText())) {
                            translationInput.setTypeface(translationInput.getTypeface(), Typeface.ITALIC);
                            translationInput.setGravity(Gravity.CENTER_HORIZONTAL);
                            translationInput.setText(ContextHelper.getString(R.string.report_sending_failed));
                            repeatButton.setVisibility(View.VISIBLE);
                            translationPanel.setVisibility(View.VISIBLE);
                        } else {
                            translationInput.setText(translateResult.getText());
                            repeatButton.setVisibility(View.GONE);
                            translationPanel.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
        }
        return translationClient;
    }
}
