/*
 * Lists the messages of the IM activity conversation and opens a row's link when the row is
 * tapped. onViewReady sets up the adapter and click handling, starts the progress animation and
 * asks IMHelp for messages with "5". The callback decodes each text or custom element through
 * IMHelp and Gson into ActivityMsgBean. It then replaces the adapter data, clears the
 * conversation's unread count and stops the animation. With no conversation or last message, the
 * query is never made.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageActivity;
import com.daltador.alive.common.entities.ActivityMsgBean;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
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

public class MessageActivityFragment extends ViewFragmentBase {
    private RecyclerView messageList;
    private ControlSpriteAnimator progressView;
    /**
     * Created on first use in parseAndAddMessage and reused for every later message.
     */
    private Gson gson;

    private AdapterMessageActivity adapter;

    /**
     * The bundle is empty; it exists only so that getArguments is non-null.
     */
    public static MessageActivityFragment newInstance() {
        Bundle args = new Bundle();

        MessageActivityFragment fragment = new MessageActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_activity;
    }

    @Override
    protected void onViewReady() {
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        List<ActivityMsgBean> beans = new ArrayList<>();
        // The adapter starts empty and is filled only by setNewData in the query callback.
        adapter = new AdapterMessageActivity(beans);
        adapter.bindToRecyclerView(messageList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityMsgBean bean = (ActivityMsgBean) adapter.getData().get(position);
                // Rows with no bean, no message or an empty link do nothing; this also covers null
                // beans that parsing can add.
                if (bean == null || bean.getMsg() == null || TextUtils.isEmpty(bean.getMsg().getLinkUrl())) {
                    return;
                }
                Intent intentItem = new Intent();
                // ACTION_VIEW with the link as data lets the system choose an app to open it.
                intentItem.setAction("android.intent.action.VIEW");
                intentItem.setData(Uri.parse(bean.getMsg().getLinkUrl()));
                startActivity(intentItem);
            }
        });

        showProgress();
        V2TIMConversation conversation = IMHelp.getInstance().getActivityConversation();
        // Returning here skips the query, so the list stays empty and the animation started above
        // keeps running.
        if (conversation == null || conversation.getLastMessage() == null) {
            return;
        }
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                // The callback data is assumed to be a list of messages; the cast is unchecked.
                List<V2TIMMessage> specifyMsg = (List<V2TIMMessage>) data;
                List<ActivityMsgBean> beans = new ArrayList<>();
                for (V2TIMMessage msg : specifyMsg) {
                    // Only text and custom elements are parsed; messages of any other element type
                    // are skipped.
                    switch (msg.getElemType()) {
                        case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                            V2TIMTextElem elem = msg.getTextElem();
                            String text = elem.getText();
                            //解析
                            parseAndAddMessage(text, beans);
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                            V2TIMCustomElem customElem = msg.getCustomElem();
                            // The raw bytes are turned into a string with the platform default
                            // charset, which is UTF-8 on Android.
                            String customData = new String(customElem.getData());
                            parseAndAddMessage(customData, beans);
                    }
                }

                // The list is replaced rather than appended to, so each query result shows on its
                // own.
                adapter.setNewData(beans);//添加新数据
                // A null callback means the result of clearing the unread count is ignored.
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversation.getConversationID(), 0, 0, null); //清空未读消息
                hideProgress();
            }

            @Override
            public void onErrorCode(int errorCode) {
                // On failure the list keeps its current data and only the animation is stopped.
                hideProgress();
            }
        };
        IMHelp.getInstance().queryActivityMessages("5", callback);
    }

    @Override
    protected void initControls(View rootView) {
        messageList = rootView.findViewById(R.id.rvMsgList);
        progressView = rootView.findViewById(R.id.progress);
    }

    /**
     * Each string goes through IMHelp.decodeMessage and then Gson. Any exception drops only that
     * entry, and a null result from Gson is still added to the list.
     */
    public void parseAndAddMessage(String messages, List<ActivityMsgBean> beans) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            String content = IMHelp.getInstance().decodeMessage(messages);
            Log.d("FragmentMessageActivity", content);
            ActivityMsgBean bean = gson.fromJson(content, ActivityMsgBean.class);
            //解析
            beans.add(bean);
        } catch (Exception e) {
        }
    }

    /**
     * The null check covers calls made before initControls has found the view.
     */
    private void hideProgress() {
        if (progressView != null) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }
    }
    /**
     * The style is set again on each start, before the animation begins.
     */
    private void showProgress() {
        if (progressView != null) {
            progressView.setProgressStyle(SpriteStyles.defaultStyle());
            progressView.start();
        }
    }
}
