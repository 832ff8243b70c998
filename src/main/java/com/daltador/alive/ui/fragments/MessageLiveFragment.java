/*
 * Shows stored chat messages in a vertical list that pages in more on scroll, opens a live-play
 * screen for a tapped message's profile, and deletes a message from a long-press menu. The
 * presenter supplies message lists through loadMessages: the TYPE_NONE page seeds the adapter in
 * onViewReady, and later TYPE_LOAD pages are appended until one comes back empty. Messages pushed
 * in through addMessage or showChatItem go to the top of the list. The presenter field must be set
 * through setPresenter before onViewReady runs, because every load goes through it.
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
import com.daltador.alive.adapters.AdapterMessageLive;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.mvp.presenter.MessageLivePresenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.contract.MessageLiveContract;
import app.contract.MessageLiveView;
import app.model.ChatItem;
import app.model.Profile;

import events.SizeHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageLiveFragment extends ViewFragmentBase implements MessageLiveView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Assigned only through setPresenter and attachPresenter, which also registers it as a
     * lifecycle observer; onViewReady and loadMoreMessages both call through it.
     */
    private MessageLiveContract presenter;
    private RecyclerView recyclerView;
    private AdapterMessageLive messageAdapter;


    private void loadMoreMessages(){
        // TYPE_LOAD asks for the next page; an empty result marks paging as finished, with true
        // hiding the end footer, while a non-empty one is appended and the loading state is
        // cleared.
        List<ChatItem> messages = presenter.loadMessages(LoadType.TYPE_LOAD);
        if(messages.isEmpty()){
            messageAdapter.loadMoreEnd(true);
        }
        else{
            messageAdapter.addData(messages);
            messageAdapter.loadMoreComplete();
        }
    }

    private Intent buildLivePlayIntent(Profile profile, Activity activity){
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), profile.getPath(), profile.getLevel(), profile.getBio());
    }

    //menu action handlers
    private void deleteMessage(int position, View view){
        hideMenu();
        // The item is read before remove(position) shifts the rows, so the stored object that gets
        // deleted is the one that was long-pressed.
        ChatItem chatItem = messageAdapter.getItem(position);
        LocalDataHelper.deleteRealmObject(chatItem);
        EventBus.getDefault().post(new SizeHolder(1));
        messageAdapter.remove(position);
    }

    public static MessageLiveFragment newInstance() {
        Bundle args = new Bundle();

        MessageLiveFragment fragment = new MessageLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onLocalBack() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void onViewReady() {
        new MessageLivePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter is read here, so setPresenter must have run by this point; the adapter
        // starts with the TYPE_NONE page.
        messageAdapter = new AdapterMessageLive(presenter.loadMessages(LoadType.TYPE_NONE));
        messageAdapter.bindToRecyclerView(recyclerView);
        messageAdapter.setOnItemClickListener(this);
        messageAdapter.setOnItemLongClickListener(this);
        // Reaching the end of the list calls loadMoreMessages, which keeps appending pages until
        // one is empty.
        messageAdapter.setOnLoadMoreListener(() -> loadMoreMessages(), recyclerView);
    }

    @Override
    protected void initControls(View view) {
        recyclerView  = view.findViewById(R.id.recycler_view);
    }

    public void attachPresenter(MessageLiveContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChatItem chatItem = messageAdapter.getData().get(position);
        Profile profile = chatItem.getProfile();
        startActivityFromFunction(activity -> buildLivePlayIntent(profile, activity));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is captured now, so the menu's delete item removes that row. Returning true
        // consumes the long press.
        View.OnClickListener listener = v -> deleteMessage(position, v);
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
        ItemViewBinder.bindTextItem(menuView, R.id.itemDeleteMessage, MenuAction.LIVE_NOTICE_DELETE, R.string.delete, listener);
        showMenuDialog(menuView);
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((MessageLiveContract) presenter);
    }

    @Override
    public void addMessage(ChatItem chatItem) {
        // Index 0 keeps the newest message on top; the insert goes straight into the data list, so
        // the whole list is redrawn afterwards.
        messageAdapter.getData().add(0, chatItem);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showChatItem(ChatItem chatItem) {
        addMessage(chatItem);
    }
}
