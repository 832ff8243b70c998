/*
 * Draws a two-tab header where tab 1 is room chat and tab 2 is discussions. setTab restyles the
 * labels and underlines, and clicks or selectRoomChat then report the chosen tab to the observer.
 * The constructor selects room chat without notifying anyone.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class LiveChatViewTab extends LinearLayout
        implements View.OnClickListener {

    private View viewRoomChat;
    private View viewDiscussions;
    private TextView tvRoomChat;
    private TextView tvDiscussions;
    private View viewLine1;
    private View viewLine2;
    private TabSelectListener observer;

    /**
     * Holds 1 while room chat is selected and 2 after a click on discussions; it is the value
     * passed to the observer.
     */
    private int currentTab = 1;

    public LiveChatViewTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatViewTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Room chat starts selected; no observer can be set yet, so nothing is notified.
        setTab(1);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_chat_view_tab, this);
        viewLine1 = findViewById(R.id.viewLine1);
        viewLine2 = findViewById(R.id.viewLine2);
        tvDiscussions = findViewById(R.id.tvDiscussions);
        tvRoomChat = findViewById(R.id.tvRoomChat);
        viewRoomChat = findViewById(R.id.viewRoomChat);
        viewDiscussions = findViewById(R.id.viewDiscussions);
        viewDiscussions.setOnClickListener(this);
        viewRoomChat.setOnClickListener(this);
    }

    /**
     * Any value other than 1 shows the discussions style, and the update always replaces both
     * colours and both underline states.
     */
    private void setTab(int tab) {
        currentTab = tab;
        if (tab == 1) {
            tvRoomChat.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            tvDiscussions.setTextColor(ContextHelper.getColor(R.color.lrp_gray52));
            viewLine1.setVisibility(View.VISIBLE);
            viewLine2.setVisibility(View.GONE);
        } else {
            tvDiscussions.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            tvRoomChat.setTextColor(ContextHelper.getColor(R.color.lrp_gray52));
            viewLine2.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.GONE);
        }
    }

    /**
     * Selects room chat from code and, unlike the constructor, notifies the observer, even if room
     * chat was already selected.
     */
    public void selectRoomChat() {
        setTab(1);
        if (observer != null) {
            observer.onTabSelected(currentTab);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves both tab views, so the view id decides the tab; a click on the tab
        // already shown still notifies.
        int id = v.getId();
        if (id == R.id.viewDiscussions) {
            setTab(2);
            if (observer != null) {
                observer.onTabSelected(currentTab);
            }
        }
        else if (id == R.id.viewRoomChat) {
            setTab(1);
            if (observer != null) {
                observer.onTabSelected(currentTab);
            }
        }
    }

    /**
     * Receives 1 for room chat or 2 for discussions.
     */
    public interface TabSelectListener {
        void onTabSelected(int tab);
    }

    public void setObserver(TabSelectListener observer) {
        this.observer = observer;
    }
}
