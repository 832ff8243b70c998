/*
 * Lists the club's live sessions, one row per session, showing its start date and its length in
 * minutes.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ClubLiveSettleModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterClubStreamsInfo extends BaseQuickAdapter<ClubLiveSettleModule.ListBean, BaseViewHolder> {


    public AdapterClubStreamsInfo(List data) {
        super(R.layout.layout_club_streamer_info_item, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, ClubLiveSettleModule.ListBean item) {
        // begin_dateline is formatted by TimeUtils.formatDate, the same helper the commend history
        // list uses.
        helper.setText(R.id.tvDateline,TimeUtils.formatDate(item.getBegin_dateline()));
        // The minute string resource must hold one placeholder for the session's minute count.
        helper.setText(R.id.tvBegin,String.format(ContextHelper.getString(R.string.minute) , item.getMinute()));
    }



}
