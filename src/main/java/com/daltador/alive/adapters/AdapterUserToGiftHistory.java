/*
 * Reuses the claim-history row binding for gift records and writes its own texts into
 * layout_user_to_gift_history_item. The sender line, the time line and the gift description are
 * the same in every mode. The wealth line changes with displayMode: coin value in mode 2, charm
 * from per-gift credits in mode 1, and the raw credit change in any other mode.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterUserToGiftHistory extends AdapterClaimHistory {

    /**
     * A copy of the mode passed to the superclass, read on every bind to choose which value goes
     * into tvWealth.
     */
    public int displayMode;

    public AdapterUserToGiftHistory(List<UserGiftModule.ListBean> data, int displayMode) {
        super(R.layout.layout_user_to_gift_history_item, data, displayMode);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGiftModule.ListBean item) {
        helper.setText(R.id.tvNickname, String.format(ContextHelper.getString(R.string.from_format), item.getFrom_nickname()));
        helper.setText(R.id.tvDateline, TimeUtils.formatTime(item.getDateline()));

        // Mode 2 shows coins as gift_from_gold times gift_number. For example, 10 gold times 3
        // gifts shows 30.
        if (this.displayMode == 2) {
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_coin_receive), item.getGift_from_gold() * item.getGift_number()));
        } else if (this.displayMode == 1) {
            // Mode 1 shows charm as the recipient credits per gift times the count.
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_charm), item.getGift_to_credits() * item.getGift_number()));
        } else {
            // Every other mode shows change_credits as the record gives it, with no
            // multiplication.
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_charm), item.getChange_credits()));
        }

        // The gift type name is joined by a single space to the formatted gift name and count.
        helper.setText(R.id.tvWay, item.getGift_type_name() + " " + String.format(ContextHelper.getString(R.string.send_gift_list_gift), item.getGift_name(), item.getGift_number()));

    }
}
