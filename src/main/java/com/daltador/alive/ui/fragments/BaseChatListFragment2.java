/*
 * Shows a list of chat rows in a RecyclerView and sends the screen's buttons back to a host that
 * implements ChatListActions. Data arrives as an ItemGroup through setState, which stores it and
 * hands it to renderList; renderList asks the subclass's buildItems for a ChatRowList and passes
 * its items to the adapter together with a callback that may scroll back to the top. Calls must
 * come in a set order: onViewCreated runs bindViews, which creates the views and the adapter,
 * before initControls wires them up. It then either renders the stored state or asks the host to
 * load.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.EmptyStateListAdapter;
import com.daltador.alive.adapters.AsyncDiffListAdapter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.ui.activities.ActivityDialogues;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.RecyclerScrollUtils;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import app.chat2.BlockedUserViewHolder;

import app.feed.adapters.BlockedConversationItemFactory;

import java.util.ArrayList;
import java.util.List;

import app.chatlist.ChatManager;
import app.chatlist.ChatRow;
import app.chatlist.ChatRowList;
import app.chatlist.ItemGroup;

public abstract class BaseChatListFragment2 extends BaseAccountFragment implements
        View.OnClickListener, BlockedUserViewHolder.UserActionListener {

    private EmptyStateListAdapter chatAdapter;
    private AttractionsRecyclerView chatsList;
    private ItemGroup state;

    private View btnBack;
    private View btnArchive;
    protected View btnIgnore;

    /**
     * The adapter calls this with a position once an update has been applied; the guards skip the
     * work when the list, the fragment's attachment or its view is gone.
     */
    private AsyncDiffListAdapter.PositionCallback loadMoreListener = new AsyncDiffListAdapter.PositionCallback() {
        @Override
        public void onPositionReady(int position) {
            RecyclerView chatsList = getChatsList();
            if (chatsList == null) {
                return;
            }
            if (isDetached()) {
                return;
            }
            if (getView() == null) {
                return;
            }
            // For example, with position 0 and the first visible row at index 2, the list scrolls
            // to 0; if the first visible row is 10, the user's scroll position is kept.
            int firstVisiblePosition = RecyclerScrollUtils.getFirstVisiblePosition(chatsList);
            // Only jump back to the top when the list is already near it
            if (position == 0 && firstVisiblePosition < 3) {
                chatsList.scrollToPosition(position);
            }

        }
    };

    @Override
    public void onStatusChanged(@NonNull ProfileDetails profile, int status) {
        // startActivityFromFunction receives a function that builds the intent from whichever
        // activity is current when it runs.
        startActivityFromFunction(currentActivity -> dialogueIntent(profile, status, currentActivity));
    }

    @Override
    public void onUnblockUser(@NonNull ChatRow friend) {
        // With no account session the call does nothing, and the friend's session stays as it was.
        UserSessionContext profile = getAccountSession();
        if (profile != null) {
            ChatManager.clearSession(profile, friend.getProfile().getUserId());
        }
    }

    @Override
    public void onMenuSelected(@NonNull ProfileDetails ticket) {
        startActivityFromFunction(currentActivity -> profileIntent(ticket, currentActivity));
    }

    @NonNull
    public ChatListActions getActionListener() {
        // The cast throws ClassCastException if the callback target does not implement
        // ChatListActions.
        return (ChatListActions) getCallbackTarget();
    }

    RecyclerView getChatsList() {
        return chatsList;
    }

    @Nullable
    protected final ItemGroup getState() {
        return state;
    }

    protected AsyncDiffListAdapter.PositionCallback getLoadMoreListener() {
        return loadMoreListener;
    }

    /**
     * Needs bindViews to have run first, because every view and the adapter used here are assigned
     * there.
     */
    protected void initControls(@NonNull View view) {
        btnBack.setOnClickListener(this);
        btnArchive.setOnClickListener(this);
        btnIgnore.setOnClickListener(this);

        chatsList.setLayoutManager(new LinearLayoutManager(chatsList.getContext()));
        // txtInfo is passed to the list as its empty view.
        chatsList.setEmptyView(view.findViewById(R.id.txtInfo));
        chatsList.setAdapter(chatAdapter);
    }

    protected void bindViews(View view) {
        btnBack = view.findViewById(R.id.btnBack);
        btnArchive = view.findViewById(R.id.btnTabArchive);
        btnIgnore = view.findViewById(R.id.btnTabIgnore);
        UserSessionContext profile = getAccountSession();
        // Unlike onUnblockUser, this line dereferences the account session without a null check,
        // so a session must exist when the view is created.
        chatAdapter = new EmptyStateListAdapter(profile.getHandler().getHandler(), new BlockedConversationItemFactory(profile, this));
        chatsList = view.findViewById(R.id.chatsList);
    }

    protected abstract ChatRowList buildItems(ItemGroup state);

    /**
     * Renders nothing while the fragment has no view; the state kept by setState is drawn later by
     * onViewCreated. A null group yields an empty list, so the adapter is cleared rather than left
     * unchanged.
     */
    protected void renderList(ItemGroup counts) {
        if (getView() != null) {
            ChatRowList chatRowList;
            if (counts != null) {
                chatRowList = buildItems(counts);
            }else{
                chatRowList = null;
            }

            List items = chatRowList == null ? new ArrayList<>() : chatRowList.getItems();

            chatAdapter.updateListWithCallback(items, false, getLoadMoreListener());
        }
    }

    /**
     * The field is assigned before rendering so that state which arrives before the view exists is
     * still available to onViewCreated.
     */
    public final void setState(ItemGroup state) {
        this.state = state;
        renderList(state);
    }

    @Override
    public void onClick(@NonNull View view) {
        ChatListActions listener = getActionListener();
        int clickViewId = view.getId();
        // Clicks are told apart by comparing view IDs with those of the three bound buttons; any
        // other view is ignored.
        if (clickViewId == btnBack.getId()) {
            listener.onBack(this);
        } else if (clickViewId == btnArchive.getId()) {
            listener.onArchiveTab(getState());
        } else if (clickViewId == btnIgnore.getId()) {
            listener.onIgnoreTab(getState());
        }
    }

    private static Intent dialogueIntent(ProfileDetails friend, int status, Activity currentActivity) {
        return ActivityDialogues.createIntentWithCode(currentActivity, friend.getId2(), status);
    }

    private static Intent profileIntent(ProfileDetails ticket, Activity currentActivity) {
        return ActivityProfile.createIntentWithUserId(currentActivity, ticket.getId2());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initControls(view);

        // Reads the stored field: if a group is present it is drawn right away, otherwise the host
        // is asked to load and is expected to reply through setState.
        ItemGroup state = getState();
        if (state != null) {
            renderList(state);
        } else {
            getActionListener().onLoadRequested();
        }
    }

    public interface ChatListActions {
        void onBack(@NonNull BaseNestedFragment instance);

        void onArchiveTab(ItemGroup state);

        void onIgnoreTab(ItemGroup state);

        void onLoadRequested();
    }

}
