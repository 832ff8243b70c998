/*
 * Shows a paged list of chat items from MessageFollowPresenter and sends taps to profile or moment
 * detail screens. onViewReady reads the Type argument, creates the presenter, wires the adapter
 * listeners and requests the first page. Results arrive through showMessages, also reached through
 * onRooms, and single items are added at the top through addMessage or onRoomSelected. A long
 * press opens a one-item menu whose delete action saves the item through LocalDataHelper, posts a
 * SizeHolder event and removes the row. When messageType is 2, taps that would open a profile are
 * ignored.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageMoment;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.mvp.presenter.MessageFollowPresenter;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.LabelHolder;
import events.SizeHolder;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.contract.ListRoomCallback;
import app.contract.MessagePresenterContract;
import app.model.ChatItem;

public class MessageFragment extends ViewFragmentBase
        implements ListRoomCallback,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;
    private AdapterMessageMoment adapter;
    /**
     * Read from the Type argument. The value 2 blocks profile navigation in onItemChildClick and
     * for type 8 items in onItemClick.
     */
    private int messageType;
    private MessagePresenterContract presenter;

    private void loadMore() {
        presenter.loadMessages(LoadType.TYPE_LOAD);
    }

    /**
     * Uses the item's getChild().getChild() as the user id, the same value onItemChildClick
     * compares with the signed-in user's id.
     */
    private Intent buildProfileIntent(int position, Activity context) {
        ChatItem item = adapter.getItem(position);
        String userId = String.valueOf(item.getChild().getChild());
        return ActivityProfile.createIntentWithUserId(context, userId);
    }

    private static Intent buildProfileIntentFromMoment(ChatItem item, Activity context) {
        String uidFromAgree = String.valueOf(item.getChild().getChild());
        return ActivityProfile.createIntentWithUserId(context, uidFromAgree);
    }

    /**
     * The moment detail screen is opened with the header's tag and the stats nested in the header.
     */
    private static Intent buildMomentInfoIntent(ChatItem item, Activity context) {
        return ActivityMomentInfo.newIntent(context,
                        item.getHeader().getTag(),
                        item.getHeader().getHeader().getStats());
    }

    /**
     * Closes the menu first, then hands the item to LocalDataHelper.saveMessage while it is still
     * in the adapter. Only after that does it post SizeHolder(4) and remove the row.
     */
    private void deleteMessage(int position, View ignore) {
        hideMenu();
        LocalDataHelper.saveMessage(adapter.getItem(position));
        EventBus.getDefault().post(new SizeHolder(4));
        adapter.remove(position);
    }

    /**
     * The arguments contain no Type, so messageType stays 0 for fragments created this way.
     */
    public static MessageFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public boolean onLocalBack() {
        // Back is consumed here and announced as a LabelHolder event carrying the message_fragment
        // label.
        EventBus.getDefault().post(new LabelHolder("message_fragment"));
        return true;
    }

    @Override
    protected void onViewReady() {

        if (getArguments() != null) {
            messageType = getArguments().getInt("Type");
        }

        // The presenter reference used by loadMessages below comes only through setPresenter or
        // attachPresenter, not from this constructor call.
        new MessageFollowPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        adapter = new AdapterMessageMoment(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        presenter.loadMessages(LoadType.TYPE_NONE);
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((MessagePresenterContract) presenter);
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (messageType == 2) {
            return;
        }
        // If the row's user id matches the signed-in user, this opens the user's own profile
        // screen; otherwise it opens the other user's profile.
        if (getAccount().getProfile().getUserId().equals(
                this.adapter.getItem(position).getChild().getChild())) {
            startActivityFromFunction(ActivityProfile::createIntent);
        } else {
            startActivityFromFunction((e) -> buildProfileIntent(position, e));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        ChatItem item = this.adapter.getItem(position);
        // Guards against a position that has no item, for example a tap that lands after the list
        // has changed.
        if (item == null) {
            return;
        }

        int type = item.getType();
        // Type 8 items open the sender's profile, which messageType 2 blocks. Every other type
        // opens the moment detail screen, which is not blocked.
        if (type == 8) {
            if (messageType == 2) {
                return;
            }

            startActivityFromFunction((e) -> buildProfileIntentFromMoment(item, e));
        } else {
            startActivityFromFunction((e) -> buildMomentInfoIntent(item, e));
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is captured at the time of the long press and used later, when delete is
        // tapped.
        View.OnClickListener listener = (e) -> deleteMessage(position, e);
        View content = LayoutInflater.from(this.getContext())
                .inflate(R.layout.layout_message_live_action_menu,
                        null,
                        false);

        ItemViewBinder.bindTextItem(content,
                R.id.itemDeleteMessage,
                MenuAction.LIVE_NOTICE_DELETE,
                R.string.delete,
                listener);

        showMenuDialog(content);
        return true;
    }

    @Override
    public void showMessages(List list, LoadType loadType) {
        if ((loadType == LoadType.TYPE_NONE) || (loadType == LoadType.TYPE_REFRESH)) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Exactly 10 items counts as a full page, so more may follow. Any other count, such as 7
        // or 0, ends paging.
        if (list.size() == 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    public void attachPresenter(MessagePresenterContract presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(presenter);
    }

    @Override
    public void addMessage(ChatItem message) {
        // Inserting at index 0 puts new messages at the top of the list.
        adapter.addData(0, message);
    }

    @Override
    public void onRooms(List items, LoadType type) {
        showMessages(items, type);
    }

    @Override
    public void onRoomSelected(ChatItem item) {
        addMessage(item);
    }
}
