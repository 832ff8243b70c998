/*
 * Binds rows for red envelopes the user received. Each row shows the gold credited, a fixed type
 * label, the livestream nickname where it was received, and the formatted time.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserEnvelopesGrabListModule;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.utils.TimeUtils;

public class AdapterRedEnvelopesGrabHistory extends BaseQuickAdapter<UserEnvelopesGrabListModule.ListBean, BaseViewHolder> {

    protected AdapterRedEnvelopesGrabHistory() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEnvelopesGrabListModule.ListBean item) {
        ImageWithTextView imgTxtGold = helper.getView(R.id.imgTxtGold);
        // Gold comes from the nested robbed record and gets a plus sign, so that nested object has
        // to be present for each item.
        imgTxtGold.setText("+" + item.getUser_redpacket_robbed().getGold());

        helper.setText(R.id.tvType, ContextHelper.getString(R.string.received_red_envelopes)).
                setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.format_received_on_livestream), item.getNickname())).
                setText(R.id.tvDateline, TimeUtils.formatDate(item.getDateline()));
    }
}
