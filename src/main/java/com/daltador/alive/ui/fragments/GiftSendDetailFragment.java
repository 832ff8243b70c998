/*
 * Shows the details of one gift transaction, which arrives as a JSON string in the arguments.
 * newInstance stores the string under "Extra". onViewReady parses it with Gson into a
 * UserGiftModule.ListBean and writes the derived labels and amounts into the text views that
 * initControls looks up. The gift type picks the location label and wording, and the sign of the
 * gold change decides between prize and spend texts.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.utils.TimeUtils;
import com.google.gson.Gson;

public class GiftSendDetailFragment extends ViewFragmentBase{

    private TextView wealthText;
    private TextView expText;
    private TextView datelineText;
    private TextView currentCoinText;
    private TextView spentCoinText;
    private TextView whereText;
    private TextView whichText;
    private TextView pouchText;
    private TextView coinTypeText;


    public static GiftSendDetailFragment newInstance(String serializableExtra) {
        final Bundle args = new Bundle();

        final GiftSendDetailFragment fragment = new GiftSendDetailFragment();
        // The value is the gift's JSON text, which onViewReady reads back under the same key.
        args.putString("Extra", serializableExtra);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gift_send_detail_layout;
    }

    @Override
    protected void onViewReady() {
        String data = "";
        if (getArguments() != null) {
            data = getArguments().getString("Extra", "");
        }

        // Missing arguments or an empty string leave every view as laid out. Malformed JSON makes
        // Gson throw, and that is not caught here.
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            UserGiftModule.ListBean giftModule = gson.fromJson(data, UserGiftModule.ListBean.class);
            if (giftModule != null) {
                String gType = "";
                // Types 1 to 4 map to livestream, moments, chat and party. Any other type leaves
                // the location label empty.
                switch (giftModule.getGift_type()) {
                    case 1:
                        gType = ContextHelper.getString(R.string.livestream);
                        break;
                    case 2:
                        gType = ContextHelper.getString(R.string.moments);
                        break;
                    case 3:
                        gType = ContextHelper.getString(R.string.in_chat);
                        break;
                    case 4:
                        gType = ContextHelper.getString(R.string.party);
                        break;
                }
                String gWhat = "";
                // A positive gold change means the entry is a prize. Otherwise the wording comes
                // from the type: 1 and 4 have their own text, and every other type, including 2
                // and 3, uses the chat wording.
                if (giftModule.getChange_gold() > 0) {
                    gWhat = ContextHelper.getString(R.string.won_prize);
                } else {
                    if (giftModule.getGift_type() == 1) {
                        gWhat = ContextHelper.getString(R.string.livestream_gift);
                    } else if (giftModule.getGift_type() == 4) {
                        gWhat = ContextHelper.getString(R.string.party_gift);
                    } else {
                        gWhat = ContextHelper.getString(R.string.chat_gift);
                    }
                }
                // Uses the same positive-change test as the wording above, so the coin label reads
                // won or spent to match.
                if (giftModule.getChange_gold() > 0) {
                    coinTypeText.setText(ContextHelper.getString(R.string.coin_won));
                } else {
                    coinTypeText.setText(ContextHelper.getString(R.string.coin_spent));

                }

                // The pouch marker shows only for gifts sent from the pack.
                pouchText.setVisibility(giftModule.isIs_pack() ? View.VISIBLE : View.GONE);
                // Party gifts use a format with nickname and uid only. The other formats also take
                // the location label; for example, type 2 fills in nickname, uid and the moments
                // text.
                if (giftModule.getGift_type() == 4) {
                    whereText.setText(String.format(ContextHelper.getString(R.string.where_gift_sent4), giftModule.getTo_nickname(), giftModule.getTo_uid()));
                } else {
                    whereText.setText(String.format(ContextHelper.getString(R.string.where_gift_sent2), giftModule.getTo_nickname(), giftModule.getTo_uid(), gType));

                }

                whichText.setText(String.format(ContextHelper.getString(R.string.which_gift_sent), gWhat, giftModule.getGift_name(), giftModule.getGift_number()));
                datelineText.setText(TimeUtils.formatDate(giftModule.getDateline()));

                // Only positive changes get a plus sign, and negative values already carry their
                // minus. So 50 shows "+50", -30 shows "-30" and 0 shows "0".
                spentCoinText.setText((giftModule.getChange_gold() > 0 ? "+" : "") + giftModule.getChange_gold());

                currentCoinText.setText(String.valueOf(giftModule.getAfter_gold()));
                // Wealth and experience are per-gift values scaled by the count, so a gift worth
                // 10 sent 3 times shows 30.
                wealthText.setText(String.valueOf(giftModule.getGift_from_sum_gold() * giftModule.getGift_number()));
                expText.setText(String.valueOf(giftModule.getGift_from_exp() * giftModule.getGift_number()));
            }
        }


    }

    @Override
    protected void initControls(View rootView) {
        wealthText = (TextView) rootView.findViewById(R.id.tvWealth);
        expText = (TextView) rootView.findViewById(R.id.tvExp);
        datelineText = (TextView) rootView.findViewById(R.id.tvDateline);
        currentCoinText = (TextView) rootView.findViewById(R.id.tvCurrentCoin);
        spentCoinText = (TextView) rootView.findViewById(R.id.tvSpentCoin);
        whereText = (TextView) rootView.findViewById(R.id.tvWhere);
        whichText = (TextView) rootView.findViewById(R.id.tvWhich);
        pouchText = (TextView) rootView.findViewById(R.id.tvPouch);
        coinTypeText = (TextView) rootView.findViewById(R.id.tvCoinType);

    }
}
