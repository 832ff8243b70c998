/*
 * Loads the interact conversation's message history once the view is ready and shows it in a list.
 * Each text or custom message goes through IMHelp.decodeMessage and is parsed with Gson into a
 * MultiItemBase row; other message types are dropped. A progress animation runs from the start of
 * loading until success, an error code, or the case where there is no conversation or last message
 * to load. After a successful load, the conversation's unread count is cleared.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageInteract;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.mvp.presenter.MessageInteractPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import app.content.MultiItemBase;

import app.contract.MessageInteractPresenterContract;
import contract.MessageInteractView;

public class MessageInteractFragment extends ViewFragmentBase implements MessageInteractView {
    /**
     * The arguments are an empty bundle, since the fragment takes no parameters.
     */
    public static MessageInteractFragment newInstance() {
        Bundle args = new Bundle();

        MessageInteractFragment fragment = new MessageInteractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView messageList;
    private AdapterMessageInteract adapter;
    private ControlSpriteAnimator progressView;
    private Gson gson;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_interact;
    }

    @Override
    public void setPresenter(Object presenter) {
        this.attachPresenter((MessageInteractPresenterContract)presenter);
    }

    @Override
    protected void onViewReady() {
        new MessageInteractPresenter(this);
        // messageList must already be bound by initControls, because it is used here without a
        // null check.
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterMessageInteract(new ArrayList<>());
        adapter.bindToRecyclerView(messageList);
        showProgress();
        V2TIMConversation interactConversation = IMHelp.getInstance().getInteractConversation();
        // Skips the history request and just hides the progress view when there is no interact
        // conversation or it has no last message.
        if (interactConversation != null && interactConversation.getLastMessage() != null) {
            IMHelp.getInstance().getC2CHistory("6", new RequestCallback() {
                @Override
                public void onErrorCode(int code) {
                    hideProgress();
                }

                @Override
                public void onFailure(Object data) {
                    // Failures and text notices are handed to RequestHelper together with this
                    // callback object.
                    RequestHelper.requestData(this, data);
                }

                @Override
                public void onMessage(String message) {
                    RequestHelper.requestText(this, message);

                }

                @Override
                public void onSuccess(Object data) {
                    // This local list shadows the messageList RecyclerView field inside this
                    // method.
                    List<V2TIMMessage> messageList  = (List<V2TIMMessage>) data;
                    List<MultiItemBase> itemBases = new ArrayList<>();
                    for (V2TIMMessage message : messageList) {
                        switch (message.getElemType()) {
                        case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                            String msgText = message.getTextElem().getText();
                            parseAndAddMessage(msgText, itemBases);
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                            V2TIMCustomElem customElem = message.getCustomElem();
                            // A custom element carries raw bytes, which are turned into a String
                            // with the platform default charset before decoding.
                            String text = new String(customElem.getData());
                            parseAndAddMessage(text,itemBases);
                            break;
                        default:
                        break;
                    }
                    }

                    // Replaces the adapter contents instead of appending, so each load shows only
                    // this batch.
                    adapter.setNewData(itemBases);
                    // Passes zero timestamp and sequence arguments and a null callback, so the
                    // outcome of clearing is not observed here.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(interactConversation.getConversationID(),0,0, null);
                    hideProgress();
                }
            });
        } else {
            hideProgress();
        }
    }

    /**
     * Both progress helpers tolerate a layout that has no progress view.
     */
    private void hideProgress() {
        if (progressView != null) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initControls(View rootView) {
        messageList = rootView.findViewById(R.id.rvMsgList);
        progressView = rootView.findViewById(R.id.progress);
    }

    /**
     * Gson is created on first use and then reused. Any exception from decoding or parsing drops
     * only that message, so the rest of the batch still loads.
     */
    public void parseAndAddMessage(String msg, List<MultiItemBase> itemBases) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            String jsonText = IMHelp.getInstance().decodeMessage(msg);
            MultiItemBase messageItem = gson.fromJson(jsonText, MultiItemBase.class);
            itemBases.add(messageItem);
        } catch (Exception e){
        }
    }
    private void showProgress() {
        if (progressView != null) {
            // The style is reapplied on every start.
            progressView.setProgressStyle(SpriteStyles.defaultStyle());
            progressView.start();
        }
    }

    public void attachPresenter(MessageInteractPresenterContract presenter) {

    }
}
