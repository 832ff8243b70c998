/*
 * Binds member-order history rows: a "became member" line with the user's nickname, the prize coin
 * amount, and the formatted date.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.RoomMemberOrdersListModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterRoomAddMemberHistory extends BaseQuickAdapter<RoomMemberOrdersListModule.ListBean, BaseViewHolder> {

    public AdapterRoomAddMemberHistory(List<RoomMemberOrdersListModule.ListBean> datas) {
        super(R.layout.layout_room_add_member_history_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMemberOrdersListModule.ListBean item) {
        // A null or empty nickname becomes an empty string, so the format never prints "null".
        // item.getUser() itself must be non-null, or this line throws.
        helper.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.became_member_format),
                !TextUtils.isEmpty(item.getUser().getNickname()) ? item.getUser().getNickname() : ""));
        // The gold value is passed straight into the prize_coins format string.
        helper.setText(R.id.tvWhich, String.format(ContextHelper.getString(R.string.prize_coins), item.getGold()));
        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getDateline()));
    }
}
