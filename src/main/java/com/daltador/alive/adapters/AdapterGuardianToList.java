/*
 * Binds the guardianships the viewer holds: the validity period text, an expiry warning and a
 * renew button that each appear only under a condition, the guardian icon, and the guarded user's
 * avatar, flag and nickname. When the user has the mysterious setting on, a fixed avatar and a
 * mysterious label replace the real ones and the flag is hidden; when no user is attached, those
 * three views are made invisible.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import com.daltador.alive.help_classes.TimeFormatter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import java.util.List;

public class AdapterGuardianToList extends BaseQuickAdapter<LiveGuardianInfo, BaseViewHolder> {

    public AdapterGuardianToList(List<LiveGuardianInfo> data) {
        super(R.layout.layout_guardian_to_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveGuardianInfo liveGuardianInfo) {
        // The expire value is formatted by TimeFormatter.addMinuteFormat before it goes into the
        // valid_period string.
        baseViewHolder.setText(R.id.tvText, String.format(ContextHelper.getString(R.string.valid_period), TimeFormatter.addMinuteFormat(liveGuardianInfo.getExpire())));

        // the expiry hint shows only once the remaining days reach the tip threshold
        baseViewHolder.setGone(R.id.tvExpires, liveGuardianInfo.getExpire_day() <= liveGuardianInfo.getTip_day());


        // The text is set even while the hint is gone: expire_day 3 with tip_day 7 shows it with
        // 3, while expire_day 10 leaves it gone.
        baseViewHolder.setText(R.id.tvExpires, String.format(ContextHelper.getString(R.string.expires_tip), liveGuardianInfo.getExpire_day()));
        baseViewHolder.addOnClickListener(R.id.tvRenew);
        // The renew button shows only when a renewal object is present, and its taps reach the
        // host through the child-click listener registered above.
        baseViewHolder.setGone(R.id.tvRenew, liveGuardianInfo.getUser_guard_renew() != null);

        ((GuardianIcoView) baseViewHolder.getView(R.id.viewGuardian)).setGuardian(liveGuardianInfo);

        if (liveGuardianInfo.getUser() != null) {
            // Both views are made visible again because a recycled row may have hidden them for an
            // entry with no user.
            baseViewHolder.setVisible(R.id.tvNickname, true);
            baseViewHolder.setVisible(R.id.ivAvatar, true);
            if (liveGuardianInfo.getUser().getSetting() != null && liveGuardianInfo.getUser().getSetting().isIs_mysterious()) {
                baseViewHolder.setVisible(R.id.ivCountry, false);
                ImageView ivAvatar = baseViewHolder.getView(R.id.ivAvatar);
                Glide.with(ivAvatar).load(R.drawable.ic_mysterious_avatar).into(ivAvatar);
                // Compares the current profile's user id with the guardian's uid as a string; a
                // match shows mysterious_myself and any other user shows mysterious.
                baseViewHolder.setText(R.id.tvNickname, ContextHelper.getString(CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(liveGuardianInfo.getUser().getUid())) ? R.string.mysterious_myself : R.string.mysterious));
            } else {
                baseViewHolder.setVisible(R.id.ivCountry, true);
                ImageView ivAvatar = baseViewHolder.getView(R.id.ivAvatar);
                Glide.with(ivAvatar).load(liveGuardianInfo.getUser().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(ivAvatar);

                ImageView ivCountry = baseViewHolder.getView(R.id.ivCountry);
                Glide.with(ivCountry).load(liveGuardianInfo.getUser().getFlag_circle()).into(ivCountry);

                baseViewHolder.setText(R.id.tvNickname, liveGuardianInfo.getUser().getNickname());
            }
        } else {
            // setVisible(false) makes the views invisible while keeping their space in the row.
            baseViewHolder.setVisible(R.id.tvNickname, false);
            baseViewHolder.setVisible(R.id.ivAvatar, false);
            baseViewHolder.setVisible(R.id.ivCountry, false);
        }


    }
}
