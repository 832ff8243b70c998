/*
 * Binds each entry of a live contribution ranking to a row. The row shows the rank, nickname,
 * noble badge, framed avatar, medals, gender and age, level and formatted value. Users with a role
 * id above zero also get a coloured, shining nickname and VIP tag and title images. Every visual
 * state is set in both directions on each bind, because rows are recycled.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

public class AdapterContribution extends BaseQuickAdapter<LiveRankListModule.ListBean, BaseViewHolder> {
    /**
     * Set from outside through setUserRank; convert does not read it.
     */
    private LiveUserRankModule.ListBean userRank;

    public void setUserRank(LiveUserRankModule.ListBean userRank) {
        this.userRank = userRank;
    }

    public AdapterContribution(List data) {
        super(R.layout.layout_contribution_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveRankListModule.ListBean item) {
        ((SpecialNicknameView)helper.getView(R.id.tvNickname))
                .setText(item.getNickname());
        // The number shown is the adapter position plus 3: position 0 shows "3" and position 1
        // shows "4".
        helper.setText(R.id.tvRank, String.valueOf(helper.getAdapterPosition()+3));
        //贵族标
        ImageView ivNoble = helper.getView(R.id.ivNoble);
        // An empty or null icon URL hides the noble badge, so a recycled row never keeps another
        // user's badge.
        if (!TextUtils.isEmpty(item.getNoble_ico())) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getNoble_ico())
                    .into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }
        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        avatarFrameView.setBorderShow(true);
        // The border is forced on, and both the animated WebP frame and the static frame URL are
        // passed for the view to choose from.
        avatarFrameView.showAvatarWithFrameUrls(item.getAvatar(), item.getFrame_webp(), item.getFrame_image());

        ((MedalIcoLayout)helper.getView(R.id.viewMedalIco))
                .setMedals(item.getUser_medal_list_new());
        ((GenderView)helper.getView(R.id.viewGender))
                .setGenderAndAge(item.getGender(), item.getAge());
        ((LiveLevelLayout)helper.getView(R.id.viewLevel))
                .setGrade(item.getGrade());

        // Users with at least one medal have gender and level hidden to make room; a null or empty
        // medal list shows them again.
        if (item.getUser_medal_list_new() != null && item.getUser_medal_list_new().size() > 0) {
            helper.getView(R.id.viewGender).setVisibility(View.GONE);
            helper.getView(R.id.viewLevel).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.viewGender).setVisibility(View.VISIBLE);
            helper.getView(R.id.viewLevel).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tvValue1, StringUtils.formatNumber(item.getValue(), 2));
        // The value icon is hidden on every row regardless of data.
        helper.setGone(R.id.ivValueIcon, true);


        //VIP 等级SVIP
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVipLevel = helper.getView(R.id.ivVipLevel);
        // A positive role id selects VIP styling; the name colour, tag and title all come from
        // PowerConfig for that id.
        if (item.getRole_id() > 0) {
            ((SpecialNicknameView) helper.getView(R.id.tvNickname)).setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
            ((SpecialNicknameView) helper.getView(R.id.tvNickname)).startShine();

            // Glide.with(view) ties each request to that view, so a request started for a recycled
            // row is replaced by the next load into the same view.
            Glide.with(ivTag)
                    .load(PowerConfig.getInstance().getVipTag(item.getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(ivTag);
            Glide.with(ivVipLevel)
                    .load(PowerConfig.getInstance().getVipTitle(item.getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(ivVipLevel);
            ivTag.setVisibility(View.VISIBLE);
            ivVipLevel.setVisibility(View.VISIBLE);
        } else {
            // The else branch clears the text effect and stops the shine so a recycled VIP row
            // does not keep its styling for a normal user.
            ivTag.setVisibility(View.GONE);
            ivVipLevel.setVisibility(View.GONE);
            ((SpecialNicknameView) helper.getView(R.id.tvNickname)).clearTextEffect();
            ((SpecialNicknameView) helper.getView(R.id.tvNickname)).stopShine();
        }

    }

}
