/*
 * Binds rows of the live-room user list using four view types. Type 0 is a full user row, 1 an
 * empty-list placeholder with nothing bound, 2 a footer whose text comes from the item's nickname,
 * and 3 a noble row that only registers a click on tvAction. For type 0, the row background comes
 * from the noble id, and the name hides behind a mysterious label when the user's setting asks for
 * it. Nickname color, shine and VIP images then follow the user's role. Each conditional view is
 * reset on its other branch, because holders are recycled.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

public class AdapterLiveUserListItem extends BaseMultiItemQuickAdapter<LiveUserListModule.ListBean.ListSubBean, BaseViewHolder> {

    /**
     * Registers one layout for each view type from 0 to 3, matching the cases handled in convert.
     */
    public AdapterLiveUserListItem(List data) {
        super(data);
        addItemType(0, R.layout.layout_live_user_list_item);
        addItemType(1, R.layout.layout_live_user_list_empty_item);
        addItemType(2, R.layout.layout_live_user_list_footer_item);
        addItemType(3, R.layout.layout_live_user_list_noble_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveUserListModule.ListBean.ListSubBean item) {
        final int itemType = holder.getItemViewType();
        switch (itemType) {
            case 0:
                //基础item内容
                GenderView genderView = (GenderView) holder.getView(R.id.genderView);
                genderView.setGenderAndAge(item.getGender(), item.getAge());

                LiveLevelLayout liveLevelLayout = (LiveLevelLayout) holder.getView(R.id.viewLevel);
                liveLevelLayout.setGrade(item.getGrade());

                MedalIcoLayout medalIcoLayout = (MedalIcoLayout) holder.getView(R.id.viewMedalIco);
                medalIcoLayout.setMedals(item.getUser_medal_list_new());

                // Holds at most one URL, the noble icon; the list is passed to viewIco even when
                // it is empty.
                List<String> icos = new ArrayList<>();
                if (item.getUser_noble() != null && item.getUser_noble().getNoble() != null
                        && !TextUtils.isEmpty(item.getUser_noble().getNoble().getIco())) {
                    icos.add(item.getUser_noble().getNoble().getIco());

                    // Noble ids 1 to 3 share bg3, 4 uses bg2 and 5 uses bg1. Any other id, or no
                    // noble icon at all, sets resource 0, which removes the background.
                    switch (item.getUser_noble().getNoble().getId()) {
                        case 1:
                        case 2:
                        case 3:
                            holder.setBackgroundRes(R.id.viewRoot, R.drawable.skin_live_user_list_noble_bg3);
                            break;
                        case 4:
                            holder.setBackgroundRes(R.id.viewRoot, R.drawable.skin_live_user_list_noble_bg2);
                            break;
                        case 5:
                            holder.setBackgroundRes(R.id.viewRoot, R.drawable.skin_live_user_list_noble_bg1);
                            break;
                        default:
                            holder.setBackgroundRes(R.id.viewRoot, 0);
                            break;
                    }
                } else {
                    holder.setBackgroundRes(R.id.viewRoot, 0);
                }

                LiveIcoLayout viewIco = (LiveIcoLayout) holder.getView(R.id.viewIco);
                viewIco.setIcons(icos);

                //特殊显示控件
                SpecialNicknameView tvNickname = (SpecialNicknameView) holder.getView(R.id.tvNickname);
                // A null setting counts as not mysterious.
                boolean isSecret = item.getSetting()!=null && item.getSetting().isIs_mysterious();
                String name;
                if (isSecret){
                    // Compares the session user's id string with the item's uid as a string, so
                    // the current user sees their own mysterious label instead of the generic one.
                    if (CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals( String.valueOf(item.getUid()) )){
                        name = ContextHelper.getString(R.string.mysterious_myself);
                    }else {
                        name = ContextHelper.getString(R.string.mysterious);
                    }
                }else {
                    name = item.getNickname();
                }
                tvNickname.setText(name);

                AvatarFrameView avatarFrameView = (AvatarFrameView) holder.getView(R.id.avatarFrameView);
                // The same isSecret flag that chose the displayed name is passed to the avatar
                // view.
                avatarFrameView.showLiveUserAvatar(item.getAvatar(),item.getUser_frame(), isSecret);

                ImageWithTextView imageWithTextView = (ImageWithTextView) holder.getView(R.id.imgTxtGold);
                imageWithTextView.setText(StringUtils.formatNumber(item.getValue(), 1));

                ImageView ivTag = (ImageView) holder.getView(R.id.ivTag);
                ImageView ivVipLevel = (ImageView) holder.getView(R.id.ivVipLevel);

                // A role id above 0 turns on the colored, shining nickname and loads that role's
                // VIP tag and title images from PowerConfig. A null role, or an id of 0 or below,
                // hides both images and clears the text effect and shine.
                if (item.getUser_role() != null && item.getUser_role().getRole_id() > 0) {
                    tvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getUser_role().getRole_id()));
                    tvNickname.startShine();

                    Glide.with(ivTag)
                            .load(PowerConfig.getInstance().getVipTag(item.getUser_role().getRole_id()))
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(ivTag);
                    ivTag.setVisibility(View.VISIBLE);
                    Glide.with(ivVipLevel)
                            .load(PowerConfig.getInstance().getVipTitle(item.getUser_role().getRole_id()))
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(ivVipLevel);
                    ivVipLevel.setVisibility(View.VISIBLE);
                } else {
                    ivVipLevel.setVisibility(View.GONE);
                    ivTag.setVisibility(View.GONE);

                    tvNickname.clearTextEffect();
                    tvNickname.stopShine();
                }
                break;
            case 1:
                //空列表item内容

                break;
            case 2:
                //加载更多item内容
                holder.setText(R.id.tvText, item.getNickname());
                break;
            case 3:
                // Only the tvAction click is registered, so the adapter's child-click listener
                // receives it.
                holder.addOnClickListener(R.id.tvAction);
                break;
        }
    }
}
