/*
 * Binds the seat list of an audio chat. Each row shows an avatar and nickname, masked for
 * mysterious users other than the viewer, plus a role-based nickname color, country flag, seat
 * index, stop button and self marker. setChatMode supplies the state that convert reads: whether
 * stop buttons may appear, and the viewer's uid used for masking. The stop button and self marker
 * instead compare each uid with IMHelp's login user.
 */
package com.daltador.alive.adapters;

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
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

public class AdapterAudioChatList extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder> {
    /**
     * While false, no row shows the stop button.
     */
    private boolean showStop;
    /**
     * Stays 0 until setChatMode runs, so before then only a user with uid 0 is exempt from
     * masking.
     */
    private int selfUid;

    public AdapterAudioChatList(List<VideoChatInfo.UserBean> data) {
        super(R.layout.layout_audio_chat_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatInfo.UserBean item) {
        SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);

        //神秘用户显示匿名头像和昵称
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()&&item.getUid()!=selfUid) {
            // Masked rows get a fixed avatar resource and a two-entry black color list for the
            // nickname, which replaces any colors left on a recycled row.
            helper.setImageResource(R.id.ivAvatar,R.drawable.ic_mysterious_avatar);
            List<String> list = new ArrayList<>();
            list.clear();
            list.add("#000000");
            list.add("#000000");
            tvNickname.setTextColor(list);
            tvNickname.setText(ContextHelper.getString(R.string.mysterious));
        } else {
            ImageView ivAvatar = helper.getView(R.id.ivAvatar);
            Glide.with(ivAvatar).
                    load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .centerCrop()
                    .into(ivAvatar);
            tvNickname.setText(item.getNickname());
            // A positive role_id takes its colors from PowerConfig's colorful-name lookup. A role
            // of 0 or below uses the same black pair as masked users.
            if (item.getRole_id() > 0) {
                tvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
            } else {
                List<String> list = new ArrayList<>();
                list.clear();
                list.add("#000000");
                list.add("#000000");
                tvNickname.setTextColor(list);
            }
        }
        // The flag is loaded for every row, whether masked or not.
        Glide.with(mContext).load(item.getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
        // The stop button appears only in stop mode and only on the viewer's own row. That row is
        // found by comparing the uid as a string with IMHelp's login user, so uid 1001 matches a
        // login user of "1001".
        if (showStop) {
            if (String.valueOf(item.getUid()).equals(IMHelp.getInstance().getLoginUser())) {
                helper.setGone(R.id.ivStop, false);
            } else {
                helper.setGone(R.id.ivStop, true);
            }
        } else {
            helper.setGone(R.id.ivStop, false);
        }
        helper.addOnClickListener(R.id.ivStop);
        ((TextView) helper.getView(R.id.tvIndex)).setText(String.valueOf(item.getPosition()));
        // ivSelf uses setVisible, so on other rows it becomes INVISIBLE and keeps its space.
        if (String.valueOf(item.getUid()).equals(IMHelp.getInstance().getLoginUser())) {
            helper.setVisible(R.id.ivSelf, true);
        } else {
            helper.setVisible(R.id.ivSelf, false);
        }
    }


    /**
     * Sets both fields together. Rows that are already bound only pick up the change when they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setChatMode(boolean showStop, int uid) {
        this.showStop = showStop;
        selfUid = uid;
    }

}
