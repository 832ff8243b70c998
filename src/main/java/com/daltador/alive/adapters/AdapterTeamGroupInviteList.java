/*
 * Lists users who can be invited to a group video chat. Each row shows the avatar, nickname and
 * flag, keeps the gender view hidden, and labels the action button by the user's invite status.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterTeamGroupInviteList extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder>{
    public AdapterTeamGroupInviteList(@Nullable List<VideoChatInfo.UserBean> data) {
        super(R.layout.layout_video_chat_invite_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatInfo.UserBean item) {
        //加载头像
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
            // A mysterious user gets a fixed avatar and a fixed label in place of the real ones; a
            // null setting counts as not mysterious.
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_mysterious_avatar);
            helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
        } else {
            // Avatars are center-cropped, with the placeholder shown while loading and on failure.
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.ivAvatar));

            helper.setText(R.id.tvNickname, item.getNickname());
        }
        //加载国旗
        Glide.with(mContext)
                .load(item.getFlag_circle())
                .into(((ImageView)helper.getView(R.id.ivCountry)));
        //隐藏性别

        GenderView viewGender = helper.getView(R.id.viewGender);
        // The gender view is hidden in every row of this list.
        viewGender.setVisibility(View.GONE);
        // Status 3 and status 2 use the disabled background, with the joining or the invited text;
        // status 1 uses the enabled invite style. Any other value changes neither the text nor the
        // background, so a recycled row keeps what it last showed.
        switch (item.getStatus()) {
            case 3:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.joining));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_team_group_invite_unable);
                break;
            case 2:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.invited2));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_team_group_invite_unable);
                break;
            case 1:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.invite));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_team_group_invite_able);
                break;
        }
        // Taps on tvAction reach the host's child click listener for every status; the disabled
        // background alone does not block them.
        helper.addOnClickListener(R.id.tvAction);
    }

    private boolean inviteEnabled = true;

    public void setInviteEnabled(boolean enabled) {
        inviteEnabled = enabled;
    }
}
