/*
 * Shows system notices. The list starts from the presenter's first page and, when the official
 * conversation has a last message, is replaced by C2C history fetched through IMHelp. Each text or
 * custom message is decoded and parsed from JSON into a ChatItem by parseMessage, whose message
 * type decides which field becomes the displayed text. Long-pressing a row opens a menu whose
 * delete action removes the item from the adapter and from local storage and posts a SizeHolder
 * event.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageNotice;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.models.AuditBodyModel;
import com.daltador.alive.mvp.presenter.MessageNoticePresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.contract.GiftPanelView;
import app.contract.LiveListAdapterView;
import app.model.ChatItem;
import app.model.UserInfo;

import events.SizeHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageNoticeFragment extends ViewFragmentBase implements GiftPanelView, BaseQuickAdapter.OnItemLongClickListener {
    private LiveListAdapterView presenter;
    private RecyclerView recyclerView;
    private AdapterMessageNotice adapter;
    /**
     * Created lazily by parseMessage and reused for every later parse.
     */
    private Gson gson;

    public static MessageNoticeFragment newInstance() {
        Bundle args = new Bundle();
        MessageNoticeFragment fragment = new MessageNoticeFragment();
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
        new MessageNoticePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Initial rows come from the presenter, so bindPresenter must already have set the field
        // before this line.
        adapter = new AdapterMessageNotice(presenter.loadPage(LoadType.TYPE_NONE));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemLongClickListener(this);

        V2TIMConversation officialConversation = IMHelp.getInstance().getOfficialConversation();
        // History is requested only when there is an official conversation with a last message;
        // otherwise the presenter's rows remain.
        if (officialConversation != null && officialConversation.getLastMessage() != null) {
            IMHelp.getInstance().getC2CHistory("1", new RequestCallback() {
                @Override
                public void onErrorCode(int errorCode) {

                }

                @Override
                public void onFailure(Object data) {
                    RequestHelper.requestData(this, data);
                }

                @Override
                public void onMessage(String message) {
                    RequestHelper.requestText(this, message);
                }

                @Override
                public void onSuccess(Object data) {
                    ArrayList<ChatItem> list = new ArrayList<>();
                    // The success payload is treated as a list of V2TIMMessage; message types
                    // other than text and custom are skipped.
                    for (V2TIMMessage message : (List<V2TIMMessage>) data) {
                        switch (message.getElemType()) {
                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                String messageTextElem = message.getTextElem().getText();
                                parseMessage(messageTextElem, list);
                                break;
                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                V2TIMCustomElem customElem = message.getCustomElem();
                                byte[] payload = customElem.getData();
                                // The custom element's bytes become a String using the platform
                                // default charset, then go through the same parsing as text
                                // messages.
                                String type = new String(payload);
                                parseMessage(type, list);
                                break;
                            default:
                                break;
                        }
                    }
                    // setNewData replaces the presenter's rows with the parsed history rather than
                    // appending to them.
                    adapter.setNewData(list);
                    // Once the history is shown, the official conversation's unread count is
                    // cleared, with null passed as the callback.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(officialConversation.getConversationID(), 0, 0, null);
                }
            });
        }
    }

    /**
     * Appends at most one ChatItem to list, always titled with the dateline. Any exception while
     * decoding or parsing, including JSON that does not match ChatRoomData, drops the item
     * silently and leaves list unchanged.
     */
    public void parseMessage(String item, List list) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            String message = IMHelp.getInstance().decodeMessage(item);
            ChatRoomData chatRoomData = gson.fromJson(message, ChatRoomData.class);
            ChatItem chatItem = new ChatItem();
            UserInfo user = new UserInfo();
            int type = chatRoomData.getMsg().getType();
            // Type 0 shows the body, type 1 the body with no extra parsing, type 2 the body unless
            // its JSON content carries an HTML message, and any other type the message title.
            if (type == 0) {
                String body = chatRoomData.getMsg().getBody();
                // A null body adds nothing. An empty body makes substring(0, 1) throw, so the
                // catch below skips that item too.
                if (body != null) {
                    user.setNickname(chatRoomData.getMsg().getBody());
                    chatItem.setExpanded(false);
                    // a body that looks like JSON carries an audit model
                    if (body.substring(0, 1).equals("{")) {
                        AuditBodyModel auditBodyModel = gson.fromJson(body, AuditBodyModel.class);
                        // A non-empty msg wins; otherwise desc and level are joined with no
                        // separator, so desc "Lv" and level 5 give "Lv5". If neither applies, the
                        // raw body stays as the text.
                        if (auditBodyModel != null && !TextUtils.isEmpty(auditBodyModel.getMsg())) {
                            user.setNickname(auditBodyModel.getMsg());
                        } else if (auditBodyModel != null && auditBodyModel.getDesc() != null && auditBodyModel.getLevel() != null) {
                            user.setNickname(auditBodyModel.getDesc() + auditBodyModel.getLevel());
                        }
                    }
                    chatItem.setMsg(user);
                    chatItem.setTitle(chatRoomData.getDateline());
                    list.add(chatItem);
                }
            } else if (type == 1) {
                user.setNickname(chatRoomData.getMsg().getBody());
                chatItem.setExpanded(false);
                chatItem.setMsg(user);
                chatItem.setTitle(chatRoomData.getDateline());
                list.add(chatItem);
            } else if (type == 2) {
                String jsonBody = chatRoomData.getMsg().getJsonContent();
                // Type 2 needs JSON content, and nothing is added without it. Only a non-empty
                // HTML message both replaces the text and marks the item expanded.
                if (jsonBody != null) {
                    user.setNickname(chatRoomData.getMsg().getBody());
                    chatItem.setExpanded(false);
                    if (jsonBody.substring(0, 1).equals("{")) {
                        AuditBodyModel auditBodyModel = gson.fromJson(jsonBody, AuditBodyModel.class);
                        if (auditBodyModel != null && !TextUtils.isEmpty(auditBodyModel.getHtmlMsg())) {
                            user.setNickname(auditBodyModel.getHtmlMsg());
                            chatItem.setExpanded(true);
                        }
                    }
                    chatItem.setMsg(user);
                    chatItem.setTitle(chatRoomData.getDateline());
                    list.add(chatItem);
                }
            } else {
                user.setNickname(chatRoomData.getMsg().getTitle());
                chatItem.setExpanded(false);
                chatItem.setMsg(user);
                chatItem.setTitle(chatRoomData.getDateline());
                list.add(chatItem);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((LiveListAdapterView) presenter);
    }

    public void bindPresenter(LiveListAdapterView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    private void deleteItem(int position, View v) {
        // The item is read before remove() so that the removed entry, not the one that shifts into
        // its place, is deleted from local storage.
        hideMenu();
        ChatItem delete = adapter.getItem(position);
        adapter.remove(position);
        LocalDataHelper.deleteRealmObject(delete);
        EventBus.getDefault().post(new SizeHolder(2));
    }

    @Override
    public boolean onLocalBack() {
        // Always consumes back.
        return true;
    }

    @Override
    public void onItemSelected(ChatItem message) {
        // New messages go to the top of the list.
        adapter.getData().add(0, message);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The listener captures the pressed position, so the menu's delete acts on that row.
        // Returning true consumes the long press.
        View.OnClickListener listener = v -> deleteItem(position, v);
        View menu = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
        ItemViewBinder.bindTextItem(menu, R.id.itemDeleteMessage, MenuAction.LIVE_NOTICE_DELETE, R.string.delete, listener);
        showMenuDialog(menu);
        return true;
    }

}
