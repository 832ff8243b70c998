/*
 * Binds a list of voice-room users into rows with avatar, nickname, country flag and gender and
 * age badge, plus agree and refuse buttons whose clicks go to the host through the adapter's
 * child-click listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;
import com.daltador.alive.ui.view.live.GenderView;

public class AdapterMicApplyList extends BaseQuickAdapter<LiveVoiceInfo.UserBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, LiveVoiceInfo.UserBean item) {
        // Users whose setting marks them mysterious get a fixed avatar and label instead of their
        // own; a null setting counts as not mysterious.
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_mysterious_avatar);
            helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
        } else {
            com.bumptech.glide.Glide.with(mContext).load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvNickname, item.getNickname());
        }

        // The flag and gender badge are shown for every user, mysterious or not.
        com.bumptech.glide.Glide.with(mContext).load(item.getFlag()).into((ImageView) helper.getView(R.id.ivCountry));
        GenderView viewGender = helper.getView(R.id.viewGender);
        viewGender.setGenderAndAge(item.getGender(), item.getAge());

        // All three views report to one child-click listener; the host tells them apart by view
        // id.
        helper.addOnClickListener(R.id.tvAgree);
        helper.addOnClickListener(R.id.tvRefuse);
        helper.addOnClickListener(R.id.ivAvatar);
    }

    protected AdapterMicApplyList() {
        super(0);
    }
}
