/*
 * Builds one chat-message row for a list. The message type picks a layout and the SortItemDelegate
 * that fills it, and the ItemBinder methods then forward MessageChatModel data to that delegate.
 * Most holder classes serve two types that differ only in layout, a left and a right variant by
 * layout name, so one binder class covers both sides of a conversation. Full binds go through
 * bindModel, partial updates go through bindPayloads, and getView returns the row inflated in the
 * constructor.
 */
package com.daltador.alive.ui.view.sort_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sortlist.ItemBinder;
import sortlist.ListItem;

import callbacks.ItemListener;

import app.chat.holder.AudioMessageViewHolder;
import app.chat.holder.CallMessageViewHolder;
import app.chat.holder.EmoticonMessageViewHolder;
import app.chat.holder.GiftMessageViewHolder;
import app.chat.holder.GroupInviteHolder;
import app.chat.holder.ImageMessageHolder;
import app.chat.holder.InviteStatusHolder;
import app.chat.holder.PlainTextHolder;
import app.chat.holder.TextMessageHolder;
import app.chat.holder.UnsupportedMessageHolder;
import app.chat.holder.VipMessageViewHolder;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.MessageChatModel;

import java.util.List;

public class MessageChatHolder implements ItemBinder {

    /**
     * Row returned by getView; it stays null if the constructor matched no type.
     */
    private View itemView;
    /**
     * Per-type binder that every bind call forwards to; it is chosen once in the constructor and
     * never replaced.
     */
    private SortItemDelegate delegate;

    /**
     * Types are powers of two from 2 up to 524288, plus -2 and -4 for messages without a supported
     * view. There is no default branch, so any other value leaves both fields null and callers
     * must pass only these codes. Example: 16 inflates the right-hand image layout and wraps it in
     * ImageMessageHolder, while 8 gives the left-hand image layout with the same holder class.
     */
    public MessageChatHolder(ViewGroup parent, int msgType) {
        switch (msgType) {
            case 4:
                // attachToRoot is false, so the row gets the parent's layout params but is not
                // added to the parent here.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_text_right, parent, false);
                delegate = new TextMessageHolder(itemView);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_text_left, parent, false);
                delegate = new TextMessageHolder(itemView);
                break;
            case 16:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_image_right, parent, false);
                delegate = new ImageMessageHolder(itemView);
                break;
            case 8:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_image_left, parent, false);
                delegate = new ImageMessageHolder(itemView);
                break;
            case 32:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_audio_left, parent, false);
                delegate = new AudioMessageViewHolder(itemView);
                break;
            case 64:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_audio_right, parent, false);
                delegate = new AudioMessageViewHolder(itemView);
                break;
            // Negative types map to the unsupported-message layouts: right for -2 and left for -4,
            // both bound by UnsupportedMessageHolder.
            case -2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_not_support_right, parent, false);
                delegate = new UnsupportedMessageHolder(itemView);
                break;
            case -4:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_not_support_left, parent, false);
                delegate = new UnsupportedMessageHolder(itemView);
                break;
            case 4096:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_video_chat_left, parent, false);
                delegate = new InviteStatusHolder(itemView);
                break;
            case 8192:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_video_chat_right, parent, false);
                delegate = new InviteStatusHolder(itemView);
                break;
            // 128 is the only type with a single system-tip layout and no left/right pair.
            case 128:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_system_tip, parent, false);
                delegate = new PlainTextHolder(itemView);
                break;
            case 512:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_right, parent, false);
                delegate = new GiftMessageViewHolder(itemView);
                break;
            case 256:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_left, parent, false);
                delegate = new GiftMessageViewHolder(itemView);
                break;
            case 2048:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_vip_right, parent, false);
                delegate = new VipMessageViewHolder(itemView);
                break;
            case 1024:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_vip_left, parent, false);
                delegate = new VipMessageViewHolder(itemView);
                break;
            case 32768:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_emoji_type2_right, parent, false);
                delegate = new EmoticonMessageViewHolder(itemView);
                break;
            case 16384:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_emoji_type2_left, parent, false);
                delegate = new EmoticonMessageViewHolder(itemView);
                break;
            case 65536:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_call_pair_left, parent, false);
                delegate = new CallMessageViewHolder(itemView);
                break;
            case 131072:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_call_pair_right, parent, false);
                delegate = new CallMessageViewHolder(itemView);
                break;
            case 262144:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_team_invite_left, parent, false);
                delegate = new GroupInviteHolder(itemView);
                break;
            case 524288:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_team_invite_right, parent, false);
                delegate = new GroupInviteHolder(itemView);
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
     * Runs delegate.bind once per non-null payload, in list order, so several queued partial
     * updates all apply. Nulls are skipped, and an empty list changes nothing.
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
     * Not part of ItemBinder; passes the model and listener straight to the delegate for holders
     * that need callbacks.
     */
    public void bindWithListener(MessageChatModel model, ItemListener listener) {
        delegate.bindWithListener(model, listener);
    }

    @Override
    public View getView() {
        return itemView;
    }
}
