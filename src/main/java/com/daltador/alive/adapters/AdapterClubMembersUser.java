/*
 * Binds each club member into a display-only row with a framed avatar, medals, gender, a role
 * badge, live status, and either VIP images or a country flag. Unlike AdapterClubMembers it has no
 * more menu and no anchor level. The only callback it owns is for avatar taps, passed to an
 * OnAvatarClickListener. Live icon taps go through the adapter's item-child click listener.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MedalIcoLayout;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class AdapterClubMembersUser extends BaseQuickAdapter<ClubMembersModule.ListBean, BaseViewHolder> {
    /**
     * Optional. Avatar taps are dropped while it is null.
     */
    private OnAvatarClickListener listener;

    public AdapterClubMembersUser(List<ClubMembersModule.ListBean> data) {
        super(R.layout.layout_club_member_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubMembersModule.ListBean item) {
        ControlTextView tvHost = helper.getView(R.id.tvHost);
        AvatarFrameView avatarView = helper.getView(R.id.avatarFrameView);
        avatarView.setAvatarScale(0.75f);
        avatarView.showAvatarWithFrameUrls(item.getAvatar(),item.getFrame_webp(),item.getFrame_image());
        MedalIcoLayout viewMedalIco = helper.getView(R.id.viewMedalIco);
        viewMedalIco.setMedals(item.getUser_medal_list_new());
        GenderView gender = helper.getView(R.id.viewGender);
        gender.showGenderOnly(item.getGender());
        ImageView ivCountry = helper.getView(R.id.ivCountry);
        // Role id 1 shows the host badge and role id 2 the family leader badge. Any other id hides
        // the badge, which also clears one left on a recycled row.
        if (item.getUserRoleId()==1){
            tvHost.setText(ContextHelper.getString(R.string.host));
            tvHost.setBackgroundResource(R.drawable.background_638ffe_c7acff);
            tvHost.setVisibility(View.VISIBLE);
        }else if(item.getUserRoleId()==2){
            tvHost.setText(ContextHelper.getString(R.string.club_family_leader));
            tvHost.setBackgroundResource(R.drawable.background_f7bf54_ec8f17);
            tvHost.setVisibility(View.VISIBLE);
        }else{
            tvHost.setVisibility(View.GONE);
        }
        // Replaced on every bind so that a recycled row reports its current member.
        avatarView.setOnClickListener((View v) -> notifyAvatarClick(item, v));
        // Loaded whatever the VIP status; the branch below decides whether the flag view is shown.
        Glide.with(mContext).load(item.getFlag_circle()).into(ivCountry);

        helper.setText(R.id.tvNickname, item.getNickname());
        if (item.isIs_open()) {
            helper.getView(R.id.ivLiveIcon).setVisibility(View.VISIBLE);
            // FitCenter is set both for plain frames and, through WebpDrawableTransformation, for
            // animated WebP frames, so the live icon scales the same way in either case.
            com.bumptech.glide.load.resource.bitmap.FitCenter transformation = new com.bumptech.glide.load.resource.bitmap.FitCenter();
            Glide.with(mContext).load(R.drawable.ic_club_streamer_live_new).optionalTransform(transformation).optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(transformation)).into((ImageView) helper.getView(R.id.ivLiveIcon));
        } else {
            helper.getView(R.id.ivLiveIcon).setVisibility(View.GONE);
        }
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVipLevel = helper.getView(R.id.ivVipLevel);
        // PowerConfig maps a positive role_id to tag and title image URLs, and both images use the
        // live placeholder while loading or on failure. A role_id of zero or less shows the
        // country flag instead.
        if (item.getRole_id() > 0) {
            String url = PowerConfig.getInstance().getVipTag(item.getRole_id());
            Glide.with(ivTag).load(url).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivTag);
            url = PowerConfig.getInstance().getVipTitle(item.getRole_id());
            Glide.with(ivVipLevel).load(url).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivVipLevel);
            ivVipLevel.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.VISIBLE);
            ivCountry.setVisibility(View.GONE);
        } else {
            ivVipLevel.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);
            ivCountry.setVisibility(View.VISIBLE);
        }






        // Registers the live icon as a child-click target. Its taps reach the item-child click
        // listener, not OnAvatarClickListener.
        helper.addOnClickListener(R.id.ivLiveIcon);
    }

    private void notifyAvatarClick(ClubMembersModule.ListBean item, View v) {
        if (listener != null)
            listener.onAvatarClick(item);
    }

    public interface OnAvatarClickListener{
        void onAvatarClick(ClubMembersModule.ListBean item);

    }

    /**
     * Replaces any earlier listener. Passing null turns avatar taps off.
     */
    public void setListener(OnAvatarClickListener listener) {
        this.listener = listener;
    }
}
