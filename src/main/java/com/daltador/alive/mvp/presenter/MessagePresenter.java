/*
 * Builds the two fixed rows of a message list: official messages at index 0 and live notices at
 * index 1. Each row is filled from the newest stored ChatItem of type 2 and type 1, and the rows
 * are kept current from EventBus events. New extra data of type 2 or 1 updates the matching row.
 * An IntWrapper carrying 2 or 1 reads that type's latest item again and selects its tab. subscribe
 * at ON_CREATE registers for these events; unsubscribe at ON_DESTROY unregisters them and releases
 * the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LocalDataHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.content.ConversationInfo;
import app.model.ChatItem;

import org.greenrobot.eventbus.ThreadMode;

import events.ExtraDataHolder;
import events.IntWrapper;

import app.contract.GiftCallback;
import contract.IMessagePresenter;

public class MessagePresenter implements IMessagePresenter {
    private GiftCallback view;
    private CompositeDisposable disposables;

    public MessagePresenter(GiftCallback view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * The latest type 2 message fills the row. With none stored, the row keeps only its name and
     * icon and counts as read.
     */
    private ConversationInfo getOfficialMessage() {
        ChatItem officialMessage = LocalDataHelper.getLatestMessage(2);
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setName(ContextHelper.getString(R.string.official_message));
        conversationInfo.setIcon(R.drawable.ic_message_notice);
        if (officialMessage != null) {
            conversationInfo.setPreview(officialMessage.getMsg().getContent());
            conversationInfo.setTitle(officialMessage.getTitle());
            conversationInfo.setSelected(officialMessage.isSelected());
            conversationInfo.setType(officialMessage.getType());
        } else {
            conversationInfo.setSelected(true);
        }
        return conversationInfo;
    }

    /**
     * Same building as the official row but for type 1, with its own name and icon; with no stored
     * notice the row counts as read.
     */
    private ConversationInfo getLiveNotice() {
        ChatItem liveNotice = LocalDataHelper.getLatestMessage(1);
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setName(ContextHelper.getString(R.string.live_notice));
        conversationInfo.setIcon(R.drawable.ic_message_live);
        if (liveNotice != null) {
            conversationInfo.setPreview(liveNotice.getMsg().getContent());
            conversationInfo.setTitle(liveNotice.getTitle());
            conversationInfo.setSelected(liveNotice.isSelected());
            conversationInfo.setType(liveNotice.getType());
        } else {
            conversationInfo.setSelected(true);
        }
        return conversationInfo;
    }

    @Override
    public List getMessageList() {
        // The order fixes the row indices the event handlers use: 0 for official and 1 for live
        // notices.
        List items = new ArrayList();
        items.add(getOfficialMessage());
        items.add(getLiveNotice());
        return items;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(ExtraDataHolder extra) {
        if (extra.getExtraData() == null) {
            return;
        }
        int type = extra.getExtraData().getType();
        // Type 2 maps to row 0 and type 1 to row 1; every other type is ignored.
        switch (type) {
            case 2:
                view.updateItem(0, extra.getExtraData());
                break;
            case 1:
                view.updateItem(1, extra.getExtraData());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkRead(IntWrapper wrapper) {
        // The latest item is read for any value; for 2 or 1 it refreshes the row and may be null
        // when nothing of that type is stored.
        ChatItem chatItem = LocalDataHelper.getLatestMessage(wrapper.getValue());
        switch (wrapper.getValue()) {
            case 2:
                view.selectTab(0,true);
                view.updateItem(0, chatItem);
                break;
            case 1:
                view.selectTab(1,true);
                view.updateItem(1, chatItem);
                break;
            default:
                break;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
        // Besides clearing the disposables and unregistering, it tells the view to release.
        view.release();
        EventBus.getDefault().unregister(this);
    }
}
