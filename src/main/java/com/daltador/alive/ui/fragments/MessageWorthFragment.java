package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageWorth;
import com.daltador.alive.common.entities.WorthMsgBean;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists worth messages from the IM history, one WorthMsgBean for each text or custom message that
 * parses.
 */
public class MessageWorthFragment extends ViewFragmentBase {
    private RecyclerView recyclerView;
    private AdapterMessageWorth adapter;
    private ControlSpriteAnimator progressView;
    private Gson gson;

    public static MessageWorthFragment newInstance() {
        Bundle args = new Bundle();
        MessageWorthFragment fragment = new MessageWorthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_worth;
    }

    @Override
    protected void onViewReady() {
        // The adapter starts empty and is filled in a single setNewData call once the history
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        List<WorthMsgBean> newLst = new ArrayList<>();
        adapter = new AdapterMessageWorth(newLst);
        adapter.bindToRecyclerView(this.recyclerView);
        showLoading();
        V2TIMConversation conversation = IMHelp.getInstance().getWorthConversation();
        // With no worth conversation, or one without a last message, nothing is fetched and the
        // list stays empty.
        if(conversation == null || conversation.getLastMessage() == null) {
            return;
        }
        IMHelp.getInstance().getC2CHistory("4", new RequestCallback() {
            @Override
            public void onErrorCode(int error) {
                // On an error code the loading view is hidden and the list stays as it was.
                hideLoading();
            }

            @Override
            public void onFailure(Object result) {
                RequestHelper.requestData(this,result);
            }

            @Override
            public void onMessage(String msg) {
                RequestHelper.requestText(this,msg);
            }

            @Override
            public void onSuccess(Object result) {
                List<V2TIMMessage> list = (List<V2TIMMessage>) result;
                List<WorthMsgBean> dataList = new ArrayList<>();
                // Messages keep the order in which they were delivered. Element types other than
                // text and custom are skipped.
                for(V2TIMMessage msg : list) {
                    switch (msg.getElemType()) {
                        case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                            V2TIMTextElem textElem = msg.getTextElem();
                            String content = textElem.getText();
                            parseAndAdd(content,dataList);
                            break;
                        }
                        case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                            V2TIMCustomElem customElem = msg.getCustomElem();
                            // Custom payload bytes are decoded with the platform default charset,
                            // which is UTF-8 on Android.
                            String content = new String(customElem.getData());
                            parseAndAdd(content,dataList);
                            break;
                        }
                    }
                }
                adapter.setNewData(dataList);
                // The unread count is cleared only after the list has been filled.
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversation.getConversationID(),0,0,null);
                hideLoading();
            }
        });
    }

    @Override
    protected void initControls(View root) {
        recyclerView = root.findViewById(R.id.rvMsgList);
        progressView = root.findViewById(R.id.progress);
    }

    private void showLoading() {
        if (progressView != null) {
            progressView.setProgressStyle(SpriteStyles.defaultStyle());
            progressView.start();
        }
    }
    private void hideLoading() {
        if (progressView != null) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }
    }

    public void parseAndAdd(String content,List<WorthMsgBean> newLst) {
        // Any failure, including malformed JSON, drops just this message and the rest of the batch
        // still loads. Gson is created on first use and then reused.
        try {
            if (gson == null) {
                gson = new Gson();
            }
            content = IMHelp.getInstance().decodeMessage(content);
            Log.d("FragmentMessageWorth",content);
            WorthMsgBean msg = gson.fromJson(content, WorthMsgBean.class);
            newLst.add(msg);
        } catch (Exception e) {
            // Messages that cannot be parsed are skipped
        }
    }
}
