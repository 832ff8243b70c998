/*
 * Draws the slots of the PK invite list from RoomJoinUserInfo items. setSelectedUid stores the
 * chosen user's id as a string. convert uses it to pick the avatar border colour, and
 * isSelectedUid answers the same test for an int id.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterRoomPKInviteList extends BaseQuickAdapter<RoomJoinUserInfo, BaseViewHolder> {

    private String selectedUid;

    private String pendingUid;

    public AdapterRoomPKInviteList(List<RoomJoinUserInfo> list) {
        super(R.layout.layout_room_pk_invite_item, list);
    }

    @Override
    protected void convert(BaseViewHolder item, RoomJoinUserInfo data) {
        CircleImageView ivAvatar = item.getView(R.id.ivAvatar);
        // The border colour follows a priority order. The selected user gets pink17, any other
        // joined user gets pink18, and an empty slot gets a transparent border.
        if (!TextUtils.isEmpty(selectedUid) && String.valueOf(data.getUid()).equals(selectedUid)) {
            ivAvatar.setBorderColor(ContextHelper.getColor(R.color.lrp_pink17));
        } else {
            if (data.isJoin()) {
                ivAvatar.setBorderColor(ContextHelper.getColor(R.color.lrp_pink18));
            } else {
                ivAvatar.setBorderColor(ContextHelper.getColor(R.color.transparent));
            }
        }

        // A joined user shows the mysterious avatar or their loaded avatar; a slot with no joined
        // user shows the empty-invite image.
        if (data.isJoin()) {
            if (data.getUser().getSetting() != null && data.getUser().getSetting().isIs_mysterious()) {
                ivAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                Glide.with(mContext)
                    .load(data.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(ivAvatar);
            }
        } else {
            ivAvatar.setImageResource(R.drawable.ic_room_pk_invite_item_empty);
        }
    }

    public void setSelectedUid(String selectedUid) {
        this.selectedUid = selectedUid;
    }

    /**
     * Compares by string form. For example, a selectedUid of "1024" matches uid 1024, and an empty
     * or null selection matches nothing.
     */
    public boolean isSelectedUid(int uid) {
        return !TextUtils.isEmpty(selectedUid) && String.valueOf(uid).equals(selectedUid);
    }

    public void setPendingUid(String pendingUid) {
        this.pendingUid = pendingUid;
    }
}
