/*
 * Binds rows for red envelopes the user sent. Each row shows the gold spent with a minus sign, the
 * amount returned, a place text chosen by envelope type, the formatted time, and a returned
 * marker.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserEnvelopesListModule;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.utils.TimeUtils;

public class AdapterRedEnvelopesSendHistory extends BaseQuickAdapter<UserEnvelopesListModule.ListBean, BaseViewHolder> {

    protected AdapterRedEnvelopesSendHistory() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEnvelopesListModule.ListBean item) {
        ImageWithTextView imgTxtGold = helper.getView(R.id.imgTxtGold);
        imgTxtGold.setText("-" + item.getGold());

        // getBack is the returned amount, and the same value drives viewCancelled below.
        helper.setText(R.id.tvCancelledCoin, String.valueOf(item.getBack())).
                setText(R.id.tvType, ContextHelper.getString(R.string.sent_red_envelopes));

        // Type 1 names the livestream by its nickname and type 2 names the party by its title.
        // Other types do not set tvWhere.
        switch (item.getType()) {
            case 1:
                // Null or empty becomes an empty string, so String.format prints nothing rather
                // than the word null.
                String nickname = TextUtils.isEmpty(item.getLive_nickname()) ? "" : item.getLive_nickname();
                helper.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.format_sent_on_livestream), nickname));
                break;
            case 2:
                String title = TextUtils.isEmpty(item.getParty_title()) ? "" : item.getParty_title();

                helper.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.party_send_red_envelope), title));

                break;
        }

        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getDateline()));
        // setGone shows the returned marker only when back is above zero; zero or a negative value
        // hides it.
        helper.setGone(R.id.viewCancelled, item.getBack() > 0);
    }


}
