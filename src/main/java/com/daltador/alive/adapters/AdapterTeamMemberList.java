/*
 * Renders each team member with avatar, nickname, flag, gender and age, a role badge, and an
 * online or last-seen label. It also shows an action icon, hidden on the signed-in user's own row.
 * Every field comes from item.getUser(), which is dereferenced without null checks, as is its user
 * state.
 */
package com.daltador.alive.adapters;

import android.view.View;
import com.daltador.alive.help_classes.TimeFormatter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.entities.profile.CurrentSession;
import app.feed.DateUtils2;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterTeamMemberList extends BaseQuickAdapter<TeamInfoModule.InfoBean.TeamUserListBean, BaseViewHolder> {
    public AdapterTeamMemberList(@Nullable List<TeamInfoModule.InfoBean.TeamUserListBean> data) {
        super(R.layout.layout_team_members, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamInfoModule.InfoBean.TeamUserListBean item) {
        // Avatar loading uses center crop, with the placeholder for both loading and failure.
        Glide.with(mContext)
                .load(item.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .centerCrop()
                .into(((ImageView) helper.getView(R.id.ivAvatar)));
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
        Glide.with(mContext)
                .load(item.getUser().getFlag_circle())
                .into(((ImageView)helper.getView(R.id.ivCountry)));

        GenderView viewGender = helper.getView(R.id.viewGender);

        TextView tvUserIdentity = helper.getView(R.id.tvUserIdentity);
        // The badge goes first to owner, then manager, then live streamer; a member with none of
        // these flags has the badge hidden. An owner who is also a manager shows only the leader
        // badge.
        if (item.isIs_owner()) {
            tvUserIdentity.setVisibility(View.VISIBLE);
            tvUserIdentity.setText(ContextHelper.getString(R.string.club_leader));
            tvUserIdentity.setBackgroundResource(R.drawable.skin_team_identity_1);
        }else if (item.isIs_manager()) {
            tvUserIdentity.setVisibility(View.VISIBLE);
            tvUserIdentity.setText(ContextHelper.getString(R.string.Administrator));
            tvUserIdentity.setBackgroundResource(R.drawable.skin_team_identity_2);
        }else if(item.isIs_live()) {
            tvUserIdentity.setVisibility(View.VISIBLE);
            tvUserIdentity.setText(ContextHelper.getString(R.string.streamers));
            tvUserIdentity.setBackgroundResource(R.drawable.skin_team_identity_3);
        }else {
            tvUserIdentity.setVisibility(View.GONE);
        }


        TextView tvUserOnline = helper.getView(R.id.tvUserOnline);
        // Online members show the online string; others show getIs_netease_dateline formatted by
        // TimeFormatter.formatTimeAgo.
        if (item.getUser().getUser_state().isIs_netease()) {
            tvUserOnline.setText(ContextHelper.getString(R.string.online));
        } else {
            tvUserOnline.setText(TimeFormatter.formatTimeAgo(item.getUser().getUser_state().getIs_netease_dateline()));
        }

        // Gender and age are passed together to GenderView for display.
        viewGender.setGenderAndAge(item.getUser().getGender(), item.getUser().getAge());

        //自己不显示操作按钮
        if (String.valueOf(item.getUser().getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUserId())) {
            // The numeric uid is turned into a string and compared with the session profile's user
            // id. On a match, setGone(..., false) hides ivAction; otherwise the icon is shown.
            helper.setGone(R.id.ivAction, false);
        }else {
            helper.setGone(R.id.ivAction, true);
        }

        // The icon is registered for child clicks even on the user's own row, where it is hidden
        // and cannot be tapped.
        helper.addOnClickListener(R.id.ivAction);
    }
}
