/*
 * Shows a live room's heat ranking: the total heat value, the heat distance to the ranks above and
 * below, the rank number with a separate style for the top three, and one row per rate list entry.
 * onViewReady reads the bean stored under "Extra" by newInstance and constructs
 * LiveActiveValuePresenter with this fragment. It then reads the presenter field, so the presenter
 * must be attached through setPresenter by that point. showRank can be called again with later
 * data and reuses the existing rows when their count has not changed.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.mvp.presenter.LiveActiveValuePresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LiveActiveValueView;

import app.contract.HeatsCallback;
import app.contract.HeatsUpdateCallback;

public class HeatsRankFragment extends ViewFragmentBase implements HeatsUpdateCallback {

    private LinearLayout rateContainer;
    private ImageView rankImage;
    private TextView rankText;
    private TextView activeValueText;
    private View rankView;
    private TextView previousRankText;
    private TextView nextRankText;
    private HeatsCallback presenter;

    public static HeatsRankFragment newInstance(ChatRoomData.LiveHeatsBean bean) {
        Bundle args = new Bundle();
        HeatsRankFragment fragment = new HeatsRankFragment();
        // The key "Extra" must match the one read back in onViewReady.
        args.putParcelable("Extra", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragmet_live_active_value;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {

            ChatRoomData.LiveHeatsBean bean = getArguments().getParcelable("Extra");
            new LiveActiveValuePresenter(this, bean);

            if (bean != null) {
                // The rank is drawn from the presenter's getHeats result, not from the argument
                // bean itself.
                showRank(presenter.getHeats());
            }
        }

    }

    public void attachPresenter(HeatsCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        rateContainer = view.findViewById(R.id.llRate);
        activeValueText = view.findViewById(R.id.tvActiveValue);
        nextRankText = view.findViewById(R.id.tvRankAfter);
        previousRankText = view.findViewById(R.id.tvRankPre);
        rankText = view.findViewById(R.id.tvRank);
        rankView = view.findViewById(R.id.viewRank);
        rankImage = view.findViewById(R.id.ivRank);
    }

    @Override
    public void showRank(ChatRoomData.LiveHeatsBean bean) {

        // Rows are rebuilt only when the entry count changes. For example, 3 rows and 3 entries
        // rebinds in place, but 3 rows and 4 entries removes all rows and builds 4 new ones.
        // getRate_list must not be null.
        if (rateContainer.getChildCount() != bean.getRate_list().size()) {
            rateContainer.removeAllViews();
            // One LayoutParams object is shared by every new row, giving each a 9dp top margin and
            // horizontal centring.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int padding = (int) My.Device.dpToPixels(9);
            layoutParams.setMargins(0, padding, 0, 0);


            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            for (int i = 0; i < bean.getRate_list().size(); i++) {
                ChatRoomData.LiveHeatsBean.RateListBean rateListBean = bean.getRate_list().get(i);
                LiveActiveValueView valueView = new LiveActiveValueView(getContext());
                // The index is passed along so each row knows its position in the list.
                valueView.bindRate(rateListBean, i);
                rateContainer.addView(valueView, layoutParams);

            }

        } else {
            for (int i = 0; i < rateContainer.getChildCount(); i++) {
                // Every child is cast to LiveActiveValueView, so the container must hold only rows
                // added by the branch above.
                LiveActiveValueView view = (LiveActiveValueView) rateContainer.getChildAt(i);
                view.bindRate(bean.getRate_list().get(i), i);
            }
        }

        // For example, heats 1200 gives the trending string, a space, then "1200".
        activeValueText.setText(ContextHelper.getString(R.string.trending) + " " + String.valueOf(bean.getHeats()));


        // A missing neighbour above hides its line instead of leaving old text from an earlier
        // update.
        if (bean.getUp() == null) {
            previousRankText.setVisibility(View.GONE);
        } else {
            previousRankText.setVisibility(View.VISIBLE);
            previousRankText.setText(String.format(ContextHelper.getString(R.string.to_previous_rank_format), bean.getUp().getHeats()));
        }


        if (bean.getDown() == null) {
            nextRankText.setVisibility(View.GONE);
        } else {
            nextRankText.setVisibility(View.VISIBLE);
            nextRankText.setText(String.format(ContextHelper.getString(R.string.to_next_rank_format), bean.getDown().getHeats()));
        }


        // Ranks 1 to 3 get the top style. Rank 0, negative numbers and 4 or higher get the normal
        // style.
        if (bean.getNumber() <= 3 && bean.getNumber() > 0) {
            rankView.setBackgroundResource(R.drawable.bg_live_rank_top);
            rankImage.setImageResource(R.drawable.ic_active_rank_top);

        } else {
            rankView.setBackgroundResource(R.drawable.bg_live_rank);
            rankImage.setImageResource(R.drawable.ic_active_rank_normal);
        }
        rankText.setText(String.valueOf(bean.getNumber()));

    }


    @Override
    public void setPresenter(Object presenter) {
        attachPresenter(((HeatsCallback) presenter));
    }
}
