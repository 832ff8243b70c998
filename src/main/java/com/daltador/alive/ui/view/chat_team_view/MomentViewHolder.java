/*
 * Binds a team-chat moment card: a title naming the posting user, a cover image, a play badge and
 * a relative post time. It implements SortItemDelegate directly rather than extending
 * BaseChatView. The moment's to_team type chooses the title string and whether a cover is loaded.
 * bindWithListener wires taps on the content area to the item listener.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.view.View;
import com.daltador.alive.help_classes.TimeFormatter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.help_live.TextEllipsizeHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;

import callbacks.ItemListener;

public class MomentViewHolder implements SortItemDelegate {

    private TextView titleText;
    private TextView datelineText;
    private ImageView coverImage;
    private View playView;
    /**
     * The clickable area. Taps on it are dispatched to the item listener by attachListener.
     */
    private final View contentView;

    public MomentViewHolder(View itemView) {
        this.contentView = itemView.findViewById(R.id.viewContent);
        titleText = itemView.findViewById(R.id.tvTitle);
        datelineText = itemView.findViewById(R.id.tvDateline);
        coverImage = itemView.findViewById(R.id.ivCover);
        playView = itemView.findViewById(R.id.viewPlay);
    }

    @Override
    public void bindModel(Object model) {
        bindMoment((MessageChatModel)model);
    }

    public void bindMoment(MessageChatModel messageChatModel) {
        // Binding happens only when chat data, its moment and the moment's to_team are all
        // present. Otherwise every view keeps whatever a previous bind left in it.
        if (messageChatModel.getChatRoomData() != null && messageChatModel.getChatRoomData().getMoment() != null && messageChatModel.getChatRoomData().getMoment().getTo_team() != null) {
            MomentInfo momentInfo = messageChatModel.getChatRoomData().getMoment();
            // Type 3 uses the posted_video_moment text, loads the to_team image as the cover, and
            // is the only branch that shows playView.
            if (momentInfo.getTo_team().getType() == 3) {
                String format = ContextHelper.getString(R.string.posted_video_moment);
                format = String.format(format, momentInfo.getUser().getNickname());
                // The formatted title, the nickname and a 120dp width go to TextEllipsizeHelper to
                // shorten the title. The same call is repeated in every branch, with only the
                // string resource differing.
                titleText.setText(TextEllipsizeHelper.ellipsizeText(titleText, format, momentInfo.getUser().getNickname(), (int) My.Device.dpToPixels(120)));
                Glide.with(coverImage)
                        .load(momentInfo.getTo_team().getImage())
                        .placeholder(R.drawable.ic_team_chat_moment_placeholder)
                        .error(R.drawable.ic_team_chat_moment_placeholder)
                        .into(coverImage);
                playView.setVisibility(View.VISIBLE);
            } else if (momentInfo.getTo_team().getType() == 4) {
                String format = ContextHelper.getString(R.string.posted_picture_moment);
                format = String.format(format, momentInfo.getUser().getNickname());
                titleText.setText(TextEllipsizeHelper.ellipsizeText(titleText, format, momentInfo.getUser().getNickname(), (int) My.Device.dpToPixels(120)));
                Glide.with(coverImage)
                        .load(momentInfo.getTo_team().getImage())
                        .placeholder(R.drawable.ic_team_chat_moment_placeholder)
                        .error(R.drawable.ic_team_chat_moment_placeholder)
                        .into(coverImage);
                playView.setVisibility(View.GONE);
            } else if (momentInfo.getTo_team().getType() == 2) {
                String format = ContextHelper.getString(R.string.posted_audio_moment);
                format = String.format(format, momentInfo.getUser().getNickname());
                titleText.setText(TextEllipsizeHelper.ellipsizeText(titleText, format, momentInfo.getUser().getNickname(), (int) My.Device.dpToPixels(120)));
                coverImage.setImageResource(R.drawable.ic_team_chat_moment_placeholder);
                playView.setVisibility(View.GONE);
            } else {
                String format = ContextHelper.getString(R.string.posted_message_moment);
                format = String.format(format, momentInfo.getUser().getNickname());
                titleText.setText(TextEllipsizeHelper.ellipsizeText(titleText, format, momentInfo.getUser().getNickname(), (int) My.Device.dpToPixels(120)));
                coverImage.setImageResource(R.drawable.ic_team_chat_moment_placeholder);
                playView.setVisibility(View.GONE);
            }
            // The time since the chat data's dateline is set after the branch, so all types show
            // it.
            datelineText.setText(TimeFormatter.formatTimeSince(messageChatModel.getChatRoomData().getDateline()));
        }
    }

    @Override
    public void bind(Object model, Object payload) {
        handlePayload((MessageChatModel) model, payload);
    }

    public void handlePayload(MessageChatModel model, Object payload) {

    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        attachListener((MessageChatModel) model, listener);
    }

    public void attachListener(MessageChatModel model, ItemListener listener) {
        // The model is captured when the listener is attached, so a tap reports the model from
        // that bind.
        contentView.setOnClickListener(v -> dispatchClick(listener, model, v));
    }

    private static void dispatchClick(ItemListener listener, MessageChatModel model, View v) {
        // A null listener makes taps do nothing instead of throwing.
        if (listener != null) {
            listener.onItemSelected(v, model);
        }
    }
}
