/*
 * Binds each guardian entry shown to the current user into a recycled row. The guarded-day count
 * and the guardian icon are always set. The avatar, nickname and country flag depend on two
 * things: whether the entry carries a user, and whether that user's settings mark them mysterious.
 * Mysterious users get a fixed avatar and a label instead of their own data, and the label differs
 * when the mysterious user is the signed-in profile.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import java.util.List;

public class AdapterGuardianToMeList extends BaseQuickAdapter<LiveGuardianInfo, BaseViewHolder> {

    public AdapterGuardianToMeList(List data) {
        super(R.layout.layout_guardian_to_me_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGuardianInfo item) {
        //守护X天
        helper.setText(R.id.tvText, String.format(ContextHelper.getString(R.string.period_day_format), item.getGuard_day()));
        //设置守护图标
        GuardianIcoView guardianIcoView = helper.getView(R.id.viewGuardian);
        guardianIcoView.setGuardian(item);

        // Every branch sets the visibility of each view it touches, because a recycled holder may
        // still carry the state of another entry.
        if (item.getUser() != null) {
            helper.setVisible(R.id.tvNickname, true);
            helper.setVisible(R.id.ivAvatar, true);
            if (item.getUser().getSetting() != null && item.getUser().getSetting().isIs_mysterious()) {
                //神秘人
                helper.setVisible(R.id.ivCountry, false);
                ImageView ivAvatar = helper.getView(R.id.ivAvatar);
                Glide.with(ivAvatar).load(R.drawable.ic_mysterious_avatar).into(ivAvatar);
                // The session user id is a string and the item uid is numeric, so the uid is
                // converted before comparing; uid 1024 matches only the id "1024".
                helper.setText(R.id.tvNickname, ContextHelper.getString(CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(item.getUser().getUid())) ? R.string.mysterious_myself : R.string.mysterious));
            } else {
                helper.setVisible(R.id.ivCountry, true);
                ImageView ivAvatar = helper.getView(R.id.ivAvatar);
                Glide.with(ivAvatar).load(item.getUser().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(ivAvatar);
                ImageView ivCountry = helper.getView(R.id.ivCountry);
                Glide.with(ivCountry).load(item.getUser().getFlag_circle()).into(ivCountry);
                helper.setText(R.id.tvNickname, item.getUser().getNickname());
            }
        } else {
            helper.setVisible(R.id.tvNickname, false);
            helper.setVisible(R.id.ivAvatar, false);
            helper.setVisible(R.id.ivCountry, false);
        }
    }

}
