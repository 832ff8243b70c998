package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveChat;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.custom.SlowlyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.IntBox;
import events.TextOptions;

public class LiveChatView extends ConstraintLayout implements BaseQuickAdapter.OnItemChildClickListener {


    private RecyclerView recyclerView;

    private TextView unreadTextView;


    private int unreadCount;

    private AdapterLiveChat adapter;

    private long lastScrollTime;

    private int chatType;

    public LiveChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_chat, this);
        recyclerView = findViewById(R.id.recycler_view);
        unreadTextView = findViewById(R.id.tv_unread_chat);

        unreadTextView.setOnClickListener(this::onUnreadClick);

        SlowlyLinearLayoutManager layoutManager = new SlowlyLinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);

        // bind adapter
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdapterLiveChat(getContext(), new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        // listen end scroll
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(RecyclerView.VERTICAL)) {
                    // If you have new messages and reach the last message, clear the unread data
                    unreadCount = 0;
                    unreadTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivVipLevel) {
                    EventBus.getDefault().post(new IntBox(1));
                }
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> onChatItemClick(adapter1, view, position));
    }

    private void onUnreadClick(View view) {
        scrollToBottom();
    }

    private void onChatItemClick(BaseQuickAdapter adapter, View view, int position) {
        AdapterLiveChat chatAdapter = (AdapterLiveChat) adapter;
        int type = chatAdapter.getData().get(position).getType();
        if (type == 16 || type == 21) {
            if (chatAdapter.getData().get(position).getReceive() != null) {
                boolean is_mysterious = chatAdapter.getData().get(position).getReceive().getSetting() != null && chatAdapter.getData().get(position).getReceive().getSetting().isIs_mysterious();
                EventBus.getDefault().post(new TextOptions(String.valueOf(chatAdapter.getData().get(position).getReceive().getUid()), is_mysterious));
            }
        } else if (type == -4) {
            EventBus.getDefault().post(new IntBox(2));
            this.adapter.remove(position);
            this.adapter.notifyItemChanged(position);
        } else if (type == -5) {
            EventBus.getDefault().post(new IntBox(3));
        } else if (type == -6) {
            EventBus.getDefault().post(new IntBox(4));
        } else if (type == -7) {
            EventBus.getDefault().post(new IntBox(5));
            this.adapter.remove(position);
            this.adapter.notifyItemChanged(position);
        } else {
            if (((AdapterLiveChat) adapter).getData().get(position).getSend() != null) {
                boolean is_mysterious = ((AdapterLiveChat) adapter).getData().get(position).getSend().getSetting() != null && ((AdapterLiveChat) adapter).getData().get(position).getSend().getSetting().isIs_mysterious();
                EventBus.getDefault().post(new TextOptions(String.valueOf(((AdapterLiveChat) adapter).getData().get(position).getSend().getUid()), is_mysterious));
            }
        }
    }

    // ==============================================
    // Add new chat to the list

    public void addMessage(ChatRoomData message) {
        adapter.addData(message);
        updateUnreadState();
    }

    public void addMessages(List<ChatRoomData> messages) {
        adapter.addData(messages);
        scrollToBottom();
    }

    public void scrollToBottom() {
        unreadCount = 0;
        unreadTextView.setVisibility(GONE);
        recyclerView.scrollToPosition(adapter.getData().size() - 1);
    }

    public void updateUnreadState() {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int l = lm.findLastVisibleItemPosition();
        int r = lm.getItemCount() - 1;
        if (r - l > 1) { // More than one is not currently visible
            if (System.currentTimeMillis() - lastScrollTime >= 500) {
                unreadCount += 1;
                this.unreadTextView.setText(String.format(ContextHelper.getString(R.string.chat_message_unread), unreadCount));
                this.unreadTextView.setVisibility(View.VISIBLE);
                return;
            }
        }
        unreadCount = 0;
        unreadTextView.setVisibility(View.GONE);
        recyclerView.smoothScrollToPosition(adapter.getData().size() - 1);
        lastScrollTime = System.currentTimeMillis();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChatRoomData item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (item.getMsg() == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getMsg().getBody())) {
            return;
        }
        item.setTranslate(false);
        this.adapter.notifyItemChanged(position);
    }


    public void reset() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    public void setType(int type) {
        this.chatType = type;
        this.adapter.setMicStatus(type);

    }

}
