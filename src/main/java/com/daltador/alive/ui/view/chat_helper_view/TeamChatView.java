/*
 * Shows a team chat as a scrolling list with a progress overlay, inflated from layout_message_chat
 * and backed by a MomentMessageAdapter over a SortedList. Reaching the top of a non-empty list
 * posts a ChatEmptyHolder event on the default EventBus to request older history. The LoadListener
 * callbacks toggle the overlay, and onLoadComplete ends those requests for good. Delayed actions
 * from runDelayed live in a CompositeDisposable that onDestroy clears when the observed lifecycle
 * is destroyed.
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
import com.daltador.alive.adapters.MomentMessageAdapter;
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

import events.ChatEmptyHolder;

import callbacks.ItemListener;
import callbacks.LoadListener;

public class TeamChatView extends ConstraintLayout implements LoadListener, LifecycleObserver {

    private RecyclerView recyclerView;
    private CompositeDisposable disposables;
    /**
     * Becomes true in onLoadComplete and stays true for the view's life, which silences the
     * top-of-list load request.
     */
    private boolean reachedEnd;
    /**
     * Timestamp of the most recent automatic smooth scroll; smoothScrollToLatest treats anything
     * within 300 ms of it as part of the same burst and keeps following.
     */
    private long lastLoadTime;
    private MomentMessageAdapter adapter;
    private View progressView;

    public TeamChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamChatView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        adapter = new MomentMessageAdapter();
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
                    // Checked on every onScrolled call, so it can post more than once while the
                    // list sits at the top; an empty list or reachedEnd suppresses it.
                    EventBus.getDefault().post(new ChatEmptyHolder());
                }
            }
        });
    }

    private static void runAction(Functions.IAction r, Long aLong) {
        r.run();
    }

    /**
     * Reports a press on the list as a click on the enclosing view; returning false keeps the
     * event flowing to the RecyclerView for scrolling.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            performClick();
        }
        return false;
    }

    /**
     * Null-safe; true only for own messages that the SDK reports as read by the other side.
     */
    private boolean isSelfReadMessage(V2TIMMessage message) {
        return message != null && message.isSelf() && message.isPeerRead();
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
     * Starts a 200 ms timer on a new thread and delivers the action on the main thread. Once
     * onDestroy has nulled disposables, the action is dropped instead of scheduled.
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
     * Scans from the newest end for a matching message ID and hands that one entry to
     * adapter.updateItem, stopping at the first hit. It needs a non-null message and ID on both
     * sides.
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
     * Example: 30 items with the last visible at 28 gives 30 - 28 - 1 = 1, so the list follows. At
     * 25 the result is 4 and the list stays put, unless the last auto-scroll was under 300 ms ago
     * or there are 10 items or fewer.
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
     * Walks backwards over own messages the peer has read, setting the read flag and redrawing
     * each. Other entries are passed over, and the walk stops at the first qualifying entry
     * already flagged. Example, oldest to newest: A own, peer-read, flagged; B own, peer-read,
     * unflagged; C own, not peer-read. C is skipped, B is flagged, then A ends the loop.
     */
    public void markAllRead() {
        SortedList sortedList = adapter.getSortedList();
        for (int i = sortedList.size() - 1; i >= 0; i--) {
            if (isSelfReadMessage(((MessageChatModel) (sortedList.get(i))).getMessage())) {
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
