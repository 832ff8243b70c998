/*
 * Lists lucky-bag winners, binding each winner's nickname and coin reward into one row.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LuckyBagLuckyUsersModule;

import java.util.List;

public class AdapterLuckyBagLuckyUser extends BaseQuickAdapter<LuckyBagLuckyUsersModule.LuckyBagLuckyUser, BaseViewHolder> {

    public AdapterLuckyBagLuckyUser(List data) {
        super(R.layout.layout_lucky_bag_lucky_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyBagLuckyUsersModule.LuckyBagLuckyUser item) {
        // The reward is converted with String.valueOf so that it can be passed as text, and the
        // calls chain because each setText returns the same holder.
        helper.setText(R.id.tv_nickname, item.getNickName())
                .setText(R.id.tv_coin, String.valueOf(item.getCoinReward()));
    }

}
