package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SortedList;

import com.daltador.alive.R;
import com.daltador.alive.adapters.MessageListAdapter;
import com.daltador.alive.databinding.FragmentMessageListBinding;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.mvp.presenter.MessageListPresenter;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityContact;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.List;

import app.content.ConversationInfo;
import app.contract.MessageListScreenView;
import callbacks.ItemListener;
import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.common.entities.event.ReadConversationEvent;
import events.StringValueHolder;

/**
 * The conversation list (the chat tab, and the message sheet of a live room): one row per
 * conversation, the notice rows of the app among them. A tap on a row opens the chat with that
 * user.
 */
public class MessageListFragment extends ViewFragmentBase implements MessageListScreenView, ItemListener {
    private FragmentMessageListBinding binding;
    private MessageListAdapter adapter;
    private MessageListPresenter presenter;

    public static MessageListFragment newInstance() {
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * @param type where the list is shown, kept under "Type"
     */
    public static MessageListFragment newInstanceWithType(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initControls(View root) {
        binding = FragmentMessageListBinding.bind(root);
        adapter = new MessageListAdapter();
        adapter.setClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.ivContactList.setOnClickListener(v -> startActivity(ActivityContact.createIntent(v.getContext())));
    }

    @Override
    protected void onViewReady() {
        new MessageListPresenter(this, getAccount());
        if (presenter != null)
            presenter.checkLoginAndLoad();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (MessageListPresenter) presenter;
        getLifecycle().addObserver(this.presenter);
    }

    private void replaceAll(List<MessageListModel> models) {
        adapter.clearItems();
        adapter.setNewDataAll(models);
        binding.viewFail.setVisibility(View.GONE);
    }

    @Override
    public void showConversationList(List list) {
        replaceAll(MessageListModel.formatItem((List<V2TIMConversation>) list));
    }

    /**
     * The conversations, followed by the notice rows that are there.
     */
    @Override
    public void updateConversations(List list, ConversationInfo info1, ConversationInfo info2, ConversationInfo info3,
                                    ConversationInfo info4, ConversationInfo info5, ConversationInfo info6,
                                    ConversationInfo info7) {
        List<MessageListModel> models = new ArrayList<>(MessageListModel.formatItem((List<V2TIMConversation>) list));
        for (ConversationInfo info : new ConversationInfo[]{info1, info2, info3, info4, info5, info6, info7}) {
            if (info != null)
                models.add(MessageListModel.formatItem(info));
        }
        replaceAll(models);
    }

    @Override
    public void onConversationAdded(V2TIMConversation conversation) {
        adapter.addItem(MessageListModel.formatItem(conversation));
    }

    @Override
    public void onConversationUpdated(V2TIMConversation conversation) {
        adapter.updateItem(MessageListModel.formatItem(conversation));
    }

    @Override
    public void showConversation(ConversationInfo conversationInfo) {
        adapter.updateItem(MessageListModel.formatItem(conversationInfo));
    }

    @Override
    public void updateItem(ConversationInfo conversationInfo) {
        adapter.updateItem(MessageListModel.formatItem(conversationInfo));
    }

    @Override
    public void showMessages(MessageListModel model) {
        adapter.updateItem(model);
    }

    @Override
    public void removeConversation(String conversationId) {
        SortedList items = adapter.getSortedList();
        for (int i = items.size() - 1; i >= 0; i--) {
            V2TIMConversation contact = ((MessageListModel) items.get(i)).getContact();
            if (contact != null && (conversationId.equals(contact.getConversationID())
                    || conversationId.equals(contact.getUserID()))) {
                adapter.remove(i);
            }
        }
    }

    @Override
    public void removeMessages(MessageListModel model) {
        SortedList items = adapter.getSortedList();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (((MessageListModel) items.get(i)).areItemsTheSame(model))
                adapter.remove(i);
        }
    }

    @Override
    public void onConversationRead(ReadConversationEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStringValue(StringValueHolder holder) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateTeamStatus(StringValueHolder holder) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUserInfoChanged(NimUserInfoChangeEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateUserInfo(NimUserInfoChangeEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void markConversationRead(ReadConversationEvent event) {
        onConversationRead(event);
    }

    @Override
    public void addNewConversations(List<V2TIMConversation> conversationList) {
        for (V2TIMConversation conversation : conversationList)
            onConversationAdded(conversation);
    }

    @Override
    public void updateConversation(V2TIMConversation c) {
        onConversationUpdated(c);
    }

    @Override
    public void removeContact(V2TIMConversation conversation) {
        removeConversation(conversation.getConversationID());
    }

    @Override
    public void setUnreadVisible(boolean visible) {
        binding.ivMsgReaded.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /** While loading the failure notice is hidden; an empty list after loading shows it. */
    @Override
    public void setLoading(boolean loading) {
        binding.viewFail.setVisibility(!loading && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** A tap on a conversation opens the chat with its user. */
    @Override
    public void onItemSelected(View view, Object item) {
        V2TIMConversation contact = ((MessageListModel) item).getContact();
        if (contact != null && getHostActivity() != null)
            startActivity(ActivityChatMessage.newIntent(getHostActivity(), contact.getUserID()));
    }

    @Override
    public void onItemAction(View view, Object item) {
    }
}
