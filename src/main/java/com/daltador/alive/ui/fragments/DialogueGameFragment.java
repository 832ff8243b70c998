/*
 * Shows a dialogue-game chat as a vertical list backed by a ChatAdapter, with a SimpleInputPanel
 * for input and a GameSuggestionManager for suggestions. setupViews finds the list and builds the
 * alert models. bindViews creates the input panel and the suggestion manager from the host's
 * ChatScreen, and initControls attaches the adapter and the scroll listener. The shared atEnd flag
 * records whether the user sits at the bottom of the list: scrolling clears or recomputes it, and
 * a suggested message sets it. Listeners registered in onAccountChanged are removed again in
 * onPause.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ChatAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelChatAlert;
import com.daltador.alive.models.ModelChatDecoratorAlert;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.RecyclerScrollUtils;
import com.daltador.alive.ui.custom.ScrollDirectionListener;
import com.daltador.chat.entities.EntryChatMessage;

import app.chat2.MenuAction;
import app.feed.adapters.ChatMessageCellFactory;
import app.chatlist.ChatListHost;
import app.chatlist.ConversationPresenter;
import app.chat5.ChatMessageContainer;
import app.chat5.ChatScreen;
import app.chat5.ChatHost;
import app.content.ChatCellLayouts;
import app.dorbeno.SimpleInputPanel;
import chat.state.ChatState;
import chat.suggestion.ChatMessageHandler;
import chat.suggestion.GameSuggestionListener;
import chat.suggestion.GameSuggestionManager;

public class DialogueGameFragment extends BaseChatFragment
	implements
		ChatAdapter.ChatContextProvider,
		ModelChatDecoratorAlert.IMarkerFeedbackAsRead,
		GameSuggestionListener,
		ConversationPresenter.ConversationView,
		SimpleInputPanel.InputPanelListener {
	private TextView infoText;
	private AttractionsRecyclerView chatList;

	private ChatAdapter chatAdapter;

	private SimpleInputPanel chatMenuHelper;

	private ModelChatAlert chatAlert;

	private GameSuggestionManager chatItemHelper;

	private ContextMenuPopup contextMenu;

	/**
	 * True while the last visible row reaches the unread tail of the list; false during any scroll
	 * that is not idle, and forced true after a suggested message is added.
	 */
	private boolean atEnd;
	private ModelChatDecoratorAlert chatDecoratorAlert;
	private ChatMessageHandler feedbackTracker;

	public DialogueGameFragment() {
		// Built in the constructor with this fragment as its context provider, so the adapter
		// already exists before any view callback uses it.
		chatAdapter = new ChatAdapter(this);
		feedbackTracker = new ChatMessageHandler();
	}

	/**
	 * Unread rows count on both sides of the comparison: with 10 items, 1 unread and last visible
	 * position 7, 7 + 1 >= 10 - 1 - 1 gives 8 >= 8, so atEnd is true; at position 6 it gives 7 >=
	 * 8 and atEnd is false.
	 */
	private void updateAtEndState() {
		int lastItem = RecyclerScrollUtils.getLastVisiblePosition(chatList);
		int unreadItems = chatAdapter.getUnreadCount();
		atEnd = lastItem + unreadItems >= chatAdapter.getItemCount() - 1 - unreadItems;
	}

	@Override
	public void onConversationAttached(ChatHost host) {
		// Each newly attached host starts from an empty list, so rows from a previous conversation
		// are not kept.
		chatAdapter.clearItems();
	}

	@Override
	protected RecyclerView getRecyclerView() {
		return chatList;
	}

	@Override
	public void onMessagesBound(ChatState state) {

	}

	@Override
	public void onChatAction(MenuAction action, ChatHost host) {
		// The base class handles every action first; only the end-game action gets extra handling
		// here.
		super.onChatAction(action, host);

		if (action == MenuAction.CHAT_ACTION_END_GAME) {
			// No confirmation is offered while the host is reloading.
			if (host.isReloading()) {
				return;
			}
			// Only the yes button has a handler. The host must be a ChatScreen at that point,
			// because the cast throws otherwise, and FORCE_END is passed to it as the finish type.
			Dialogs.createMessageDialog(
					getContext(),
					null,
					ContextHelper.getString(R.string.end_game_question), ContextHelper.getString(R.string.yes),
					(dialog, which) -> {
						((ChatScreen) host).attachListener(ChatCellLayouts.GameFinishType.FORCE_END);
					}, null, null, ContextHelper.getString(R.string.no), null);
		}
	}

	@Override
	public void onSuggestionMessage(int position, EntryChatMessage message) {
		// Ignored when the screen has no chat. Otherwise the message's uuid goes into the input
		// field and the message is appended, and atEnd is set so the list counts as being at the
		// bottom.
		ChatScreen context = getChatContext();
		if (!context.hasChat()) {
			return;
		}
		context.setInputText(message.getUuid());
		chatAdapter.addMessage(message, context);
		atEnd = true;
	}

	@Override
	public void onResumeState(ChatState state) {

	}

	@Override
	protected void setupViews(View v) {
		infoText = (TextView) v.findViewById(R.id.txtInfo);
		chatList = (AttractionsRecyclerView) v.findViewById(R.id.lvChat);
		LinearLayoutManager layout = new LinearLayoutManager(v.getContext());
		layout.setOrientation(LinearLayoutManager.VERTICAL);
		chatList.setLayoutManager(layout);
		chatList.setEmptyView(infoText);
		// Both alert models get the root view; ModelChatAlert also takes the current account
		// session.
		chatAlert = new ModelChatAlert(getContext(), getAccountSession(), v);
		chatDecoratorAlert = new ModelChatDecoratorAlert(getContext(), v);
	}

	@Override
	public void onSuggestionDismissed() {
		// The input panel is refreshed only when it exists, but chatItemHelper has no such check,
		// so bindViews must have run before a suggestion is dismissed.
		SimpleInputPanel controller = getInputController();
		if (controller != null) {
			controller.refreshPanel();
		}
		chatItemHelper.clear();
	}

	@Override
	protected void onAccountChanged(UserSessionContext session) {
		super.onAccountChanged(session);
		// Registers this fragment as feedback listener on both objects; onPause removes both
		// registrations.
		chatDecoratorAlert.setMarkerFeedbackAsRead(this);
		feedbackTracker.setListener(this);
	}

	@Override
	public void onFlagsUpdated(ChatState state) {

	}

	@Override
	public void onMessageChanged(ChatHost host, ChatMessageContainer message) {

	}

	@Override
	protected void bindViews(ChatListHost host, View v) {
		ChatScreen chatContext = host.getSession();
		chatMenuHelper = new SimpleInputPanel(v, chatContext, this);
		// The panel is given an empty Bundle, so postRestore starts from no saved state.
		Bundle b = new Bundle();
		chatMenuHelper.postRestore(b);
		chatItemHelper = new GameSuggestionManager(chatContext);
	}

	@Override
	protected void initControls(View v) {
		// The cell factory is given to the adapter before the adapter is attached to the list.
		chatAdapter.setCellFactory(getCellFactory());

		chatList.setAdapter(chatAdapter);
		// scrollListener is set by a field initializer, so it already exists when this runs.
		chatList.addOnScrollListener(scrollListener);

		registerForContextMenu(chatList);
	}

	@Override
	public ChatScreen getChatContext() {
		return getChatModel().getSession();

	}

	@Override
	protected View createMenuAnchor(ChatMessageCellFactory factory) {
		return null;
	}

	@Override
	protected SimpleInputPanel getInputController() {
		return chatMenuHelper;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dialogue_game, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Undoes the registrations made in onAccountChanged, and dismisses any open context menu,
		// dropping the reference so a later pause does not dismiss it again.
		feedbackTracker.setListener(null);
		if (contextMenu != null) {
			contextMenu.dismiss();
			contextMenu = null;
		}
		chatDecoratorAlert.setMarkerFeedbackAsRead(null);
	}

	private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			// Only an idle list recomputes atEnd; dragging or settling counts as not at the end.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				updateAtEndState();
			} else {
				atEnd = false;
			}
		}

		@Override
		protected void onPositionChanged(RecyclerView recyclerView, int firstPos, int lastPos) {
			ChatScreen context = DialogueGameFragment.this.getChatContext();
			if (!context.hasChat()) {
				return;
			}

			// While not connected, the visible range is reported to the item filter according to
			// direction. Scrolling up needs a non-null last item and scrolling down a non-null
			// first item; otherwise the call is skipped.
			if (!context.isConnected()) {
				IChatItem firstItem = DialogueGameFragment.this.chatAdapter.getItem(firstPos);
				IChatItem lastItem = DialogueGameFragment.this.chatAdapter.getItem(lastPos);
				if (isScrollingUp()) {
					if (lastItem != null) {
						context.getItemFilter().onRangeScrolledUp(firstItem, lastItem);
					}
				} else {
					if (firstItem != null) {
						context.getItemFilter().onRangeScrolledDown(firstItem, lastItem);
					}
				}
			}
			// Reaching the top of the list loads older messages
			if (firstPos == 0
					&& chatAdapter.getItemCount() > 0
					&& !context.isEnabled()
					&& context.isScrolledUp()
				) {
				// Needs a non-empty adapter and a context that is not enabled and reports being
				// scrolled up; the request can repeat on each position change while all of these
				// hold.
				context.requestMessages();
			}
		}
	};

}
