/*
 * Builds one row of a team chat list, choosing by message type both the layout to inflate and the
 * SortItemDelegate from the chat_team_view package that fills it. Most codes match those in
 * MessageChatHolder, and it binds the same MessageChatModel. Here, however, 262144 and 524288 map
 * to the moment and notice views, and 1048576 exists only in this class. Some codes reuse the
 * general chat layouts while others use team-specific ones. The delegate is fixed in the
 * constructor; bind and bindItemPayloads cast and forward to it, and getView returns the inflated
 * row.
 */
package com.daltador.alive.ui.view.sort_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sortlist.ItemBinder;
import sortlist.ListItem;

import callbacks.ItemListener;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.chat_team_view.AudioChatView;
import com.daltador.alive.ui.view.chat_team_view.CallChatView;
import com.daltador.alive.ui.view.chat_team_view.EmoticonViewHolder;
import com.daltador.alive.ui.view.chat_team_view.GiftViewHolder;
import com.daltador.alive.ui.view.chat_team_view.InviteViewHolder;
import com.daltador.alive.ui.view.chat_team_view.MomentViewHolder;
import com.daltador.alive.ui.view.chat_team_view.NoticeChatView;
import com.daltador.alive.ui.view.chat_team_view.PictureViewHolder;
import com.daltador.alive.ui.view.chat_team_view.TeamTipViewHolder;
import com.daltador.alive.ui.view.chat_team_view.TextChatView;
import com.daltador.alive.ui.view.chat_team_view.TextViewHolder;
import com.daltador.alive.ui.view.chat_team_view.VipViewHolder;

import java.util.List;

public class TeamChatHolder implements ItemBinder {

    /**
     * Row inflated for the type; it stays null when the constructor matched no case.
     */
    private View itemView;
    /**
     * Team-chat binder that receives every bind, payload and listener call made on this object.
     */
    private SortItemDelegate delegate;

    /**
     * Accepts -2, -4 and powers of two from 2 to 1048576. With no default branch, other codes
     * leave both fields null, so only listed codes may be passed. Example: 8 gives the team
     * left-image layout and 16 the shared chat right-image layout, and PictureViewHolder binds
     * both.
     */
    public TeamChatHolder(ViewGroup parent, int msgType) {
        switch (msgType) {
            case 4:
                // attachToRoot false gives the row the parent's layout params without adding it to
                // the parent.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_chat_view_text_right, parent, false);
                delegate = new TextChatView(itemView);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_chat_view_text_left, parent, false);
                delegate = new TextChatView(itemView);
                break;
            case 16:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_image_right, parent, false);
                delegate = new PictureViewHolder(itemView);
                break;
            case 8:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_chat_view_image_left, parent, false);
                delegate = new PictureViewHolder(itemView);
                break;
            case 32:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_audio_left, parent, false);
                delegate = new AudioChatView(itemView);
                break;
            case 64:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_audio_right, parent, false);
                delegate = new AudioChatView(itemView);
                break;
            // Both unsupported-message codes bind through TextViewHolder; -2 uses the shared right
            // layout and -4 the team left layout.
            case -2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_not_support_right, parent, false);
                delegate = new TextViewHolder(itemView);
                break;
            case -4:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_chat_view_not_support_left, parent, false);
                delegate = new TextViewHolder(itemView);
                break;
            case 4096:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_video_chat_left, parent, false);
                delegate = new InviteViewHolder(itemView);
                break;
            case 8192:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_video_chat_right, parent, false);
                delegate = new InviteViewHolder(itemView);
                break;
            // 128 has a single system-tip layout, bound by TeamTipViewHolder.
            case 128:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_system_tip, parent, false);
                delegate = new TeamTipViewHolder(itemView);
                break;
            case 512:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_right, parent, false);
                delegate = new GiftViewHolder(itemView);
                break;
            case 256:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_left, parent, false);
                delegate = new GiftViewHolder(itemView);
                break;
            case 2048:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_vip_right, parent, false);
                delegate = new VipViewHolder(itemView);
                break;
            case 1024:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_vip_left, parent, false);
                delegate = new VipViewHolder(itemView);
                break;
            case 32768:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_emoji_type2_right, parent, false);
                delegate = new EmoticonViewHolder(itemView);
                break;
            case 16384:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_chat_view_emoji_type2_left, parent, false);
                delegate = new EmoticonViewHolder(itemView);
                break;
            case 65536:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_call_pair_left, parent, false);
                delegate = new CallChatView(itemView);
                break;
            case 131072:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_call_pair_right, parent, false);
                delegate = new CallChatView(itemView);
                break;
            // 262144 alone maps to the team moment layout and has no left/right pair.
            case 262144:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_chat_view_moment, parent, false);
                delegate = new MomentViewHolder(itemView);
                break;
            // 1048576 is the right-hand notice and 524288 the left-hand one, and NoticeChatView
            // handles both.
            case 1048576:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_chat_view_notice_right, parent, false);
                delegate = new NoticeChatView(itemView);
                break;
            case 524288:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_chat_view_notice_left, parent, false);
                delegate = new NoticeChatView(itemView);
                break;
        }
    }

    @Override
    public void bind(ListItem rawItem) {
        // The item must be a MessageChatModel, otherwise the cast throws ClassCastException.
        MessageChatModel model = (MessageChatModel) rawItem;
        this.bindModel(model);
    }

    @Override
    public void bindItemPayloads(List payloads, ListItem rawItem) {
        MessageChatModel model = (MessageChatModel) rawItem;
        bindPayloads(payloads, model);
    }

    public void bindModel(MessageChatModel model) {
        delegate.bindModel(model);
    }

    /**
     * Each non-null payload reaches delegate.bind separately, in list order, so all queued partial
     * updates apply; an empty list binds nothing.
     */
    public void bindPayloads(List payloads, MessageChatModel model) {
        for (Object payload : payloads) {
            if (payload == null) {
                continue;
            }
            delegate.bind(model, payload);
        }
    }

    /**
     * Outside the ItemBinder contract; forwards the listener to the delegate together with the
     * model.
     */
    public void bindWithListener(MessageChatModel model, ItemListener listener) {
        delegate.bindWithListener(model, listener);
    }

    @Override
    public View getView() {
        return itemView;
    }
}
