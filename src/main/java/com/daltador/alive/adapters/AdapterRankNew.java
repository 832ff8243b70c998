/*
 * Binds ranking entries into list rows through BaseQuickAdapter, which calls convert once for each
 * row with its ListBean. Each row shows the rank, avatar with frame, nickname, gender and age,
 * medals or level, and a formatted value with an icon. Noble tag and title images come from
 * PowerConfig for the entry's role id and are loaded with Glide. Rows are recycled, so each
 * conditional branch sets visibility and effects in both directions. setValueType only affects
 * rows bound after it is called, so the list must be refreshed for the new icon to show.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

public class AdapterRankNew extends BaseQuickAdapter<LiveRankListModule.ListBean, BaseViewHolder> {

    private String currentKey;
    private String selectedValue;
    /**
     * Read in convert: 2 shows the charm icon, and any other value, including the default 0, shows
     * the coin icon.
     */
    private int valueType;

    public AdapterRankNew(List<LiveRankListModule.ListBean> data) {
        super(R.layout.layout_rank_item, data);
    }

    public void setCurrentKey(String currentKey) {
        this.currentKey = currentKey;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRankListModule.ListBean item) {
        // Position 1 gets the rounded-top background. Every other position, including 0, gets
        // plain white, which also resets a recycled row that was earlier bound at position 1.
        int currentPos = helper.getAdapterPosition();
        if (currentPos == 1)
            helper.setBackgroundRes(R.id.itemRoot, R.drawable.shape_bg_white_rounded_top);
        else
            helper.setBackgroundColor(R.id.itemRoot, ContextHelper.getColor(R.color.white));
        // The rank shown is the entry's ranking field, not the adapter position.
        helper.setText(R.id.tvRank, String.valueOf(item.getRanking()));

        //头像
        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        avatarFrameView.setBorderShow(false);
        avatarFrameView.showAvatarWithFrameUrls(item.getAvatar(), item.getFrame_webp(), item.getFrame_image());
        // Registers the avatar as a child click target, so taps reach the adapter's item child
        // click listener.
        helper.addOnClickListener(R.id.avatarFrameView);

        ImageView ivNoble = helper.getView(R.id.ivNoble);
        // A null or empty noble icon URL hides the view, so a recycled row does not keep the
        // previous user's icon.
        if (!TextUtils.isEmpty(item.getNoble_ico())) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getNoble_ico())
                    .into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }

        //名字
        SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);
        tvNickname.setText(item.getNickname());
        tvNickname.setSpecialName(item.isIs_exclusive_nickname());

        //性别
        GenderView genderView = helper.getView(R.id.viewGender);
        genderView.setGenderAndAge(item.getGender(), item.getAge());

        //勋章
        MedalIcoLayout viewMedalIco = helper.getView(R.id.viewMedalIco);
        viewMedalIco.setMedals(item.getUser_medal_list_new());

        //等级
        LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
        viewLevel.setGrade(item.getGrade());

        //有勋章时隐藏性别和等级
        if (item.getUser_medal_list_new() != null && item.getUser_medal_list_new().size() > 0) {
            genderView.setVisibility(View.GONE);
            viewLevel.setVisibility(View.GONE);
        } else {
            genderView.setVisibility(View.VISIBLE);
            viewLevel.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tvValue1, StringUtils.formatNumber(item.getValue(), 2));
        // The value is formatted by StringUtils.formatNumber with 2, and the icon beside it
        // follows valueType.
        helper.setImageResource(R.id.ivValueIcon, valueType == 2 ? R.drawable.ic_live_ui_charm_icon : R.drawable.ic_hellopal_coin);

        //贵族标识
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVipLevel = helper.getView(R.id.ivVipLevel);

        //判断role_id
        //用户名颜色
        //彩色昵称
        if (item.getRole_id() > 0) {
            tvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
            tvNickname.startShine();
            //贵族tag
            Glide.with(ivTag)
                    .load(PowerConfig.getInstance().getVipTag(item.getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(ivTag);
            //贵族等级
            Glide.with(ivVipLevel)
                    .load(PowerConfig.getInstance().getVipTitle(item.getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(ivVipLevel);

            ivTag.setVisibility(View.VISIBLE);
            ivVipLevel.setVisibility(View.VISIBLE);
        } else {
            // A zero or negative role id hides both noble images and removes the text effect and
            // shine, undoing what a recycled row may still carry.
            ivTag.setVisibility(View.GONE);
            ivVipLevel.setVisibility(View.GONE);
            //清空动画渐变色
            tvNickname.clearTextEffect();
            tvNickname.stopShine();
        }
    }

}
