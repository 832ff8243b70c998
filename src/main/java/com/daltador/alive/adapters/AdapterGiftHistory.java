/*
 * Turns one gift-history record into a row of text: where the gift was sent, what kind of gift it
 * was, who received it, when, and the change in gold. The gift type picks the place string, and
 * the type together with the gold change picks the kind string; both are then merged into
 * localized format strings.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterGiftHistory extends BaseQuickAdapter<UserGiftModule.ListBean, BaseViewHolder> {
    public AdapterGiftHistory(List<UserGiftModule.ListBean> data) {
        super(R.layout.layout_gift_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserGiftModule.ListBean listBean) {
        String where = "";
        String which = "";

        // Types 1 to 4 each map to a place string; any other type leaves where empty.
        switch (listBean.getGift_type()){
            case 1:
                where = ContextHelper.getString(R.string.livestream);
                break;
            case 2:
                where = ContextHelper.getString(R.string.moments);
                break;

            case 3:
                where = ContextHelper.getString(R.string.in_chat);
                break;
            case 4:
                where = ContextHelper.getString(R.string.party);
                break;
        }

        // A positive gold change takes precedence over the type, so a type 1 gift with change_gold
        // 30 is labelled won_prize, not livestream_gift; types other than 1 and 4 fall back to
        // chat_gift.
        if (listBean.getChange_gold() > 0) {
            which = ContextHelper.getString(R.string.won_prize);
        } else if(listBean.getGift_type() == 1) {
            which = ContextHelper.getString(R.string.livestream_gift);
        }else if(listBean.getGift_type() == 4) {
            which = ContextHelper.getString(R.string.party_gift);
        }else{
            which = ContextHelper.getString(R.string.chat_gift);
        }


        baseViewHolder.setVisible(R.id.tvPouch, listBean.isIs_pack());
        // Type 4 uses a format that takes only the recipient's nickname, while the other types
        // also pass the place string; a null or empty nickname is replaced by an empty string.
        if (listBean.getGift_type() == 4) {
            baseViewHolder.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.where_gift_sent3), !TextUtils.isEmpty(listBean.getTo_nickname()) ? listBean.getTo_nickname() : ""));
        }else{
            baseViewHolder.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.where_gift_sent), !TextUtils.isEmpty(listBean.getTo_nickname()) ? listBean.getTo_nickname() : "", where));
        }
        baseViewHolder.setText(R.id.tvWhich, String.format(ContextHelper.getString(R.string.which_gift_sent), which, listBean.getGift_name(), listBean.getGift_number()));
        baseViewHolder.setText(R.id.tvDateline, TimeUtils.formatDate(listBean.getDateline()));
        // Positive values get an explicit plus sign: 50 shows "+50", -20 shows "-20" and 0 shows
        // "0".
        baseViewHolder.setText(R.id.tvWealth, (listBean.getChange_gold()>0?"+":"")+listBean.getChange_gold());
    }
}
