/*
 * Supplies the chat input screen with its title, language code, recorder, menu controller and
 * language selector, all taken from one ChatHost. The recorder is created lazily on first use, and
 * the same instance is then handed to both the menu controller and the language selector. The
 * title is stored per chat id in the account preferences and shown with smile tags turned into
 * spans.
 */
package app.dorbeno;

import android.text.SpannableStringBuilder;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.hp_interfaces.IntSource;

import app.chat5.ChatHost;
import app.core.AppContainer;
import app.chat.smiles.SmileSpanCreator;

public class ChatInputPresenter implements LanguagePickerHost {
    private ContextHolder delegate;
    private PlaybackSource recorder;
    private DorbenoLanguageSelector helper;
    private ChatHost chat;

    /**
     * Looked up again on every call; the lambda given to PhraseRecorder calls this, so the timeout
     * follows the current settings.
     */
    private IntSource getIntSource() {
        return AppContainer.getProfileData().getSummary().getSettings().getDurationSpec();
    }

    @Override
    public PlaybackSource getPlayback() {
        // Created once and reused, so getChatSession and getHelper both share this recorder.
        if (recorder == null) {
            recorder = new PhraseRecorder(getChat().getAccountSession(), ()->getIntSource());
        }
        return recorder;
    }

    @Override
    public boolean isEnabled() {
        return chat.isReloading();
    }

    public ChatInputPresenter(ChatHost chat){

        this.chat = chat;
    }

    @Override
    public ContextHolder getChatSession() {
        if (delegate == null) {
            // Built on first call; calling getPlayback here creates the shared recorder if it does
            // not exist yet.
            delegate = new DorbenoMenuController(getChat().getAccountSession(), new ChatLanguagePicker(getChat()), getPlayback());
        }
        return delegate;
    }

    @Override
    public CharSequence getTitle() {
        CharSequence result = "";
        // Any exception from reading preferences or applying spans is logged, and the empty title
        // is returned instead.
        try {
            String chatId = getChat().getChatId();
            if (!StringHelper.isEmpty(chatId)) {
                String chatTitle = getChat().getAccountSession().getPreferences().getChatText(chatId);
                if (!StringHelper.isEmpty(chatTitle)) {
                    SpannableStringBuilder s = new SpannableStringBuilder(chatTitle);
                    // Smile tags in the stored text are replaced by spans, so the result can carry
                    // more than plain text.
                    TextFormatter.applySpans(s, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                    result = s;
                }
            }
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
        return result;
    }

    @Override
    public String getLanguageCode() {
        return getChat().getInputText();
    }

    @Override
    public void setTitle(CharSequence text) {
        // Null text is ignored. An empty chat id also stores nothing, and storage errors are only
        // logged.
        if (text == null) {
            return;
        }

        String chatId = getChat().getChatId();
        if (!StringHelper.isEmpty(chatId)) {
            try {
                getChat().getAccountSession().getPreferences().setChatText(chatId, text.toString());
            } catch (Exception e) {
                ErrorLogger.error(e);
            }
        }
    }

    protected ChatHost getChat() {
        return chat;
    }

    public DorbenoLanguageSelector getHelper() {
        if (helper == null) {
            // Uses the chat's message source as the data source and the same recorder as
            // getPlayback, in SIMPLE mode.
            helper = new DorbenoLanguageSelector(getChat().getMessageSource(), getPlayback());
        }
        return helper;
    }
}
