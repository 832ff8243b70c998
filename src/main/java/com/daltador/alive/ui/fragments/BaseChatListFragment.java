/*
 * Shows a list of chat rows in a RecyclerView and lets the user act on all of them at once from a
 * popup menu. Subclasses supply toChatList, which turns the shared ItemGroup state into rows;
 * onStateChanged pushes those rows into the EmptyStateListAdapter whenever state arrives.
 * onViewCreated must run bindViews before initControls, because initControls uses the views and
 * adapter that bindViews assigns. Button clicks and back presses go to the ChatListActions
 * presenter, while the menu's bulk actions go straight to ChatManager with the current session.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.EmptyStateListAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.RecyclerScrollUtils;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.chatlist.ChatManager;
import app.chatlist.ChatRowList;
import app.chatlist.ItemGroup;
import app.feed.adapters.ConversationItemFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatListFragment extends BaseListFragment implements View.OnClickListener {
    protected View backButton;
    protected View menuButton;
    private TextView newChatsButton;
    private View trashButton;
    private AttractionsRecyclerView chatsList;
    private EmptyStateListAdapter adapter;

    /**
     * Asks for confirmation before archiving. The rows are captured when the dialog opens, so the
     * yes button passes only the chats listed at that moment to ChatManager.sendBatch. With no
     * session or an empty list, no dialog is shown at all.
     */
    private void archiveAllChats() {
        final UserSessionContext environment = getAccountSession();
        if (environment == null) return;
        final ChatRowList rows = toChatList(getState());
        if (isEmptyList(rows))
            return;
        Dialogs.createMessageDialog(getHostActivity(), null,
                ContextHelper.getString(R.string.archive_all_chats_confirmation),
                ContextHelper.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ChatManager.sendBatch(environment, rows.getItems());
                    }
                }, null, null, ContextHelper.getString(R.string.no), null);
    }

    /**
     * Returns null, so there are no menu items, when there is no host activity or the program
     * controller reports a block. Otherwise each bound item sends its click through
     * onMenuItemClicked with the host captured here.
     */
    private View createActionMenu(Context context) {
        final Activity host = getHostActivity();
        if (host == null) return null;

        if (ProgramControllerHelper.getController().isBlocked(true))
            return null;

        final View.OnClickListener itemClickListener =
                (v) -> onMenuItemClicked(host, v);

        final View layout = LayoutInflater.from(context).inflate(R.layout.layout_chat_group_action_menu, null, false);
        ItemViewBinder.bindTextItem(layout, R.id.itemIgnoreAllMassages,
                MenuAction.CHAT_ACTION_IGNORE_ALL_MESSAGES, R.string.ignore_all_messages, itemClickListener);
        ItemViewBinder.bindTextItem(layout, R.id.itemArchiveConversations,
                MenuAction.CHAT_ACTION_ARCHIVE, R.string.archive_all_chats, itemClickListener);

        // The preferences entry, labelled with the trash string, is bound only when a subclass
        // turns trash support on; with the default of false it is left unbound.
        if (isTrashEnabled()) {
            ItemViewBinder.bindTextItem(layout, R.id.conversationsPreferences,
                    MenuAction.CHAT_ACTION_PREFERENCES, R.string.trash_menu, itemClickListener);
        }

        return layout;
    }

    /**
     * Unlike archiving, this pushes updates for every listed chat at once, with no confirmation.
     * It does nothing without a session or rows.
     */
    private void ignoreAllMessages() {
        final UserSessionContext environment = getAccountSession();
        if (environment == null) return;
        final ChatRowList rows = toChatList(getState());
        if (isEmptyList(rows))
            return;
        ChatManager.pushUpdates(environment, rows.getItems());
    }

    private boolean isEmptyList(ChatRowList rows) {
        return rows == null || rows.size() == 0;
    }

    /**
     * Hides the menu first, then dispatches on the clicked item's tag, which must be a MenuAction;
     * a null tag would throw from the enum switch.
     */
    private void onMenuItemClicked(Activity activity, View view) {
        getHostCallbacks().hideMenu();

        final MenuAction mode = (MenuAction) view.getTag();
        switch (mode) {
            case CHAT_ACTION_IGNORE_ALL_MESSAGES:
                ignoreAllMessages();
                break;

            case CHAT_ACTION_ARCHIVE:
                archiveAllChats();
                break;

            case CHAT_ACTION_PREFERENCES:
                activity.startActivity(ActivitySettings.chatSettingsIntent(activity));
                break;
        }
    }

    @Override
    public boolean onLocalBack() {
        // A local back is always consumed and reported to the presenter, the same way a tap on the
        // back button is.
        getPresenter().onCardClicked(this, getState());
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        // Back goes to the presenter and is consumed only when the list is scrolled to its top,
        // where the first visible position is 0; further down, the superclass decides.
        if (RecyclerScrollUtils.getFirstVisiblePosition(getRecyclerView()) == 0) {
            getPresenter().onCardClicked(this, getState());
            return true;
        }
        return super.handleBackPressed();
    }

    @Override
    RecyclerView getRecyclerView() {
        return chatsList;
    }

    @Override
    protected void onStateChanged(ItemGroup state) {
        // Ignores state that arrives before the view exists, because the adapter is only created
        // in bindViews during onViewCreated.
        if (getView() == null) return;
        // A null state, or a null result from toChatList, is passed on as an empty list rather
        // than null.
        ChatRowList chatList = state != null ? toChatList(state) : null;
        List list = (chatList == null) ? new ArrayList<>() : chatList.getItems();
        adapter.updateListWithCallback(list, false, getItemListener());
    }

    protected void initControls(View rootView) {
        newChatsButton.setText(ContextHelper.getString(R.string.new_chats));
        backButton.setOnClickListener(this);
        newChatsButton.setOnClickListener(this);
        trashButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        final AttractionsRecyclerView recyclerView = chatsList;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The txtInfo view from the layout is handed to the list as its empty view.
        recyclerView.setEmptyView(rootView.findViewById(R.id.txtInfo));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by id. The trash and new-chats buttons map to the presenter's
        // refresh and restore calls, and the menu button builds a fresh action menu on every tap.
        final ListPresenter presenter = getPresenter();
        final int targetId = view.getId();
        if (targetId == backButton.getId())
            presenter.onCardClicked(this, getState());
        else if (targetId == trashButton.getId())
            presenter.onRefreshRequested(getState());
        else if (targetId == newChatsButton.getId())
            presenter.onStateRestored(getState());
        else if (targetId == menuButton.getId()) {
            final View actionMenu = createActionMenu(getContext());
            getHostCallbacks().showMenuDialog(actionMenu);
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        bindViews(rootView);
        initControls(rootView);
        // Existing state is rendered at once; when there is none yet, the presenter is asked to
        // load chats instead.
        final ItemGroup state = getState();
        if (state != null)
            onStateChanged(state);
        else
            getPresenter().requestChats();

    }

    @Override
    public ChatListActions getPresenter() {
        return (ChatListActions) super.getPresenter();
    }

    /**
     * Package-private hook; a subclass in this package can override it to add the trash
     * preferences item to the action menu.
     */
    boolean isTrashEnabled() {
        return false;
    }

    protected void bindViews(View rootView) {
        backButton = rootView.findViewById(R.id.btnBack);
        newChatsButton = rootView.findViewById(R.id.btnNewChats);
        trashButton = rootView.findViewById(R.id.btnTrash);
        menuButton = rootView.findViewById(R.id.btnOpenMenu);

        // The session must be non-null here, since its handler and the session itself feed the
        // adapter and its item factory.
        final UserSessionContext environment = getAccountSession();
        adapter = new EmptyStateListAdapter(environment.getHandler().getHandler(), new ConversationItemFactory(environment, this));
        chatsList = rootView.findViewById(R.id.chatsList);
    }

    /**
     * Subclasses choose which rows of the shared state this list shows. A null return is treated
     * as an empty list by isEmptyList and onStateChanged.
     */
    protected abstract ChatRowList toChatList(ItemGroup state);

    /**
     * Presenter contract for chat lists: the base list actions plus requestChats, which
     * onViewCreated calls when no state exists yet.
     */
    public interface ChatListActions extends ListPresenter {
        void requestChats();
    }
}
