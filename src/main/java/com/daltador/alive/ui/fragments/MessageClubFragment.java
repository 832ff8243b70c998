/*
 * Loads the club conversation's message history and shows it as a list of ClubMsgBean items.
 * onViewReady builds the list and starts the spinner. If the club conversation exists and has a
 * last message, it asks IMHelp for C2C history. The success callback turns each text or custom
 * element's payload into a bean through addParsedMessage and gives the whole list to the adapter
 * in one call. It then clears the conversation's unread count and hides the spinner. initControls
 * has to run before onViewReady, because onViewReady uses the views that initControls finds.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageClub;
import com.daltador.alive.common.entities.ClubMsgBean;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.mvp.presenter.MessageClubPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.ArrayList;
import java.util.List;

import contract.IMessageClubPresenter;
import app.contract.MessageClubView;

public class MessageClubFragment extends ViewFragmentBase
        implements MessageClubView{

    /**
     * Found in initControls; onViewReady uses it right away without a null check.
     */
    private RecyclerView recyclerView;
    private AdapterMessageClub adapterMessageClub;

    /**
     * Created on first use in addParsedMessage and reused for every later message.
     */
    private Gson gson;

    /**
     * May be null when the layout has no progress view, so both helpers check for null first.
     */
    private ControlSpriteAnimator progressAnimator;

    public MessageClubFragment() {
    }

    /**
     * Stops the animation and removes the view from layout; showProgress does not make it visible
     * again.
     */
    private void hideProgress() {
        if (progressAnimator != null) {
            progressAnimator.stop();
            progressAnimator.setVisibility(View.GONE);
        }
    }

    public static MessageClubFragment newInstance() {
        Bundle args = new Bundle();
        MessageClubFragment fragment = new MessageClubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the default sprite style and starts the animation, but leaves the view's visibility as
     * it is.
     */
    private void showProgress() {
        if (progressAnimator != null) {
            progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());
            progressAnimator.start();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_club;
    }

    @Override
    protected void onViewReady() {
        // The presenter is created with this view, and the instance is not stored in a field here.
        new MessageClubPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; the history callback later replaces its contents as a whole.
        adapterMessageClub = new AdapterMessageClub(new ArrayList<>());
        adapterMessageClub.bindToRecyclerView(recyclerView);

        showProgress();

        V2TIMConversation conversation = IMHelp.getInstance().getClubConversation();
        // History is requested only when there is a club conversation with at least one message.
        // Otherwise the list stays empty.
        if (conversation != null && conversation.getLastMessage() != null) {

            IMHelp.getInstance().getC2CHistory("3", new RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Unchecked cast: the callback payload is taken to be a List of V2TIMMessage.
                    List<V2TIMMessage> messages = (List<V2TIMMessage>) data;

                    ArrayList<ClubMsgBean> list = new ArrayList<>();

                    for (V2TIMMessage message : messages) {

                        // Only text and custom elements are read; messages of any other element
                        // type are skipped.
                        switch (message.getElemType()) {
                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                V2TIMTextElem textElem = message.getTextElem();

                                String textData = textElem.getText();
                                addParsedMessage(textData, list);
                                break;
                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                V2TIMCustomElem customElem = message.getCustomElem();

                                // The custom payload bytes become a String in the platform default
                                // charset, which is UTF-8 on Android.
                                String customData = new String(customElem.getData());
                                addParsedMessage(customData, list);

                                break;
                            default:
                                break;
                        }
                    }

                    // Replaces the adapter data with every message that parsed, in the order the
                    // history returned them. For example, 10 messages with 2 unparsable ones show
                    // 8 rows.
                    adapterMessageClub.setNewData(list);

                    // Clears the unread count for this conversation with a null callback, so the
                    // outcome of that call is not checked.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversation.getConversationID(), 0, 0, null);

                    hideProgress();
                }

                @Override
                public void onErrorCode(int i) {
                    // An error code only hides the spinner; the list keeps its empty starting
                    // data.
                    hideProgress();
                }

                @Override
                public void onFailure(Object o) {
                    RequestHelper.requestData(this, o);
                }

                @Override
                public void onMessage(String data) {
                    RequestHelper.requestText(this, data);
                }
            });
        }
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.rvMsgList);

        progressAnimator = view.findViewById(R.id.progress);
    }

    /**
     * 解析消息内容并加入列表，解析失败时忽略
     */
    public void addParsedMessage(String data, List list) {
        // The text is decoded by IMHelp before the JSON parse, and the decoded form is logged at
        // debug level. Any exception from decoding or parsing drops only this one message.
        try {
            if (gson == null) {
                gson = new Gson();
            }

            String text = IMHelp.getInstance().decodeMessage(data);
            Log.d("FragmentMessageClub", text);

            ClubMsgBean msgBean = gson.fromJson(text, ClubMsgBean.class);
            // The list is a raw List, so the bean is added with no type check.
            list.add(msgBean);
        } catch (Exception e) {

        }
    }

    public void bindPresenter(IMessageClubPresenter presenter) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts to IMessageClubPresenter, so any other presenter type throws ClassCastException.
        bindPresenter((IMessageClubPresenter) presenter);
    }

}
