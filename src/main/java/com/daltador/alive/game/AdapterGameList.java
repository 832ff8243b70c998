/*
 * Binds each game entry to a layout_game_item row, showing its name and loading its icon with
 * Glide; the BaseQuickAdapter base class creates and recycles the rows and calls convert once for
 * each position it shows.
 */
package com.daltador.alive.game;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.GameListModule;

import java.util.List;

public class AdapterGameList extends BaseQuickAdapter<GameListModule.ListDataBean, BaseViewHolder> {
    public AdapterGameList(List<GameListModule.ListDataBean> data) {
        super(R.layout.layout_game_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final GameListModule.ListDataBean item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvGameName);

        Glide.with(mContext).load(item.getIcon()).into(ivIcon);
        tvName.setText(item.getName());
    }
}
