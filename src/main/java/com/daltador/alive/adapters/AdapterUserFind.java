/*
 * Binds user search results: avatar, flag, nickname, gender, level, icon badges, an optional VIP
 * icon, the user's id and a follow button. The id is shown either as a special-id layout, when a
 * special-id URL exists, or as plain text coloured by the beautiful flag. The follow button
 * reflects the follow state and reports taps through the child-click listener. It is hidden on the
 * row of the signed-in user, found by comparing ids with CurrentSession.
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
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;

import com.daltador.alive.adapters.AvatarTarget;
import com.daltador.alive.adapters.FlagTarget;

import java.util.List;

/**
 * 搜索用户列表的适配器
 */
public class AdapterUserFind extends BaseQuickAdapter<UserSearchModule.ListBean, BaseViewHolder> {

    public AdapterUserFind(List<UserSearchModule.ListBean> data) {
        super(R.layout.layout_user_find_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSearchModule.ListBean item) {
        // The avatar loads as a bitmap into AvatarTarget, with the same placeholder drawable for
        // loading and error.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(((ImageView) helper.getView(R.id.ivAvatar))));
        Glide.with(mContext).load(item.getFlag_circle()).into(new FlagTarget((ImageView) helper.getView(R.id.ivCountry)));
        helper.setText(R.id.tvNickname, item.getNickname());
        ((GenderView) helper.getView(R.id.genderView)).showGenderOnly(item.getGender());
        ((LiveLevelLayout) helper.getView(R.id.viewLevel)).setGrade(item.getGrade());

        ((LiveIcoLayout) helper.getView(R.id.viewIco)).setIcons(item.getIco_list());
        // The VIP icon appears only when the user has a role and that role's icon URL is
        // non-empty. In every other case it is hidden but keeps its space, since setVisible uses
        // INVISIBLE.
        if (item.getUser_role() != null) {
            if (!TextUtils.isEmpty(item.getUser_role().getRole().getIco())) {
                helper.setVisible(R.id.ivVip, true);
                Glide.with(mContext).load(item.getUser_role().getRole().getIco()).into((ImageView) helper.getView(R.id.ivVip));
            } else {
                helper.setVisible(R.id.ivVip, false);
            }
        } else {
            helper.setVisible(R.id.ivVip, false);
        }
        // Colour is set even when tvId is hidden below, so it is already correct whenever the
        // plain id is shown again.
        helper.setTextColor(R.id.tvId, ContextHelper.getColor(item.isBeautiful() ? R.color.lrp_orange25 : R.color.lrp_gray19));
        // Exactly one id form is visible per row. A non-empty special-id URL shows the special-id
        // layout, otherwise the plain numeric uidx text is shown.
        if (item.getUidxUrl() != null && !item.getUidxUrl().isEmpty()) {
            helper.getView(R.id.vSpecialID).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvId).setVisibility(View.GONE);
            ((SpecialIdLayout) helper.getView(R.id.vSpecialID)).setSpecialId(item.getUidx(), item.getUidxUrl());
        } else {
            helper.getView(R.id.vSpecialID).setVisibility(View.GONE);
            helper.getView(R.id.tvId).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvId, String.valueOf(item.getUidx()));
        }
        // Label and background both follow is_follow, so followed users show a gray oval and
        // others an orange follow button.
        helper.setText(R.id.tvFollow, ContextHelper.getString(item.isIs_follow() ? R.string.has_been_followed : R.string.follow));
        helper.getView(R.id.tvFollow).setBackgroundResource(item.isIs_follow() ? R.drawable.btn_oval_gray : R.drawable.btn_orange_bg);
        helper.addOnClickListener(R.id.tvFollow);

        // The uid is turned into a string, so uid 123 becomes "123", and compared with the session
        // profile's user id.
        boolean isSelf = (("" + item.getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUserId()));
        // Your own row hides the follow button with INVISIBLE rather than GONE, so the row layout
        // does not shift.
        if (isSelf) {
            helper.setVisible(R.id.tvFollow, false);
        } else {
            helper.setVisible(R.id.tvFollow, true);
        }
    }


}
