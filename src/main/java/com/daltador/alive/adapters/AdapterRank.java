/*
 * Binds ranking rows: avatar, optional noble icon, nickname with exclusive-name styling, rank
 * number, level and a formatted value. The caller-set showIco flag picks between an icon strip and
 * the value text, and an optional prize line uses prizeFormat. Both format strings have to be set
 * before the first bind.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import com.daltador.alive.adapters.AvatarTarget;

import java.util.List;

public class AdapterRank extends BaseQuickAdapter<RankListModule.ListBean, BaseViewHolder> {

    private boolean showIco;

    /**
     * Pattern for tvValue1 with one slot filled by StringHelper.formatValue(value); String.format
     * throws on a null pattern, so setValueFormat must run before binding.
     */
    private String  valueFormat;

    /**
     * Pattern for tvValue2, filled with the prize value; needed only for items whose prize is
     * non-null.
     */
    private String prizeFormat;

    public AdapterRank(List list) {
        super(R.layout.layout_rank_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListModule.ListBean item) {

        ImageView ivAvatar = (ImageView) helper.getView(R.id.ivAvatar);
        // Loads as a bitmap into an AvatarTarget wrapping the view, with the head placeholder
        // shown while loading and on error.
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget(ivAvatar));



        ImageView ivNoble = (ImageView) helper.getView(R.id.ivNoble);
        if (!TextUtils.isEmpty(item.getNoble_ico())) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getNoble_ico()).into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }

        SpecialNicknameView speNicknameView = (SpecialNicknameView) helper.getView(R.id.tvNickname);
        speNicknameView.setText(item.getNickname());
        speNicknameView.setSpecialName(item.isIs_exclusive_nickname());

        helper.setText(R.id.tvRank, String.valueOf(item.getRanking()));
        LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
        viewLevel.setGrade(item.getGrade());
        helper.setText(R.id.tvValue1, String.format(valueFormat , StringHelper.formatValue(item.getValue())));
        LiveIcoLayout viewIco = (LiveIcoLayout) helper.getView(R.id.viewIco);

        // Icons are shown only when showIco is on and HPChat mode is off; in that case tvValue1 is
        // hidden, otherwise tvValue1 is shown.
        if(showIco && !HPChatContextHelper.getInstance().isEnabled()) {
            viewIco.setVisibility(View.VISIBLE);
            viewIco.setIcons(item.getIco_list());
            helper.setGone(R.id.tvValue1, false);
        } else {
            helper.setGone(R.id.tvValue1, true);
        }

        // The prize line is shown only when the item carries a prize object, and hidden otherwise
        // so a recycled row loses an old prize.
        if(item.getPrize()!=null){
            helper.setText(R.id.tvValue2, String.format(prizeFormat ,item.getPrize().getPrize()));
            helper.setGone(R.id.tvValue2, true);
        }else {
            helper.setGone(R.id.tvValue2, false);
        }


    }

    public void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
    }

    public void setShowIco(boolean showIco) {
        this.showIco = showIco;
    }

    public void setPrizeFormat(String prizeFormat) {
        this.prizeFormat = prizeFormat;
    }
}
