/*
 * Shows each club search result as one line of text built from the club name and its id.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ClubSearchModule;

import java.util.List;

public class AdapterClubList extends BaseQuickAdapter<ClubSearchModule.ListBean, BaseViewHolder> {
    public AdapterClubList(List<ClubSearchModule.ListBean> data) {
        super(R.layout.layout_club_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSearchModule.ListBean item) {
        // Joins the name, one space and the club_code resource string with the id filled in by
        // String.format. A club named Stars therefore reads as Stars, a space, then that text.
        helper.setText(R.id.tvName,item.getName()+" "+ String.format(ContextHelper.getString(R.string.club_code),item.getId()));
    }
}
