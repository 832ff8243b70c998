/*
 * Shows one conversation's messages in a RecyclerView stacked from the bottom, with an input
 * panel, alert overlays and a progress indicator for loading older history. The presenter's
 * ConversationView callbacks (onResumeState, onMessagesBound, onFlagsUpdated, onMessageChanged)
 * push state into the adapter, and each batch is wrapped in the item filter's beginUpdate and
 * endUpdate. The scroll listener reports the visible range to the item filter, and when the list
 * reaches the top it calls beginInit and requests older messages. The matching endInit hides the
 * progress indicator. bindViews connects the presenter listener, the input controller, a last-seen
 * filter that hides alerts, and any share data carried by the host activity's intent. Picking a
 * media type runs a chain of runtime permission requests before setRange is called.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ConversationMessageAdapter;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelChatAlert;
import com.daltador.alive.models.ModelChatDecoratorAlert;
import com.daltador.alive.models.ViewControllerMessageHistoryProgress;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.RecyclerScrollUtils;
import com.daltador.alive.ui.custom.ScrollDirectionListener;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import app.chat5.ChatPresenter;
import app.chatlist.ChatListHost;
import app.chatlist.ConversationPresenter;
import app.chatlist.MainThreadChatListener;
import chat.state.ChatLastSeenReporter;
import chat.state.ChatState;
import chat.state.ScrollDirection;
import app.feed.adapters.ChatCallbacks;
import app.feed.adapters.ChatMessageCellFactory;
import app.dorbeno.InputPanelController;
import app.intents.DialoguesIntent;

import java.util.ArrayList;
import java.util.List;

import media.ModelItem;
import media.TextItem;

import chat.message.MessageEntry;

import org.json.JSONObject;

/**
 * Acts as the presenter's conversation view, the input panel's host and the handler that marks
 * feedback as read, so the presenter, the input controller and the feedback decorator all call
 * back into this one fragment.
 */
public class DialogueFragment extends BaseChatFragment implements ChatCallbacks, ModelChatDecoratorAlert.IMarkerFeedbackAsRead, ConversationPresenter.ConversationView, InputPanelController.InputPanelHost {
    private InputPanelController inputController;
    private ModelChatDecoratorAlert feedbackDecorator;
    private TextView infoText;
    private AttractionsRecyclerView chatList;
    private ConversationMessageAdapter chatAdapter;
    private ViewControllerMessageHistoryProgress historyProgress;
    private ModelChatAlert alertController;
    /**
     * Holds the input panel's saved bundle, read in onViewCreated under the key
     * inputControllerState and handed to the input controller through postRestore in bindViews.
     */
    private Bundle savedInputState;
    /**
     * Does nothing while there is no chat or while isCheckPassed() returns true, so range reports
     * and history requests are skipped in that state.
     */
    private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {
        @Override
        protected void onPositionChanged(RecyclerView view, int firstPosition, int lastPosition) {
            ChatHost host = DialogueFragment.this.getChatContext();
            if (host.hasChat() && !DialogueFragment.this.isCheckPassed()) {
                // A paused host skips the range report, but the check for loading history below
                // still runs.
                if (!host.isPaused()) {
                    // getItem may return null for a position that has no item, which is why the
                    // branches below null-check the item that each direction depends on.
                    IChatItem firstItem = DialogueFragment.this.getChatAdapter().getItem(firstPosition);
                    IChatItem lastItem = DialogueFragment.this.getChatAdapter().getItem(lastPosition);
                    // Scrolling up needs the last item and scrolling down needs the first; if the
                    // needed item is null, nothing is reported.
                    if (this.isScrollingUp()) {
                        if (lastItem != null) {
                            host.getItemFilter().onRangeScrolledUp(firstItem, lastItem);
                        }
                    } else if (firstItem != null) {
                        host.getItemFilter().onRangeScrolledDown(firstItem, lastItem);
                    }
                }

                // reached the top of the list: load older history
                if (firstPosition == 0 && DialogueFragment.this.chatAdapter.getItemCount() > 0 && host.isScrolledUp()) {
                    // beginInit shows the history spinner before the request goes out; endInit in
                    // onMessagesBound or onResumeState hides it again.
                    DialogueFragment.this.beginInit();
                    host.requestMessages();
                }

            }
        }
    };

    public DialogueFragment() {
    }

    /**
     * The adapter exists only after initControls, so it may be null here; when present it is
     * emptied so rows from the previous conversation do not stay on screen.
     */
    @Override
    public void onConversationAttached(ChatHost host) {
        if (this.chatAdapter != null) {
            this.chatAdapter.clearItems();
        }

    }

    private void onReadReceiptHook() {
    }

    /**
     * The state is applied inside beginUpdate, but endUpdate is deferred: a post runs
     * scrollAfterUpdate after layout, and that method closes the batch 10 ms later, so the filter
     * sees the scroll before the batch ends. endInit hides the progress indicator at once.
     */
    @Override
    public void onResumeState(ChatState state) {
        ChatPresenter presenter = this.getChatContext();
        presenter.getItemFilter().beginUpdate();
        this.chatAdapter.applyMessageUpdate(state);
        this.chatList.post(() -> {
            this.scrollAfterUpdate(state, presenter);
        });
        this.endInit();
    }

    /**
     * Jumps to the newest row only when the state has pending ids and the list has at least two
     * rows. For example, 5 rows give lastPosition 4 and a scroll, while 1 row gives 0 and no
     * scroll.
     */
    private void scrollAfterUpdate(ChatState state, ChatPresenter presenter) {
        if (state.hasPendingIds()) {
            int lastPosition = this.chatAdapter.getItemCount() - 1;
            if (lastPosition > 0) {
                RecyclerScrollUtils.scrollToPosition(this.chatList, lastPosition);
            }
        }

        // Closing the batch after a short delay lets the scroll above take effect before the item
        // filter's update ends.
        this.chatList.postDelayed(() -> {
            endBatchUpdate(presenter);
        }, 10L);
    }

    private void processAddedMessage(ChatState state) {
        this.markVisibleAsRead(state, true);
        this.onReadReceiptHook();
    }

    /**
     * Runs only when a chat exists or the state has items, and the state holds a message after the
     * chat status. It then returns early if the first visible item's number is above viewMode,
     * unless viewMode equals the message count and the item is exactly viewMode + 1. For example,
     * with viewMode 5 and count 5, a first item numbered 6 continues and 7 returns. A non-null
     * first item combined with a BACKWARD direction triggers refreshMessages.
     */
    private void markVisibleAsRead(ChatState state, boolean immediate) {
        ChatHost host = this.getChatContext();
        if (host.hasChat() || state.hasItems()) {
            if (state.findMessageAfter(host.getChatStatus()) != null) {
                RecyclerScrollUtils.getLastVisiblePosition(this.chatList);
                this.chatAdapter.getItemCount();
                IChatItem firstItem = this.chatAdapter.getItem(RecyclerScrollUtils.getFirstVisiblePosition(this.chatList));
                if (firstItem != null) {
                    int viewMode = host.getViewMode();
                    if (firstItem.getMessageNumber() > viewMode) {
                        if (viewMode != host.getMessageCount() || firstItem.getMessageNumber() != viewMode + 1) {
                            return;
                        }
                    }
                }

                this.chatAdapter.getItem(RecyclerScrollUtils.getLastVisiblePosition(this.chatList));
                if (firstItem != null && state.getDirection() == ScrollDirection.BACKWARD) {
                    host.refreshMessages();
                }

            }
        }
    }

    /**
     * Looks up the views and builds the alert helpers. stackFromEnd keeps a short conversation
     * pinned to the bottom, next to the input panel.
     */
    @Override
    protected void setupViews(View view) {
        this.historyProgress = new ViewControllerMessageHistoryProgress(view.findViewById(R.id.messageHistoryProgress));
        this.chatList = (AttractionsRecyclerView) view.findViewById(R.id.lvChat);
        this.infoText = (TextView) view.findViewById(R.id.txtInfo);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setStackFromEnd(true);
        this.chatList.setLayoutManager(manager);
        this.alertController = new ModelChatAlert(this.getHostActivity(), this.getAccountSession(), view);
        this.feedbackDecorator = new ModelChatDecoratorAlert(this.getHostActivity(), view);
    }

    /**
     * Change animations are turned off, so rows updated in place by applyMessageUpdate or
     * updateMessage rebind without the default cross-fade.
     */
    @Override
    protected void initControls(View view) {
        this.chatAdapter = new ConversationMessageAdapter(this.getCellFactory());
        SimpleItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        this.chatList.setItemAnimator(animator);
        this.chatList.setAdapter(this.chatAdapter);
        this.chatList.addOnScrollListener(this.scrollListener);
    }

    @Override
    protected View createMenuAnchor(ChatMessageCellFactory factory) {
        return factory.createChatMenu(this.getContext(), this.getChatContext());
    }

    /**
     * The presenter's listener is this fragment, wrapped together with the account by
     * MainThreadChatListener. The info text becomes the empty view only when the presenter has no
     * chat yet.
     */
    @Override
    protected void bindViews(ChatListHost host, View view) {
        ChatPresenter presenter = host.getState();
        presenter.setAdapterListener(MainThreadChatListener.wrap(host.getAccount(), this));
        if (!presenter.hasChat()) {
            this.chatList.setEmptyView(this.infoText);
        }

        // The controller is created, then given the saved bundle, then resumed, in that order, so
        // the restored state is queued before it starts.
        this.inputController = new InputPanelController(view, presenter, this);
        this.inputController.postRestore(this.savedInputState);
        this.inputController.onResume();
        // onNotified hides the alert only when the item filter has nothing pending. sendLastSeen
        // clears the new-messages indicator as well as the alert, through hideAlerts.
        presenter.setFilter(new ChatLastSeenReporter(presenter) {
            @Override
            public void onNotified() {
                super.onNotified();
                if (DialogueFragment.this.alertController != null && !presenter.getItemFilter().hasPending()) {
                    DialogueFragment.this.alertController.hide();
                }

            }

            @Override
            public void sendLastSeen() {
                super.sendLastSeen();
                DialogueFragment.this.hideAlerts();
            }
        });
        // Share data is consumed last, after the filter and the input panel exist.
        this.handleShareIntent(presenter);
    }

    /**
     * Passing null to showNewMessages clears the new-messages indicator. The alert is hidden only
     * if it is showing, and nothing happens without a chat.
     */
    private void hideAlerts() {
        ChatHost host = this.getChatContext();
        if (host.hasChat()) {
            host.showNewMessages(null);
            if (this.alertController.isVisible()) {
                this.alertController.hide();
            }
        }

    }

    /**
     * Returns an empty list before initControls has created the adapter. Otherwise the adapter
     * builds the preview models, parameterised by whether the presenter reports typing.
     */
    @Override
    protected List getSelectedImages() {
        if (this.chatAdapter == null) {
            return new ArrayList();
        } else {
            ChatPresenter presenter = this.getChatContext();
            return this.chatAdapter.getPreviewModels(presenter.isTyping());
        }
    }

    @Override
    protected void onTextEntered(String text) {
        // The controller is created in bindViews, so text entered before then is passed only to
        // the base class.
        super.onTextEntered(text);
        InputPanelController controller = this.getInputController();
        if (controller != null) {
            controller.sendText(text);
        }

    }

    @Override
    public ChatPresenter getChatContext() {
        return this.getChatModel().getState();
    }

    /**
     * Both selection handlers do nothing without a chat model; selected media go to setMessages
     * and selected files go to setPendingMessages.
     */
    @Override
    protected void onMediaListSelected(List items) {
        super.onMediaListSelected(items);
        if (this.getChatModel() != null) {
            this.getChatContext().setMessages(items);
        }

    }

    @Override
    protected void onFilesSelected(List files) {
        super.onFilesSelected(files);
        if (this.getChatModel() != null) {
            this.getChatContext().setPendingMessages(files);
        }

    }

    /**
     * Appends older history and keeps the reader's place. If the first visible row was 0 before
     * the append and is greater afterwards, the list scrolls to one row above it. For example, 0
     * before and 20 after gives a scroll to 19, so one older message shows. This batch closes
     * synchronously, unlike the one in onResumeState.
     */
    @Override
    public void onMessagesBound(ChatState state) {
        int firstBefore = RecyclerScrollUtils.getFirstVisiblePosition(this.chatList);
        ChatPresenter presenter = this.getChatContext();
        presenter.getItemFilter().beginUpdate();
        this.chatAdapter.appendMessages(state);
        int offset = RecyclerScrollUtils.getFirstVisiblePosition(this.chatList);
        if (firstBefore == 0) {
            if (offset > 0) {
                this.chatList.scrollToPosition(offset - 1);
            }
        }

        presenter.getItemFilter().endUpdate();
        this.endInit();
    }

    private static void endBatchUpdate(ChatPresenter presenter) {
        presenter.getItemFilter().endUpdate();
    }

    /**
     * atEnd is measured before the update, so a reader who was on the last row follows the new
     * message. For example, with last visible 9 and last index 9, the list scrolls to 10. Read
     * handling runs 10 ms later, after the list has moved.
     */
    @Override
    public void onFlagsUpdated(ChatState state) {
        int lastPosition = RecyclerScrollUtils.getLastVisiblePosition(this.chatList);
        boolean atEnd = lastPosition == this.chatAdapter.getLastIndex();
        this.getChatContext();
        this.chatAdapter.applyMessageUpdate(state);
        if (state.hasItems() && atEnd) {
            this.chatList.scrollToPosition(lastPosition + 1);
        }

        this.chatList.postDelayed(() -> {
            this.processAddedMessage(state);
        }, 10L);
    }

    @Override
    public void onMessageChanged(ChatHost host, ChatMessageContainer container) {
        // After any message change, the list scrolls to the newest row, but only when there are at
        // least two rows.
        this.chatAdapter.updateMessage(container, host);
        int itemCount = this.chatAdapter.getItemCount();
        if (itemCount > 1) {
            RecyclerScrollUtils.scrollToPosition(this.chatList, itemCount - 1);
        }

    }

    /**
     * A JSON message in the intent takes priority and becomes the pager item. A parse failure is
     * only logged, and the message is cleared either way so it is not applied again. Otherwise,
     * share type 1 sets text, type 2 sets the title and type 3 adds a list of strings, all read
     * from the ShareData extra. Type 0 does nothing, and any non-zero type clears the share data
     * afterwards.
     */
    private void handleShareIntent(ChatPresenter presenter) {
        Activity activity = this.getHostActivity();
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;

        }

        DialoguesIntent dialoguesIntent = new DialoguesIntent(intent);
        String message = dialoguesIntent.getMessage();
        if (!TextUtils.isEmpty(message)) {
            try {
                MessageEntry entry = new MessageEntry(new JSONObject(message));
                presenter.setPager(new ModelItem(entry));
            } catch (Exception e) {
                LogHelper.error(e);
            }

            dialoguesIntent.clearMessage();
        } else {
            int shareType = dialoguesIntent.getShareType();
            if (shareType != 0) {
                Intent shareIntent = dialoguesIntent.getIntent();
                switch (shareType) {
                    case 1:
                        String text = shareIntent.getStringExtra("ShareData");
                        if (!TextUtils.isEmpty(text)) {
                            presenter.setDisplayMode(new TextItem(text));
                        }
                        break;
                    case 2:
                        String title = shareIntent.getStringExtra("ShareData");
                        presenter.setTitle(title);
                        break;
                    case 3:
                        ArrayList<String> sharedItems = shareIntent.getStringArrayListExtra("ShareData");
                        presenter.addMessages(sharedItems);
                        break;
                    default:
                        break;
                }
                dialoguesIntent.clearShareData();
            }
        }

    }

    /**
     * Passes the media type and the adapter's missed-call count to setRange, and does nothing
     * before the adapter exists.
     */
    private void sendRequest(int type) {
        if (this.chatAdapter != null) {
            ChatPresenter presenter = this.getChatContext();
            presenter.setRange(type, this.chatAdapter.countMissedCalls());
        }

    }

    private void onCameraPermissionResult(int type, EPermission permission, boolean granted, boolean permanent) {
        if (permission == EPermission.CAMERA && granted) {
            this.sendRequest(type);
        }

    }

    /**
     * Type 1 needs only the record-audio permission before the request is sent.
     */
    private void onRecordAudioGranted(int type, EPermission permission, boolean granted, boolean permanent) {
        if (permission == EPermission.RECORD_AUDIO && granted) {
            this.sendRequest(type);
        }

    }

    /**
     * Type 2 needs record audio and then camera. A denial at either step ends the chain without a
     * request.
     */
    private void onRecordAudioPermissionResult(int type, EPermission permission, boolean granted, boolean permanent) {
        if (permission == EPermission.RECORD_AUDIO && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(this.getHostActivity(), EPermission.CAMERA, (cameraPermission, cameraGranted, cameraPermanent) -> {
                this.onCameraPermissionResult(type, cameraPermission, cameraGranted, cameraPermanent);
            });
        }

    }

    /**
     * Types the presenter reports as hidden, and types other than 1 and 2, start no permission
     * request. A missing host activity also stops here.
     */
    @Override
    public void onMediaTypeSelected(int type) {
        if (!this.getChatContext().isSubTypeVisible(type)) {
            return;
        }

        FragmentActivity activity = this.getHostActivity();
        if (activity != null) {
            switch (type) {
                case 1:
                    ProgramControllerHelper.getController().getPermissionExecutor().request(this.getHostActivity(), EPermission.RECORD_AUDIO, (permission, granted, permanent) -> {
                        this.onRecordAudioGranted(type, permission, granted, permanent);
                    });
                    break;
                case 2:
                    ProgramControllerHelper.getController().getPermissionExecutor().request(activity, EPermission.RECORD_AUDIO, (permission, granted, permanent) -> {
                        this.onRecordAudioPermissionResult(type, permission, granted, permanent);
                    });
            }
        }

    }

    /**
     * Registers this fragment as the feedback decorator's mark-as-read target. onPause removes it
     * again by passing null.
     */
    @Override
    protected void onAccountChanged(UserSessionContext profile) {
        super.onAccountChanged(profile);
        this.feedbackDecorator.setMarkerFeedbackAsRead(this);
    }

    @Override
    protected InputPanelController getInputController() {
        return this.inputController;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return this.chatList;
    }

    /**
     * With an input controller, the result is whether the keyboard is visible, and
     * super.onLocalBack is not consulted. Only when there is no controller does the base class
     * decide.
     */
    @Override
    public boolean onLocalBack() {
        InputPanelController controller;
        return (controller = this.getInputController()) == null ? super.onLocalBack() : controller.isKeyboardVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.feedbackDecorator.setMarkerFeedbackAsRead(null);
    }

    /**
     * Saved under the same key that onViewCreated reads back into savedInputState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InputPanelController controller;
        if ((controller = this.getInputController()) != null) {
            outState.putBundle("inputControllerState", controller.saveInstanceState());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialogue_free, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            this.savedInputState = savedInstanceState.getBundle("inputControllerState");
        }

    }

    /**
     * The progress indicator is shown and hidden together with the base class's init state, so
     * each beginInit needs a matching endInit.
     */
    @Override
    public void beginInit() {
        super.beginInit();
        this.historyProgress.show();
    }

    @Override
    public void endInit() {
        super.endInit();
        this.historyProgress.hide();
    }
}
