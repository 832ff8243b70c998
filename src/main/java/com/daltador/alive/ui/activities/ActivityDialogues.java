/*
 * Hosts one conversation. onLoadContent reads the chat id and asks ChatManager for its history
 * with this activity as callback. The result comes back through onResult into setConversation,
 * which attaches this activity through a WeakCallbackDispatcher and opens the conversations
 * fragment. Later callbacks (count, selection, text, refresh) are forwarded to the current
 * fragment when it is a DialoguesBaseFragment. A local broadcast receiver and the connection panel
 * are bound on resume and released on pause.
 */
package com.daltador.alive.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Transition;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chatlist.ChatListHost;
import app.chatlist.ChatManager;
import app.chatlist.UserProfile;
import app.chatlist.WeakCallbackDispatcher;
import app.core.ProfileLoader;
import app.fragment.factory.ConversationFragmentFactory;
import app.fragment.factory.BaseFragmentNavigator;
import app.intents.DialoguesIntent;
import app.profile.Level2;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;
import com.daltador.alive.ui.fragments.BaseChatFragment;
import com.daltador.alive.ui.fragments.DialoguesBaseFragment;

public class ActivityDialogues extends HPActivityBase
implements ChatManager.MessageListener, DialoguesBaseFragment.DialogueHost, ControlConnectionState.ConnectionListener,
        BaseChatFragment.ChatModelProvider, ChatListHost.Listener {

    /**
     * Bound at the start of onLoadContent, before the early finish, so onPause and
     * onResumeWithEnvironment use it without a null check.
     */
    private ControlConnectionState connectionStateView;

    /**
     * Set only through setConversation after ChatManager returns a result. It stays null until
     * then, so the forwarders check it first.
     */
    private ChatListHost conversation;

    /**
     * userId goes into the DialoguesIntent's chat id. CLEAR_TOP removes activities above an
     * existing conversation screen instead of stacking another.
     */
    public static Intent createIntent(Context context, String userId)
    {
        DialoguesIntent dialoguesIntent = new DialoguesIntent(context);
        dialoguesIntent.setChatId(userId);
        Intent intent = dialoguesIntent.getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Here chatId goes into setUserId, with the chat type alongside it.
     */
    public static Intent createIntentWithCode(Context context, String chatId, int chatType)
    {
        DialoguesIntent dialoguesIntent = new DialoguesIntent(context);
        dialoguesIntent.setUserId(chatId);
        dialoguesIntent.setChatType(chatType);
        Intent intent = dialoguesIntent.getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Registered for "ProductInstallation" in onResumeWithEnvironment and unregistered in onPause;
     * its onReceive does nothing.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public void onTextChanged(String text) {
        // All forwarders follow one pattern. The current fragment, the DialoguesBaseFragment class
        // and a lambda go to Functions.forFragment, and the lambda calls one of the static notify
        // helpers.
        Functions.forFragment(
                getCurrentFragment(), DialoguesBaseFragment.class,
                (DialoguesBaseFragment fragment) -> notifyText(text, fragment));
    }

    private static void notifyStateChanged(
            ChatListHost conversation, DialoguesBaseFragment dialogueFragment) {
        // isLoading() is read from the same conversation object that is passed, so the flag
        // matches it.
        dialogueFragment.updateFlag(conversation, conversation.isLoading());
    }

    private static void notifyConversationRead(
            ChatListHost conversation,
            DialoguesBaseFragment dialogueFragment)
    {
        dialogueFragment.updateBlockState(conversation);
    }

    private static void notifyMessage(
            UserProfile conversation,
            DialoguesBaseFragment dialogueFragment)
    {
        dialogueFragment.updateHeader(conversation);
    }

    private static void notifyText(
            String text, DialoguesBaseFragment dialogueFragment)
    {
        dialogueFragment.search(text);
    }

    private void bindConnectionState()
    {
        connectionStateView = findViewById(R.id.pnlStates);
        connectionStateView.setListener(this);
    }

    /**
     * History is requested only when no conversation is held. ChatManager gets this activity as
     * its callback, and the result arrives in onResult.
     */
    private void initPresenter(UserSessionContext profile, String chatId) {
        if (conversation == null) {
            ChatManager.loadHistory(profile, chatId, this);
        }
    }

    @Override
    public void onLoadingChanged(boolean state) {

    }

    @Override
    public void onRefresh() {
        ChatListHost conversation = getDialogue();
        if (conversation != null) {
            try {
                // A visible conversation turns refresh into back navigation and skips the fragment
                // update.
                if (conversation.isVisible()) {
                    onBackPressed();
                    return;
                }
                Functions.forFragment(
                        getCurrentFragment(), DialoguesBaseFragment.class,
                        (DialoguesBaseFragment fragment) -> notifyConversationRead(conversation, fragment));
            } catch (Exception e) {
                // Any exception from the conversation or the fragment is logged instead of
                // escaping the callback.
                LogHelper.error(e);
            }
        }
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    public void setConversation(ChatListHost conversation)
    {
        // A result that arrives after finishing has begun is dropped.
        if (isFinishing())
            return;
        // Only a non-null conversation whose isEmpty() returns true is accepted; anything else
        // leaves the held one unchanged.
        if (conversation == null || !conversation.isEmpty())
            return;
        this.conversation = conversation;
        // Callbacks go through WeakCallbackDispatcher with the conversation's account.
        // onResumeWithEnvironment redoes the same wrapping.
        this.conversation.attach(WeakCallbackDispatcher.wrap(this.conversation.getAccount(), this));
        // The intent extras become the fragment's arguments. updateChat is sent only when
        // showFragmentWithArgs returns true.
        if (showFragmentWithArgs("tabConversations", getIntent().getExtras())) {
            ((DialoguesBaseFragment)getCurrentFragment()).updateChat(this.conversation);
        }
    }

    @Override
    public ChatListHost getDialogue() {
        return conversation != null ? conversation : null;
    }

    @Override
    public void onConnectRequested() {
        startServices();
    }

    @Override
    public void onItemSelected(UserProfile item) {
        Functions.forFragment(
                getCurrentFragment(), DialoguesBaseFragment.class,
                (DialoguesBaseFragment fragment) -> notifyMessage(item, fragment));
    }

    @Override
    protected void onDeferredStart() {
        super.onDeferredStart();
    }

    @Override
    protected TimedAction createStarter() {
        return new CompositeAction(
                getEnvironment(),
                new WallTimer(getEnvironment()),
                new CpuTimer(getEnvironment()));
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new ConversationFragmentFactory(getSupportFragmentManager());
    }

    @Override
    public void onCountChanged(int count) {
        // The count goes to the connection panel when it is bound. The fragment update runs only
        // once a conversation exists.
        if (connectionStateView != null) {
            connectionStateView.setConnectState(count);
        }
        ChatListHost conversation = getDialogue();
        if (conversation != null) {
            Functions.forFragment(
                    getCurrentFragment(), DialoguesBaseFragment.class,
                    (DialoguesBaseFragment fragment) -> notifyStateChanged(conversation, fragment));
        }
    }

    @Override
    protected Transition createReturnTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected void onLoadContent(
            Bundle savedInstanceState, UserSessionContext profile)
    {
        setContentView(R.layout.activity_dialogues);

        bindConnectionState();
        // The chat id comes from the "UserId" extra. Without it nothing can load, so the screen
        // closes before any history request.
        String chatId = getIntent().getStringExtra("UserId");
        if (StringHelper.isEmpty(chatId)) {
            finish();
            return;
        }
        initPresenter(profile, chatId);

        // On first launch only, the progress tab is shown unless the profile that ProfileLoader
        // returns for this chat is already at Level2.HIGHEST. After recreation the restored
        // fragments stay as they are.
        if (savedInstanceState == null)
        {
            if (ProfileLoader.getProfile(profile, chatId, null).getState() != Level2.HIGHEST) {
                showFragment("tabProgress");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Fragments are notified with code 400 and an empty Bundle before super.onBackPressed
        // runs.
        notifyFragments(400, new Bundle());
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (conversation != null) {
            this.conversation.onPause();
        }
        // Pairs with registerReceiver in onResumeWithEnvironment, so there is one registration per
        // resumed period.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver);
        connectionStateView.onCleared();
    }

    @Override
    public void onResult(Object result) {
        // The cast assumes the loader delivers a ChatListHost; setConversation filters out null
        // and non-empty values.
        setConversation((ChatListHost) result);
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext profile) {
        super.onResumeWithEnvironment(profile);
        if (conversation != null) {
            // The conversation is re-wrapped on every resume, so one loaded earlier is attached
            // again after a pause.
            conversation.attach(WeakCallbackDispatcher.wrap(conversation.getAccount(), this));
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("ProductInstallation");
        LocalBroadcastManager.getInstance(this).registerReceiver(stateReceiver, filter);
        // Pairs with connectionStateView.onCleared() in onPause.
        connectionStateView.bindProfile(profile);
    }

    @Override
    public void onRetryRequested() {
        // Retry and connect requests from the panel both just call startServices.
        startServices();
    }
}
