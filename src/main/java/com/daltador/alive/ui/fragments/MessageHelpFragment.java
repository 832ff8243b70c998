/*
 * Shows a pageable list of ChatItem messages supplied by a MessageListProvider, with tap actions
 * and long-press deletion. onViewReady creates MessageHelpPresenter with this view, and
 * messageProvider must already be set through setPresenter by then, because the adapter's first
 * page is read from it. Child-view taps dispatch on the item tag's action and row taps on the item
 * type, while scrolling to the end pulls further pages. Messages pushed in through addMessage or
 * share are inserted at the top.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.contract.MessageListProvider;
import app.contract.ShareView;
import app.intents.BrowserIntent;
import app.model.ChatItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageHelp;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.mvp.presenter.MessageHelpPresenter;
import com.daltador.alive.ui.activities.ActivityGradeCenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import events.PublicTextHolder;
import events.SizeHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import errors.ActivityUtils;

public class MessageHelpFragment extends ViewFragmentBase implements
        ShareView,
        BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private AdapterMessageHelp messageAdapter;
    /**
     * Set only by bindPresenter; the first page and every load-more read from it.
     */
    private MessageListProvider messageProvider;

    public MessageHelpFragment() { }

    public static MessageHelpFragment newInstance() {
        Bundle args = new Bundle();
        MessageHelpFragment fragment = new MessageHelpFragment();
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
        // No reference is kept here; the next lines read messageProvider, which setPresenter must
        // have set.
        new MessageHelpPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first page is loaded with LoadType.TYPE_NONE, and later pages with TYPE_LOAD.
        messageAdapter = new AdapterMessageHelp(messageProvider.getMessages(LoadType.TYPE_NONE));
        messageAdapter.bindToRecyclerView(recyclerView);
        messageAdapter.setOnItemLongClickListener(this);
        messageAdapter.setOnItemClickListener(this);
        messageAdapter.setOnLoadMoreListener(() -> loadMoreMessages(), recyclerView);
        messageAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChatItem item = messageAdapter.getItem(position);
        // Items without a tag are ignored, as are actions other than 2 to 5.
        if (item == null || item.getTag() == null) {
            return;
        }

        final int usageMode = item.getTag().getAction();
        switch (usageMode) {

            case 2:
                startActivityFromFunction(ActivityGradeCenter::createIntent);
                break;

            case 3:
                startActivityFromFunction(ActivityRecharge::createRechargeIntent);
                break;

            // Moments Tab
            case 4:
                // Cases 4 and 5 skip finishOthers when there is no host activity, but still post a
                // PublicTextHolder carrying their tab key over EventBus.
                if (getHostActivity() != null) {
                    ActivityUtils.finishOthers(getHostActivity());
                }
                EventBus.getDefault().post(new PublicTextHolder("tabMainMoments"));
                break;

            // Live Tab
            case 5:
                if (getHostActivity() != null) {
                    ActivityUtils.finishOthers(getHostActivity());
                }
                EventBus.getDefault().post(new PublicTextHolder("tabMainLives"));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChatItem item = messageAdapter.getItem(position);
        if (item == null) {
            return;
        }

        // Type 101 with action 1 opens the URL in the notice page, and with action 2 passes a
        // non-empty URL to My.Device.openUrlInBrowser; other types and actions do nothing.
        switch (item.getType()) {
            case 101:
                if (item.getInfo().getAction() == 1) {
                    showNoticeDialog(item.getInfo().getUrl(), ContextHelper.getString(R.string.active));
                } else if (item.getInfo().getAction() == 2) {
                    if (getHostActivity() != null
                            && !TextUtils.isEmpty(item.getInfo().getUrl())) {
                        My.Device.openUrlInBrowser(getHostActivity(),
                                item.getInfo().getUrl());
                    }
                }
                break;

            case 102:
                startActivityFromFunction((activity -> {
                    return buildLiveIntent(item, activity);
                }));
                break;

            case 103:
                startActivityFromFunction((activity -> {
                    return buildMomentIntent(item, activity);
                }));
                break;
        }
    }

    /**
     * Returning true marks the long press as handled.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is captured at long-press time and used later when delete is chosen.
        View.OnClickListener onClick = v -> {
            deleteMessage(position, v);
        };
        View actionView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_message_live_action_menu, null, false);
        ItemViewBinder.bindTextItem(actionView,
                R.id.itemDeleteMessage,
                MenuAction.LIVE_NOTICE_DELETE,
                R.string.delete,
                onClick);
        showMenuDialog(actionView);
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((MessageListProvider) presenter);
    }

    @Override
    public void addMessage(ChatItem message) {
        // Inserting at index 0 keeps the newest message at the top, and the whole list is
        // refreshed.
        messageAdapter.getData().add(0, message);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void share(ChatItem item) {
        addMessage(item);
    }

    public void bindPresenter(MessageListProvider presenter) {
        this.messageProvider = presenter;
        // Adding the presenter as a lifecycle observer lets it receive this fragment's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
    }

    /**
     * An empty page ends paging with loadMoreEnd(true), which in BaseQuickAdapter also hides the
     * load-more view; a non-empty page is appended and the load marked complete.
     */
    private void loadMoreMessages() {
        final List<ChatItem> list = messageProvider.getMessages(LoadType.TYPE_LOAD);
        if (list.isEmpty()) {
            messageAdapter.loadMoreEnd(true);
        } else {
            messageAdapter.addData(list);
            messageAdapter.loadMoreComplete();
        }
    }

    /**
     * Built from the item's live room id, live type and cover URL.
     */
    private Intent buildLiveIntent(ChatItem item, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(),
                item.getLive().getRoomId(),
                item.getLive().getLiveType(),
                item.getLive().getCoverUrl());
    }

    private static Intent buildMomentIntent(ChatItem item, Activity activity) {
        return ActivityMomentInfo.newIntent(activity,
                item.getHeader().getId(),
                item.getHeader().getOwner().getName());
    }

    /**
     * The item is read before remove, because removal shifts the positions that follow. It is then
     * deleted from local storage, and a SizeHolder(5) is posted over EventBus.
     */
    private void deleteMessage(int position, View actionView) {
        hideMenu();
        ChatItem chatItem = messageAdapter.getItem(position);
        messageAdapter.remove(position);
        LocalDataHelper.deleteRealmObject(chatItem);
        EventBus.getDefault().post(new SizeHolder(5));
    }

    /**
     * Opens the URL under the given title, with null as the second argument and the session
     * language.
     */
    private void showNoticeDialog(String url, String title) {
        BrowserIntent.launch(url,
                null,
                title,
                getHostActivity(),
                LanguageUtils.getSessionLanguage());
    }
}
