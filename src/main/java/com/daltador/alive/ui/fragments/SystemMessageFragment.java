/*
 * Loads the IM system conversation's history and lists each message as a SystemMsgBean.
 * onViewReady starts the loading animation and requests history only when the system conversation
 * has a last message. On success, each text or custom element payload is decoded and parsed as
 * JSON by parseMessage, and the results replace the adapter's data. The unread count is then
 * cleared and the animation hidden. An error code also hides the animation, and the
 * no-conversation path hides it at once.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageSystem;
import com.daltador.alive.common.entities.SystemMsgBean;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.mvp.presenter.MessageSystemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import contract.SystemMessageContractView;
import app.contract.SystemMessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends ViewFragmentBase implements SystemMessageContractView {

    RecyclerView recyclerView;
    ControlSpriteAnimator loadingAnimator;
    private AdapterMessageSystem messageAdapter;
    private Gson gson;


    public static SystemMessageFragment newInstance() {

        Bundle args = new Bundle();

        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_system;
    }

    @Override
    protected void onViewReady() {
        // The presenter is not stored, and bindPresenter has an empty body, so this fragment keeps
        // no presenter.
        new MessageSystemPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is filled only in onSuccess.
        List<SystemMsgBean> messageData=new ArrayList<>();
        messageAdapter = new AdapterMessageSystem(messageData);
        messageAdapter.bindToRecyclerView(recyclerView);
        showLoading();
        V2TIMConversation conversation = IMHelp.getInstance().getSystemConversation();
        // Without a conversation or a last message, no history is requested and the empty list
        // stays.
        if (conversation != null && conversation.getLastMessage() != null) {
            IMHelp.getInstance().getC2CHistory("2", new RequestCallback() {
                @Override
                public void onMessage(String messge) {
                    RequestHelper.requestText(this, messge);
                }

                @Override
                public void onErrorCode(int code) {
                    hideLoading();
                }

                @Override
                public void onFailure(Object data) {
                    RequestHelper.requestData(this, data);
                }

                @Override
                public void onSuccess(Object data) {
                    // This is an unchecked cast that assumes the callback delivers a List of
                    // V2TIMMessage.
                    List<V2TIMMessage> messages = (List<V2TIMMessage>) data;
                    List<SystemMsgBean> entities = new ArrayList<>();
                    for (V2TIMMessage message : messages) {
                        int type = message.getElemType();
                        // Element types other than text and custom are skipped. Both payload kinds
                        // go through the same parse.
                        switch (type) {
                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                V2TIMTextElem textElem = message.getTextElem();
                                String content = textElem.getText();
                                parseMessage(content, entities);
                                break;
                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                V2TIMCustomElem customElem = message.getCustomElem();
                                // The bytes are decoded with the platform default charset.
                                String text = new String(customElem.getData());
                                parseMessage(text, entities);
                                break;
                        }
                    }
                    // setNewData replaces the whole list rather than appending to it.
                    messageAdapter.setNewData(entities);
                    // The unread count is cleared only after the list is filled. With a null
                    // callback, its result is ignored.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversation.getConversationID(), 0, 0, null);
                    hideLoading();
                }

            });
        } else {
            hideLoading();
        }

    }

    @Override
    protected void initControls(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvMsgList);
        loadingAnimator = (ControlSpriteAnimator) rootView.findViewById(R.id.progress);
    }


    public void bindPresenter(SystemMessagePresenter presenter) {

    }



    private void showLoading() {
        if (loadingAnimator != null) {
            loadingAnimator.setProgressStyle(SpriteStyles.defaultStyle());
            loadingAnimator.start();
        }
    }

    /**
     * Stops the animation and removes the view from layout, not just from sight.
     */
    private void hideLoading() {
        if (loadingAnimator != null) {
            loadingAnimator.stop();
            loadingAnimator.setVisibility(View.GONE);
        }
    }
    /**
     * Decodes one payload, parses it and appends it to data. Any exception drops only that
     * message, so the caller's loop keeps going. The Gson instance is created on first use and
     * reused for later messages.
     */
    public void parseMessage(String json, List<SystemMsgBean> data) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            String text = IMHelp.getInstance().decodeMessage(json);
            Log.d("FragmentMessageSystem", text);
            SystemMsgBean body = gson.fromJson(text, SystemMsgBean.class);
            data.add(body);
        } catch (Exception e) {
            return;
        }

    }

    @Override
    public void setPresenter(Object presenter) {
        // An argument that is not a SystemMessagePresenter throws ClassCastException before the
        // empty bindPresenter runs.
        this.bindPresenter((SystemMessagePresenter) presenter);
    }
}
