/*
 * Binds users who can be invited into a video chat. Each row shows the avatar, nickname and
 * country flag, and an action button whose text and background follow the user's status. The
 * gender view is always hidden, and taps on the action button reach the adapter's child click
 * listener.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.ui.view.live.GenderView;

public class AdapterVideoChatInviteList extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder> {

    protected AdapterVideoChatInviteList() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatInfo.UserBean item) {

        // Users with the mysterious setting get a fixed avatar and label in place of their own
        // picture and nickname. A null setting counts as not mysterious.
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {

            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_mysterious_avatar);
            helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
        } else {
            // The real avatar is center-cropped, and the placeholder figure is shown both while it
            // loads and if the load fails.
            Glide.with(mContext).load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvNickname, item.getNickname());
        }

        // The circular flag is loaded for every user, including mysterious ones.
        Glide.with(mContext).load(item.getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));

        GenderView viewGender = helper.getView(R.id.viewGender);
        // The gender view is set to GONE on every bind, whatever data the item holds.
        viewGender.setVisibility(View.GONE);


        // Status 1 is the only state shown with the agree background, as an invite. Statuses 2, 3
        // and 4 all use the refuse background with their own text. Other values set nothing on the
        // button.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.invite));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_video_chat_agree);
                break;
            case 2:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.unavailable));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_video_chat_refuse);
                break;
            case 3:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.applying));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_video_chat_refuse);
                break;
            case 4:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.invited2));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_video_chat_refuse);
                break;
        }

        // Registering the child click here lets the adapter's item-child listener receive taps on
        // the action button.
        helper.addOnClickListener(R.id.tvAction);
    }
}
