/*
 * Shows one chat conversation as a scrolling list with a progress indicator, inflated from
 * layout_message_chat. The set, add, update and clear methods hand messages to a
 * ChatMessageAdapter backed by a SortedList. Scrolling up to the top posts a RoomEmptyHolder event
 * on the default EventBus to ask for older messages. The loader answers through the LoadListener
 * callbacks, and onLoadComplete stops further requests. Timers started by runDelayed are cancelled
 * by onDestroy, which runs only if the view is registered as a lifecycle observer.
 */
package com.daltador.alive.ui.view.chat_helper_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ChatMessageAdapter;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import events.RoomEmptyHolder;

import callbacks.ItemListener;
import callbacks.LoadListener;

public class MessageChatView extends ConstraintLayout implements LoadListener, LifecycleObserver {

    private RecyclerView recyclerView;
    private CompositeDisposable disposables;
    /**
     * Set by onLoadComplete and never reset here; once true, reaching the top no longer posts load
     * requests.
     */
    private boolean reachedEnd;
    /**
     * Time of the last automatic smooth scroll, used by smoothScrollToLatest to keep following
     * messages that arrive within 300 ms of each other.
     */
    private long lastLoadTime;
    private ChatMessageAdapter adapter;
    private View progressView;

    public MessageChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_message_chat, this);
        this.disposables = new CompositeDisposable();
        this.progressView = findViewById(R.id.viewProgress);
        this.recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(getContext()));
        adapter = new ChatMessageAdapter();
        recyclerView.setAdapter(this.adapter);
        recyclerView.setOnTouchListener(this::handleTouch);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reached the top while scrolling up: ask for older messages
                if (!recyclerView.canScrollVertically(-1) && dy <= 0
                        && adapter.getItemCount() > 0 && !reachedEnd) {
                    // Posted from each onScrolled call that meets the condition, not once per
                    // gesture; an empty list posts nothing, and neither does a list after
                    // onLoadComplete.
                    EventBus.getDefault().post(new RoomEmptyHolder());
                }
            }
        });
    }

    private static void runAction(Functions.IAction r, Long aLong) {
        r.run();
    }

    /**
     * Turns a finger press on the list into a click on this whole view, so click listeners set on
     * the view fire; returning false leaves the event to the RecyclerView, so scrolling still
     * works.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            performClick();
        }
        return false;
    }


    private boolean isSelfMessage(V2TIMMessage message) {
        return message != null && message.isSelf();
    }

    @Override
    public void onLoadStart() {
        showProgress();
    }

    @Override
    public void onLoadEnd() {
        hideProgress();
    }

    @Override
    public void onLoadComplete() {
        reachedEnd = true;
        hideProgress();
    }

    public void setMessages(List list) {
        adapter.setNewDataAll(list);
    }

    public void addMessage(MessageChatModel message) {
        adapter.addItem(message);
    }

    /**
     * Runs the action on the main thread about 200 ms later. The subscription is kept in
     * disposables so onDestroy can cancel it; after onDestroy the field is null and the call does
     * nothing.
     */
    public void runDelayed(Functions.IAction r) {
        if (disposables != null) {
            disposables.add(Flowable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> runAction(r, aLong)));
        }
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    public void clearMessages() {
        adapter.clearItems();
    }

    public void removeMessage(MessageChatModel message) {
        adapter.updateItem(message);
    }

    /**
     * Searches from the end of the sorted list backwards for the entry whose message ID equals the
     * given message's, and passes only the first match to adapter.updateItem. The given message
     * and each entry's message must be non-null; when no ID matches, nothing changes.
     */
    public void removeMessageByMsgId(V2TIMMessage message) {
        SortedList sortedList = adapter.getSortedList();
        for (int i = sortedList.size() - 1; i >= 0; i--) {
            if (message.getMsgID().equals(((MessageChatModel) (sortedList.get(i))).getMessage().getMsgID())) {
                adapter.updateItem((MessageChatModel) (sortedList.get(i)));
                break;
            }
        }
    }

    /**
     * Follows new messages only when the reader is near the bottom. Example: with 20 items and the
     * last visible at position 18, 20 - 18 - 1 = 1, so it scrolls; at position 15 the result is 4
     * and the position is kept, unless the previous auto-scroll was under 300 ms ago or there are
     * 10 items or fewer.
     */
    public void smoothScrollToLatest() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visiblePosition = layoutManager.findLastVisibleItemPosition();
        if ((layoutManager.getItemCount() - visiblePosition - 1) <= 1
                || (System.currentTimeMillis() - lastLoadTime) < 300
                || adapter.getItemCount() <= 10) {
            recyclerView.smoothScrollToPosition(adapter.getItemCount());
            lastLoadTime = System.currentTimeMillis();
        }
    }

    public void scrollToLatest() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    public void updateMessage(MessageChatModel model) {
        if (adapter.getSortedList().indexOf(model) != SortedList.INVALID_POSITION) {
            adapter.replaceItemAt(adapter.getSortedList().indexOf(model), model);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.verbose("IMHelp", "chatListDestroy");
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }

    /**
     * Walks backwards from the last entry, marking messages sent by the current user as read and
     * redrawing each one. It stops at the first own message already marked read, leaving the
     * entries before it as they are; messages from others are skipped without stopping the walk.
     */
    public void markAllRead() {
        SortedList sortedList = adapter.getSortedList();
        for (int i = sortedList.size() - 1; i >= 0; i--) {
            if (isSelfMessage(((MessageChatModel) (sortedList.get(i))).getMessage())) {
                if(((MessageChatModel) (sortedList.get(i))).isRead()) {
                    break;
                }
                ((MessageChatModel) (sortedList.get(i))).setRead(true);
                adapter.replaceItemAt(i, ((MessageChatModel) (sortedList.get(i))));
            }
        }
    }

    public void setClickObserver(ItemListener listener) {
        adapter.setListener(listener);
    }
}
