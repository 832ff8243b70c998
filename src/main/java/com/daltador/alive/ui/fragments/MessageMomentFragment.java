/*
 * Lists message items for moments and profiles, loaded page by page from a presenter. Taps open a
 * profile, a moment or a comment screen depending on the item, and a long press offers deletion.
 * The presenter is only assigned through setPresenter, so onViewReady relies on the
 * MessageMomentPresenter constructor having called back before loadMessages is used. render
 * replaces or appends data by load type and uses a page size of 10 to decide whether more can be
 * loaded.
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
import com.daltador.alive.mvp.presenter.MessageMomentPresenter;
import com.daltador.alive.ui.activities.ActivityMomentCommentInfo;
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
import app.contract.EventListView;
import app.contract.MessageMomentPresenterContract;
import app.model.ChatItem;

public class MessageMomentFragment extends ViewFragmentBase implements
        EventListView, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView messageList;
    private AdapterMessageMoment messageAdapter;
    private MessageMomentPresenterContract presenter;

    /**
     * Hooked to the adapter's load-more trigger. TYPE_LOAD results are appended by render rather
     * than replacing the list.
     */
    private void requestMoreMessages() {
        presenter.loadMessages(LoadType.TYPE_LOAD);
    }
    /**
     * Reads the item when the intent is built, so the position must still be valid at that moment.
     */
    private Intent buildProfileIntentAt(int pos, Activity act) {
        return ActivityProfile.createIntentWithUserId(act, String.valueOf(messageAdapter.getItem(pos).getChild().getChild()));
    }

    private static Intent buildProfileIntent(ChatItem child, Activity act) {
        return ActivityProfile.createIntentWithUserId(act, String.valueOf(child.getChild().getChild()));
    }

    /**
     * Used when a type-10 item has a footer with a non-zero tag.
     */
    private static Intent buildCommentIntent(ChatItem child, Activity act) {
        return ActivityMomentCommentInfo.newIntent(act, child.getHeader().getTag(),
                child.getFooter().getTag(), child.getHeader().getHeader().getChild());
    }

    /**
     * Builds the same intent as buildMomentDetailIntent; the two are used by different branches of
     * onItemClick.
     */
    private static Intent buildMomentIntent(ChatItem child, Activity act) {
        return ActivityMomentInfo.newIntent(act, child.getHeader().getTag(), child.getHeader().getHeader().getStats());
    }

    private static Intent buildMomentDetailIntent(ChatItem child, Activity act) {
        return ActivityMomentInfo.newIntent(act, child.getHeader().getTag(), child.getHeader().getHeader().getStats());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public boolean onLocalBack() {
        // Posts a LabelHolder event and returns true, so the back press is consumed here.
        EventBus.getDefault().post(new LabelHolder("message_fragment"));
        return true;
    }

    @Override
    protected void onViewReady() {
        // The presenter is created first because the later loadMessages call needs it assigned.
        new MessageMomentPresenter(this);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageAdapter = new AdapterMessageMoment(new ArrayList<>());
        messageAdapter.bindToRecyclerView(messageList);
        messageAdapter.setOnItemClickListener(this);
        messageAdapter.setOnItemLongClickListener(this);
        messageAdapter.setOnItemChildClickListener(this);
        messageAdapter.setOnLoadMoreListener(this::requestMoreMessages, messageList);
        presenter.loadMessages(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        messageList = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChatItem child = messageAdapter.getItem(position);
        if (child == null) {
            return;
        }
        // Type 8 opens a profile. Type 10 needs a header and opens the comment screen when the
        // footer tag is non-zero, otherwise the moment. Any other type with a header opens the
        // moment detail, and a type-10 item without a header does nothing.
        if (child.getType() == 8) {
            startActivityFromFunction(act -> buildProfileIntent(child, act));
        } else if (child.getType() == 10 && child.getHeader() != null) {
            if (child.getFooter() != null && child.getFooter().getTag() != 0) {
                startActivityFromFunction(act -> buildCommentIntent(child, act));
            } else {
                startActivityFromFunction(act -> buildMomentIntent(child, act));
            }
        } else if (child.getHeader() != null) {
            startActivityFromFunction(act -> buildMomentDetailIntent(child, act));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the signed-in user's own id opens the own-profile screen; any other id opens
        // that user's profile.
        if (getAccount().getProfile().getUserId().equals(messageAdapter.getItem(position).getChild().getChild())) {
            startActivityFromFunction(ActivityProfile::createIntent);
        } else {
            startActivityFromFunction(act -> buildProfileIntentAt(position, act));
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is captured now, so deletion acts on whatever item sits there when the menu
        // item is tapped.
        View.OnClickListener deleteListener = v -> deleteMessage(position, v);

        View menuView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_message_live_action_menu, null, false);
        ItemViewBinder.bindTextItem(menuView, R.id.itemDeleteMessage, MenuAction.LIVE_NOTICE_DELETE, R.string.delete, deleteListener);
        // Returns true so the long press is consumed and no click follows.
        showMenuDialog(menuView);
        return true;
    }

    private void deleteMessage(int position, View view) {
        hideMenu();
        // The item is passed to LocalDataHelper.saveMessage and a SizeHolder(3) event is posted
        // before the row is removed, because the item is read by position.
        LocalDataHelper.saveMessage(messageAdapter.getItem(position));
        EventBus.getDefault().post(new SizeHolder(3));
        messageAdapter.remove(position);
    }

    public static MessageMomentFragment newInstance() {
        Bundle args = new Bundle();
        MessageMomentFragment fragment = new MessageMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void render(List data, LoadType loadType) {
        // NONE and REFRESH replace the list; any other type appends. A page of exactly 10 keeps
        // load-more active, while fewer, for example 7, ends it.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            messageAdapter.setNewData(data);
        } else {
            messageAdapter.addData(data);
        }
        if (data.size() == 10) {
            messageAdapter.loadMoreComplete();
        } else {
            messageAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setPresenter(Object o) {
        bindPresenter((MessageMomentPresenterContract) o);
    }

    public void bindPresenter(MessageMomentPresenterContract presenter) {
        this.presenter = presenter;
        // Registers the presenter as a lifecycle observer of this fragment.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void showMessage(ChatItem chatItem) {
        // New items are inserted at the top of the list.
        messageAdapter.addData(0, chatItem);
    }

    @Override
    public void showEvents(List events, LoadType loadType) {
        render(events, loadType);
    }

    @Override
    public void addEvent(ChatItem chatItem) {
        showMessage(chatItem);
    }

}
