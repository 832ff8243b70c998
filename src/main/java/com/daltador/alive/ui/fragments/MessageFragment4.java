/*
 * Shows a list of conversation entries taken from the presenter bound through setPresenter, and
 * reacts to gift callbacks by updating those entries in place. Taps on the first two rows post a
 * LabelHolder on EventBus, and a refresh posts RoomEmptyState once no entry is unread.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessage;
import com.daltador.alive.mvp.presenter.MessagePresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.content.ConversationInfo;
import app.contract.GiftCallback;
import contract.IMessagePresenter;
import app.model.ChatItem;

import events.LabelHolder;
import events.RoomEmptyState;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment4 extends ViewFragmentBase implements GiftCallback, BaseQuickAdapter.OnItemClickListener {
    private IMessagePresenter presenter;
    private RecyclerView recyclerView;
    private AdapterMessage adapter;

    public static MessageFragment4 newInstance() {
        Bundle args = new Bundle();
        MessageFragment4 fragment = new MessageFragment4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initControls(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    protected void onViewReady() {
        // The next lines read the presenter field, which only bindPresenter assigns, so it must be
        // set before getMessageList runs.
        new MessagePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterMessage(presenter.getMessageList());
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((IMessagePresenter) presenter);
    }


    public void bindPresenter(IMessagePresenter presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public boolean onLocalBack() {
        // Never consumes back, leaving it to the host.
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only rows 0 and 1 open anything; taps on other positions are ignored.
        if (position == 0) {
            EventBus.getDefault().post(new LabelHolder("message_notice_fragment"));
        } else if (position == 1) {
            EventBus.getDefault().post(new LabelHolder("message_live_fragment"));
        }
    }

    @Override
    public void updateItem(int position, ChatItem item) {
        // Positions at or past the list size are ignored. A non-null item supplies the name from
        // its title and the preview from its message nickname; a null item clears both and marks
        // the entry pinned.
        if (adapter.getData().size() > position) {
            if (item != null) {
                adapter.getData().get(position).setName(item.getTitle());
                adapter.getData().get(position).setPreview(item.getMsg().getNickname());
                adapter.getData().get(position).setPinned(item.isPinned());
            } else {
                adapter.getData().get(position).setName("");
                adapter.getData().get(position).setPreview("");
                adapter.getData().get(position).setPinned(true);
            }
            // The whole list is redrawn after any single change.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectTab(int position, boolean pinned) {
        // Uses the same bounds check as updateItem; only the pinned flag changes.
        if (adapter.getData().size() > position) {
            adapter.getData().get(position).setPinned(pinned);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void release() {
        // hasMessage ends true if any entry is unread. With entries [read, unread] nothing is
        // posted; with every entry read, or an empty list, RoomEmptyState is posted.
        boolean hasMessage = false;
        for (ConversationInfo conversationInfo : adapter.getData()) {
            if (!conversationInfo.isRead()) {
                hasMessage = true;
            }
        }

        if (!hasMessage) {
            EventBus.getDefault().post(new RoomEmptyState());
        }
    }

    /**
     * The gift callbacks pass their uid argument on as a list position.
     */
    @Override
    public void onGiftSelected(int uid, ChatItem item) {
        updateItem(uid, item);
    }

    @Override
    public void onGiftState(int uid, boolean isShow) {
        selectTab(uid, isShow);
    }

    @Override
    public void onGiftRefresh() {
        release();
    }
}
