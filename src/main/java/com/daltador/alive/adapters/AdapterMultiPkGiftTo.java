/*
 * Lists the users of a multi-PK session as gift recipients, each with a flag, avatar and nickname
 * and a highlighted background when selected. Entries whose uid is 0 or equals the current user's
 * id are made INVISIBLE and skip the rest of the binding. A user with the mysterious setting is
 * shown with a bundled avatar and a generic name instead of the real ones.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.entities.profile.CurrentSession;

import java.util.List;

public class AdapterMultiPkGiftTo extends BaseQuickAdapter<MultiPkInfo.UserInfo, BaseViewHolder> {
    public AdapterMultiPkGiftTo(List data) {
        super(R.layout.layout_live_gift_to, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiPkInfo.UserInfo item) {
        // The uid is compared as text with the session profile's user id string. INVISIBLE keeps
        // the row's slot in the layout, and the early return skips all other binding.
        if (item.getUid() == 0 || String.valueOf(item.getUid()).equals(CurrentSession.
                getCurrentSessionHolder().getProfile().getUserId())) {
            helper.setVisible(R.id.viewRoot, false);
            return;
        }
        helper.setBackgroundRes(R.id.viewRoot, item.isSelect() ?
                R.drawable.skin_live_gift_to_select : R.drawable.skin_live_gift_to_normal);
        // Visibility is set on each bind because this row may have been hidden in an earlier
        // binding.
        helper.setVisible(R.id.viewRoot, true);
        // The flag view is collapsed when no flag URL is given.
        if (!TextUtils.isEmpty(item.getFlag_circle())) {
            helper.setGone(R.id.ivCountry, true);
            Glide.with(mContext).load(item.getFlag_circle()).into(((ImageView) helper.getView(R.id.ivCountry)));
        } else {
            helper.setGone(R.id.ivCountry, false);
        }
        // Mysterious users get the bundled avatar and a generic name; their real avatar and
        // nickname are not shown.
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
            Glide.with(mContext).load(R.drawable.ic_mysterious_avatar).into(((ImageView) helper.getView(R.id.ivAvatar)));
            // A different name string is used when the mysterious entry is the current user.
            if (CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(item.getUid()))) {
                helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious_myself));
            } else {
                helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
            }
        } else {
            helper.setText(R.id.tvNickname, item.getNickname());
            Glide.with(mContext).load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(((ImageView) helper.getView(R.id.ivAvatar)));
        }
    }
}
