/*
 * Lays out a ranked guardian list in two row styles: type 0 for regular rows with a numeric rank,
 * the value and avatar frame urls, and type 1 for the leading row with a formatted contribution
 * value and a frame image. After the type-specific part, both styles share the guardian icon, the
 * action-button click hook, the nickname, the framed avatar and a role tag. The nickname is
 * replaced by a mysterious label when the user's setting asks for it.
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
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import java.util.List;

public class AdapterGuardianList extends BaseMultiItemQuickAdapter<LiveGuardianInfo, BaseViewHolder> {
    public AdapterGuardianList(List<LiveGuardianInfo> data) {
        super(data);
        addItemType(0, R.layout.layout_guardian_item);
        addItemType(1, R.layout.layout_guardian_first_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveGuardianInfo liveGuardianInfo) {

        // These stay null for type 1 rows, so those rows pass null frame urls to AvatarFrameView.
        String webpUrl = null;
        String imageUrl = null;
        if (baseViewHolder.getItemViewType() == 0) {
            baseViewHolder.setText(R.id.tvValue, String.valueOf(liveGuardianInfo.getValue()));
            // Rank is the adapter position plus one, capped in text: position 0 shows "1",
            // position 98 shows "99", and position 99 or later shows "99+".
            baseViewHolder.setText(R.id.tvRank, baseViewHolder.getAdapterPosition() + 1 > 99 ? "99+" : String.valueOf(baseViewHolder.getAdapterPosition() + 1));
            webpUrl = liveGuardianInfo.getFrame_webp();
            imageUrl = liveGuardianInfo.getFrame_image();
        } else if (baseViewHolder.getItemViewType() == 1) {
            baseViewHolder.setText(R.id.tvValue, String.format(ContextHelper.getString(R.string.contribution_value_format), liveGuardianInfo.getValue()));

            ImageView ivFrame = baseViewHolder.getView(R.id.ivFrame);
            // The string returned by getRoomTitle is used as the image source for the frame; when
            // it is null or empty no load starts and ivFrame keeps what it had.
            if (!TextUtils.isEmpty(HPChatContextHelper.getInstance().getRoomTitle())) {
                Glide.with(ivFrame).load(HPChatContextHelper.getInstance().getRoomTitle()).into(ivFrame);
            }

        }

        ((GuardianIcoView) baseViewHolder.getView(R.id.viewGuardian)).setGuardian(liveGuardianInfo);
        // Taps on viewAction reach the host through the adapter's child-click listener.
        baseViewHolder.addOnClickListener(R.id.viewAction);

        if (liveGuardianInfo.getUser() != null) {

            // A missing setting object counts as not mysterious.
            boolean is_mysterious = liveGuardianInfo.getUser().getSetting() != null && liveGuardianInfo.getUser().getSetting().isIs_mysterious();
            if (is_mysterious) {
                // The viewer sees mysterious_myself when the current profile's uid equals the
                // guardian's uid in string form, and the general mysterious label otherwise.
                baseViewHolder.setText(R.id.tvNickname, ContextHelper.getString(CurrentSession.getCurrentSessionHolder().getProfile().getUid().equals(String.valueOf(liveGuardianInfo.getUser().getUid())) ? R.string.mysterious_myself : R.string.mysterious));
            } else {
                baseViewHolder.setText(R.id.tvNickname, liveGuardianInfo.getUser().getNickname());
            }

            ((AvatarFrameView) baseViewHolder.getView(R.id.avatarFrameView)).loadAvatarWithFrameUrls(liveGuardianInfo.getUser().getAvatar(), webpUrl, imageUrl,is_mysterious);

            ImageView ivTag = baseViewHolder.getView(R.id.ivTag);
            // A role id above 0 loads the matching VIP tag from PowerConfig, with a placeholder
            // used while loading and on error; 0 or below hides the tag and frees its space.
            if (liveGuardianInfo.getUser().getRole_id() > 0) {
                Glide.with(ivTag).load(PowerConfig.getInstance().getVipTag(liveGuardianInfo.getUser().getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivTag);
                ivTag.setVisibility(View.VISIBLE);
            } else {
                ivTag.setVisibility(View.GONE);
            }
        }
    }
}
