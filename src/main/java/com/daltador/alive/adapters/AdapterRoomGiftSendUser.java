/*
 * Lists users who can receive a gift, highlighting the chosen one. The caller stores the selection
 * with setSelectedPosition, or turns on selectable to highlight every row. convert reads both
 * fields on each bind, and getSelectedUid turns the stored position back into a user id.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterRoomGiftSendUser extends BaseQuickAdapter<IChatRoomUser, BaseViewHolder> {

    /**
     * Adapter position of the chosen recipient; -1 means none is chosen.
     */
    private int selectedPosition = -1;
    /**
     * When true, every row is drawn highlighted, whatever selectedPosition holds.
     */
    private boolean selectable;
    public AdapterRoomGiftSendUser(List<IChatRoomUser> list) {
        super(R.layout.layout_room_gift_send_user_item, list);
    }

    @Override
    protected void convert(BaseViewHolder item, IChatRoomUser data) {
        CircleImageView ivAvatar = item.getView(R.id.ivAvatar);
        // A highlighted row gets a 2dp pink border at full opacity. Any other row has no border
        // and is drawn at 70% opacity.
        if (selectedPosition == item.getAdapterPosition() || selectable) {
            ivAvatar.setBorderWidth((int) My.Device.dpToPixels(2));
            ivAvatar.setBorderColor(ContextHelper.getColor(R.color.lrp_pink9));
            ivAvatar.setAlpha(1f);
        } else {
            ivAvatar.setBorderWidth(0);
            ivAvatar.setBorderColor(0);
            ivAvatar.setAlpha(0.7f);
        }
        // Avatars are set here only for RoomJoinUserInfo items, and a user whose setting marks
        // them mysterious gets the fixed mysterious avatar instead of a loaded one.
        if (data instanceof RoomJoinUserInfo) {
            RoomJoinUserInfo joinUserInfo = (RoomJoinUserInfo) data;
            if (joinUserInfo.getUser().getSetting() != null && joinUserInfo.getUser().getSetting().isIs_mysterious()) {
                ivAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                Glide.with(mContext).asBitmap().load(data.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(ivAvatar));
            }
        }
    }

    /**
     * Returns 0 when getItem yields null for the stored position, which covers the initial -1.
     */
    public int getSelectedUid() {
        return null != getItem(selectedPosition) ? getItem(selectedPosition).getUid() : 0;
    }

    /**
     * Only stores the position; rows show the new highlight when they are next bound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
