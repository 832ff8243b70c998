/*
 * Binds each pending video chat request to a row showing the avatar, the nickname, the country
 * flag, the level and either the action buttons or a serial number. The agreeMode flag, set
 * through setAgreeMode, picks between these two row layouts on the next bind. sortRequests
 * reorders the backing list in place, and the row numbers follow the adapter positions after a
 * refresh. Mysterious users get a fixed avatar and placeholder name instead of their real profile.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for the video chat request list.
 */
public class AdapterVideoChatRequestList extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder> {

    /**
     * Defaults to false, so rows show serial numbers until setAgreeMode(true) is called and the
     * rows are rebound.
     */
    private boolean agreeMode;

    public AdapterVideoChatRequestList(List<VideoChatInfo.UserBean> list) {
        super(R.layout.layout_video_chat_apply_list, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, VideoChatInfo.UserBean item) {
        // Handle nickname and avatar
        SpecialNicknameView specialName = helper.getView(R.id.tvNickname);
        // A mysterious setting overrides everything the bean carries: the avatar becomes a local
        // drawable and the real nickname is never shown.
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_mysterious_avatar);
            List<String> colorList = new ArrayList<>();
            colorList.clear();
            colorList.add("#000000");
            colorList.add("#000000");
            // The name view takes a list of colours, so plain black is given as two identical
            // entries.
            specialName.setTextColor(colorList);
            specialName.setText(ContextHelper.getString(R.string.mysterious));
        } else {
            ImageView ivAvatar = helper.getView(R.id.ivAvatar);
            Glide.with(ivAvatar).load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .centerCrop()
                    .into(ivAvatar);
            specialName.setText(item.getNickname());
            // Users with a positive role_id get the role-specific colour list from PowerConfig; a
            // role_id of zero or less falls back to plain black.
            if (item.getRole_id() > 0) {
                specialName.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
            } else {
                List<String> colorList = new ArrayList<>();
                colorList.clear();
                colorList.add("#000000");
                colorList.add("#000000");
                specialName.setTextColor(colorList);
            }
        }

        // Handle country flag
        ImageView ivCountry = helper.getView(R.id.ivCountry);
        // The flag is loaded for every user, including mysterious ones.
        Glide.with(mContext).load(item.getFlag_circle()).into(ivCountry);

        // Handle user level
        LiveLevelLayout levelLayout = helper.getView(R.id.viewLevel);
        // A null grade hides the level badge with GONE, so it takes no space in the row.
        if (item.getGrade() != null) {
            levelLayout.setVisibility(View.VISIBLE);
            levelLayout.setGrade(item.getGrade());
        } else {
            levelLayout.setVisibility(View.GONE);
        }

        // Handle agree/ignore mode
        if (agreeMode) {
            helper.setGone(R.id.llAgree, true);
            // setGone(id, true) makes the view visible. State 1 shows cancel and hides ignore; any
            // other state shows ignore and hides cancel.
            if (item.getState() == 1) {
                helper.setGone(R.id.tvIgnore, false);
                helper.setGone(R.id.tvCancel, true);
            } else {
                helper.setGone(R.id.tvIgnore, true);
                helper.setGone(R.id.tvCancel, false);
            }
        } else {
            // Outside agree mode, all three action views are removed from the layout.
            helper.setGone(R.id.tvIgnore, false);
            helper.setGone(R.id.tvCancel, false);
            helper.setGone(R.id.llAgree, false);
        }

        // Add click listeners
        helper.addOnClickListener(R.id.llAgree);
        // Listeners are registered on every bind, even when these views are gone, so click
        // handling can still tell the views apart by ID.
        helper.addOnClickListener(R.id.tvCancel);
        helper.addOnClickListener(R.id.tvIgnore);
        helper.addOnClickListener(R.id.ivAvatar);

        // Handle serial number display
        TextView tvIndex = helper.getView(R.id.tvIndex);
        if (agreeMode) {
            tvIndex.setVisibility(View.GONE);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
            // The number is the adapter position plus one, so the first row reads "1". It only
            // matches the sorted order after the list is refreshed.
            tvIndex.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }

        // Handle self marker
        if (String.valueOf(item.getUid()).equals(IMHelp.getInstance().getLoginUser())) {
            // The numeric uid is turned into text to compare with the login user string.
            // setVisible(false) leaves the marker's space in the layout.
            helper.setVisible(R.id.ivSelf, true);
        } else {
            helper.setVisible(R.id.ivSelf, false);
        }
    }

    /**
     * Sort requests by state, then by into_ticks
     */
    public void sortRequests() {
        // Sorting changes getData() itself, and the adapter is not notified here, so the rows keep
        // their old bindings until a refresh. Example: (state 0, ticks 50) comes before (state 1,
        // ticks 10), and within state 0, ticks 20 comes before ticks 50.
        Collections.sort(getData(), (user1, user2) -> {
            // First comparison level: state
            if (user1.getState() == user2.getState()) {
                // Second comparison level: into_ticks
                if (user1.getInto_ticks() < user2.getInto_ticks()) {
                    return -1;
                } else if (user1.getInto_ticks() > user2.getInto_ticks()) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                // Different states decide the order on their own, smallest first, whatever the
                // ticks.
                return Integer.compare(user1.getState(), user2.getState());
            }
        });
    }

    /**
     * Set agree mode for the adapter
     * @param agreeMode true to show the action buttons, false to show the index instead
     */
    public void setAgreeMode(boolean agreeMode) {
        // Only the field changes; the rows reflect the new mode once the caller rebinds them.
        this.agreeMode = agreeMode;
    }
}
