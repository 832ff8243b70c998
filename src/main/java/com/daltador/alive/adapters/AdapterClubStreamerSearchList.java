/*
 * Lists club streamers found by a search, one text line per item built from the streamer's
 * nickname and uidx through a format resource.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;

import java.util.List;

public class AdapterClubStreamerSearchList extends BaseQuickAdapter<ClubStreamersModule.ListBean, BaseViewHolder> {


    public AdapterClubStreamerSearchList(List data) {
        super(R.layout.layout_club_search_item, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, ClubStreamersModule.ListBean item) {
        // The format string str_num_format receives two arguments, nickname first and uidx second,
        // so its placeholders must follow that order.
        helper.setText(R.id.tvName, String.format(ContextHelper.getString(R.string.str_num_format) ,item.getUser().getNickname(),item.getUser().getUidx()) );
    }

}
