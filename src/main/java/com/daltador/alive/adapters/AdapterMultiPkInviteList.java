/*
 * Binds MultiPkInfo entries to one of three row layouts, picked by each entry's item type. Type 1
 * is a text header with an optional refresh icon, and type 2 is a random-match button. Type 3 is a
 * user row with avatar, country flag, nickname, gender and age, plus an invite button whose label
 * and background follow the user's status. The refresh icon, random button and invite button are
 * registered as child clicks, so the hosting screen reacts to them through the adapter's
 * child-click listener. The numbers passed to addItemType must match the item types the entries
 * report.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterMultiPkInviteList extends BaseMultiItemQuickAdapter<MultiPkInfo, BaseViewHolder> {
    public AdapterMultiPkInviteList(List<MultiPkInfo> data) {
        super(data);
        addItemType(1, R.layout.layout_live_multi_pk_invite_item1);
        addItemType(2, R.layout.layout_live_multi_pk_invite_item2);
        addItemType(3, R.layout.layout_multi_pk_invite_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiPkInfo item) {
        switch (helper.getItemViewType()) {
            case 1: {
                helper.setText(R.id.tvText, item.getText());
                // setGone with true shows the refresh icon and with false sets it to GONE, so the
                // icon appears only when the entry asks for a refresh.
                helper.setGone(R.id.ivRefresh, item.isNeed_refresh());
                helper.addOnClickListener(R.id.ivRefresh);
            }
            break;
            case 2: {
                helper.addOnClickListener(R.id.tvRandom);
            }
            break;

            case 3: {
                // The avatar is decoded as a bitmap and handed to AvatarTarget, and the same
                // placeholder covers both the loading state and a failed load.
                Glide.with(mContext).asBitmap().load(item.getUser().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new AvatarTarget((ImageView) helper.getView(R.id.ivAvatar)));
                Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
                helper.setText(R.id.tvNickname, item.getUser().getNickname());
                GenderView lrp_genderView = helper.getView(R.id.viewGender);
                lrp_genderView.setGenderAndAge(item.getUser().getGender(), item.getUser().getAge());
                TextView tvInvite = helper.getView(R.id.tvInvite);
                //0 可以继续邀请
                //2、正在pk
                //3、加入了
                //4 邀请过了
                helper.setGone(R.id.tvOnline, false);
                if (item.getUser().getStatus() == 0) {
                    tvInvite.setText(ContextHelper.getString(R.string.invite));
                    tvInvite.setBackgroundResource(R.drawable.btn_purple_bg);
                } else if (item.getUser().getStatus() == 4) {
                    tvInvite.setText(ContextHelper.getString(R.string.invited2));
                    tvInvite.setBackgroundResource(R.drawable.btn_gray_4);
                } else if (item.getUser().getStatus() == 2) {
                    // For status 2, the row offers a join request only while the online value is
                    // not 4 and the local mic is not raised; otherwise it shows the gray "ongoing"
                    // label. The co-host count is online minus one, so an online value of 3
                    // displays 2.
                    if (item.getUser().getOnline() != 4 && !HPMicStatusHelper.getInstance().isRaised()) {
                        tvInvite.setText(ContextHelper.getString(R.string.club_join_apply));
                        tvInvite.setBackgroundResource(R.drawable.btn_purple_bg);
                        helper.setGone(R.id.tvOnline, true);
                        helper.setText(R.id.tvOnline, String.format(ContextHelper.getString(R.string.co_hosting_user_format),
                                item.getUser().getOnline() - 1));
                    } else {
                        tvInvite.setText(ContextHelper.getString(R.string.ongoing));
                        tvInvite.setBackgroundResource(R.drawable.btn_gray_4);
                    }
                } else if (item.getUser().getStatus() == 3) {
                    // A joined user gets a gray button but still shows the co-host count, computed
                    // the same way as in the status 2 branch.
                    tvInvite.setText(ContextHelper.getString(R.string.joined));
                    tvInvite.setBackgroundResource(R.drawable.btn_gray_4);
                    helper.setGone(R.id.tvOnline, true);
                    helper.setText(R.id.tvOnline, String.format(ContextHelper.getString(R.string.co_hosting_user_format),
                            item.getUser().getOnline() - 1));
                } else {
                    // Any status not matched above, for example 1 or a negative value, falls
                    // through to the gray "pk available" label.
                    tvInvite.setText(ContextHelper.getString(R.string.pk_available));
                    tvInvite.setBackgroundResource(R.drawable.btn_gray_4);
                }
                // The click is registered for every status, including gray ones, so the click
                // handler has to check the user's status itself.
                helper.addOnClickListener(R.id.tvInvite);
            }
            break;
        }
    }
}
