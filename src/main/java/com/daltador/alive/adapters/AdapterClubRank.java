/*
 * Binds ranking entries into rows showing an avatar, nickname, rank number, a main value and an
 * optional prize. When valueFormat or prizeFormat is non-null, the value or prize text is placed
 * into that pattern. Otherwise the text is shown as it is.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.RankListModule;

public class AdapterClubRank extends BaseQuickAdapter<RankListModule.ListBean, BaseViewHolder> {

    private String valueFormat;
    /**
     * Pattern for the prize text. The prize number is passed to String.format as its argument.
     */
    private String prizeFormat;

    protected AdapterClubRank() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListModule.ListBean item) {
        ImageView iv = helper.getView(R.id.ivAvatar);
        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(iv));
        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tvRank, String.valueOf(item.getRanking()));
        // The level view is always hidden in ranking rows.
        helper.setGone(R.id.viewLevel,false);
        // The value passes through StringHelper.formatNumber before it is put into valueFormat, when one is set.
        helper.setText(R.id.tvValue1, valueFormat == null ? String.valueOf(StringHelper.formatNumber(item.getValue()))
                : String.format(valueFormat, StringHelper.formatNumber(item.getValue())));
        // A null prize hides the second value. Otherwise the prize number is shown, placed into
        // prizeFormat when that is set, and the view is made visible again so a recycled row that
        // had hidden it shows it.
        if(item.getPrize()!=null){
            helper.setText(R.id.tvValue2, prizeFormat == null ? String.valueOf(item.getPrize().getPrize())
                    : String.format(prizeFormat,item.getPrize().getPrize()));
            helper.setGone(R.id.tvValue2,true);
        }else{
            helper.setGone(R.id.tvValue2,false);
        }
    }
}
