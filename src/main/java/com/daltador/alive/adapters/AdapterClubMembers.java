/*
 * Binds each club member into a row with a framed avatar, medals, gender, a role badge, live
 * status, an optional anchor level, and either VIP images or a country flag. Avatar taps go to an
 * OnMemberActionListener. The more icon opens a popup whose remove entry reports the member and
 * its position back to that same listener. setAnchorLevelVisible decides both whether the level
 * view shows and whether the more icon can appear. Taps made while no listener is set are dropped.
 */
package com.daltador.alive.adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class AdapterClubMembers extends BaseQuickAdapter<ClubMembersModule.ListBean, BaseViewHolder> {
    /**
     * Receives the avatar and remove callbacks. It may stay null, in which case both kinds of tap
     * are ignored.
     */
    private OnMemberActionListener listener;
    /**
     * False by default, which hides both the anchor level and the more icon in every row.
     */
    private boolean anchorLevelVisible;

    public AdapterClubMembers(List<ClubMembersModule.ListBean> data) {
        super(R.layout.layout_club_streamer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubMembersModule.ListBean item) {
        ControlTextView tvHost = helper.getView(R.id.tvHost);
        ImageView ivMore = helper.getView(R.id.ivMore);
        AvatarFrameView avatarView = helper.getView(R.id.avatarFrameView);
        avatarView.setAvatarScale(0.75f);
        avatarView.showAvatarWithFrameUrls(item.getAvatar(),item.getFrame_webp(),item.getFrame_image());
        MedalIcoLayout viewMedalIco = helper.getView(R.id.viewMedalIco);
        viewMedalIco.setMedals(item.getUser_medal_list_new());
        GenderView gender = helper.getView(R.id.viewGender);
        gender.showGenderOnly(item.getGender());
        ImageView ivCountry = helper.getView(R.id.ivCountry);
            // Role id 1 gets the host badge and role id 2 the family leader badge. Any other value
            // hides the badge, which also clears a badge left over on a recycled row.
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
        // Both listeners are replaced on every bind so that they capture the row's current item
        // rather than one from an earlier binding of this view.
        avatarView.setOnClickListener((View v) -> notifyAvatarClick(item, v));
        ivMore.setOnClickListener((View v) -> notifyMoreClick(item, helper,v));

        // The flag is loaded even when the VIP branch below hides its view.
        Glide.with(mContext).load(item.getFlag_circle()).into(ivCountry);

        helper.setText(R.id.tvNickname, item.getNickname());
        // The charm count and its label are always hidden in this list.
        helper.setGone(R.id.tvCharms, false);
        helper.setGone(R.id.tvCharmsLabel, false);
        if (item.isIs_open()) {
            helper.getView(R.id.ivLiveIcon).setVisibility(View.VISIBLE);
            // FitCenter is applied to static frames and, through WebpDrawableTransformation, to
            // animated WebP frames. optionalTransform skips any resource type it cannot transform.
            com.bumptech.glide.load.resource.bitmap.FitCenter transformation = new com.bumptech.glide.load.resource.bitmap.FitCenter();
            Glide.with(mContext).load(R.drawable.ic_club_streamer_live_new).optionalTransform(transformation).optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(transformation)).into((ImageView) helper.getView(R.id.ivLiveIcon));
        } else {
            helper.getView(R.id.ivLiveIcon).setVisibility(View.GONE);
        }

        LiveItemStreamerLevelViewNoBg ivAnchorLevel = helper.getView(R.id.ivAnchorLevel);

        // The more menu appears only when levels are visible and the member is not role 2. A
        // family leader row therefore never shows the remove option.
        if(anchorLevelVisible) {
            ivAnchorLevel.setVisibility(View.VISIBLE);
            ivAnchorLevel.setLevel(item.getAnchorLevel());
            if(item.getUserRoleId()==2){
                ivMore.setVisibility(View.GONE);
            }else{
                ivMore.setVisibility(View.VISIBLE);
            }
        }else{
            ivMore.setVisibility(View.GONE);
            ivAnchorLevel.setVisibility(View.GONE);
        }



        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVipLevel = helper.getView(R.id.ivVipLevel);
        // A positive role_id shows the VIP tag and title images whose URLs come from PowerConfig,
        // and hides the country flag. A value of zero or less does the reverse.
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






        // Taps on the live icon go to the adapter's item-child click listener, not to
        // OnMemberActionListener.
        helper.addOnClickListener(R.id.ivLiveIcon);
    }

    private void notifyAvatarClick(ClubMembersModule.ListBean item, View v) {
        if (listener != null)
            listener.onAvatarClick(item);
    }

    private void notifyMoreClick(ClubMembersModule.ListBean item, BaseViewHolder helper, View v){
        // The position is read when the more icon is tapped, not when the row was bound.
        showMoreMenu(v,item,helper.getPosition());
    }

    private void showMoreMenu(View anchor, ClubMembersModule.ListBean item, int position) {
        // Inflated without a parent, so the popup's own wrap-content size decides its dimensions.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_club_more, null);
        TextView tvRemoveFamily = view.findViewById(R.id.tvRemoveFamily);
        // The last argument makes the popup focusable, so it receives key events such as back
        // while it is open.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        tvRemoveFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first. If no listener is set, closing is all that happens.
                popupWindow.dismiss();
                if(listener!=null){
                    listener.onRemoveClick(item,position);
                }
            }
        });
        int[] pos = new int[2];
        anchor.getLocationOnScreen(pos);
        // Puts the popup's top-left corner at the anchor's left edge, just below the anchor. An
        // anchor at screen position (100, 400) with a height of 60 puts the popup at (100, 460).
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,pos[0],pos[1]+anchor.getHeight());
    }

    /**
     * Callbacks for the owning screen: onRemoveClick comes from the popup with the position read
     * at tap time, and onAvatarClick comes from the avatar frame.
     */
    public interface OnMemberActionListener{
        void onRemoveClick(ClubMembersModule.ListBean item, int position);
        void onAvatarClick(ClubMembersModule.ListBean item);
    }

    public void setListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only for rows bound after the call. Rows already on screen keep their state
     * until they are bound again.
     */
    public void setAnchorLevelVisible(boolean anchorLevelsVisible) {
        this.anchorLevelVisible = anchorLevelsVisible;
    }
}
