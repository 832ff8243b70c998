/*
 * Binds one sign-in week day per row: a day label, a background chosen by sign-in status, and
 * either a nested vertical list of rewards or a box image. When rewards are shown, each bind
 * creates a fresh AdapterCheckIninCome, gives it the day's status for highlighting, binds it to
 * the row's RecyclerView and then fills it with the day's reward list.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.tencent.qcloud.tuicore.TUIRouter;

import java.util.ArrayList;
import java.util.List;

public class AdapterSignIn extends BaseQuickAdapter<SignModule.WeekListBean, BaseViewHolder> {

    /**
     * Holds only the nested adapter created by the most recent reward-list bind; each such bind
     * replaces it.
     */
    private AdapterCheckIninCome checkInIncomeAdapter;

    public AdapterSignIn(List<SignModule.WeekListBean> data) {
        super(R.layout.layout_sign_in_day_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignModule.WeekListBean item) {

        TextView tvDay = helper.getView(R.id.tvDay);
        FrameLayout flDay = helper.getView(R.id.flDay);
        RecyclerView rvData = helper.getView(R.id.rvData);
        ImageView ivBox = helper.getView(R.id.ivBox);
        ImageView ivSuperBox = helper.getView(R.id.ivSuperBox);
        ImageView ivCheckBox = helper.getView(R.id.ivCheckBox);
        int day = item.getDay();
        // The check icon is hidden first so a recycled row shows it only when the status is 1.
        ivCheckBox.setVisibility(View.GONE);
        tvDay.setText(ContextHelper.getString(R.string.live_rank_title_day) + day);

        // Statuses 1, -1, 0 and -2 each select a background; any other value leaves the row's
        // previous background in place.
        switch (item.getSignInStatus()) {
            case 1:
                ivCheckBox.setVisibility(View.VISIBLE);
                flDay.setBackgroundResource(R.drawable.shape_bg_sign_checked_in);
                break;
            case -1:
                flDay.setBackgroundResource(R.drawable.shape_bg_sign_not_checked_in);
                break;
            case 0:
                flDay.setBackgroundResource(R.drawable.shape_bg_sign_to_be_checked_in);
                break;
            case -2:
                flDay.setBackgroundResource(R.drawable.shape_bg_sign_overdue_round);
                break;
        }

        switch (item.getShowBoxFlag()) {
            case 0:
                rvData.setVisibility(View.VISIBLE);
                ivBox.setVisibility(View.GONE);
                ivSuperBox.setVisibility(View.GONE);

                // The highlight state is set and the adapter bound to the view before setNewData
                // supplies the rewards.
                checkInIncomeAdapter = new AdapterCheckIninCome(new ArrayList<>());
                checkInIncomeAdapter.setHighlightState(item.getSignInStatus());
                rvData.setLayoutManager(new LinearLayoutManager(TUIRouter.getContext(), RecyclerView.VERTICAL, false));
                checkInIncomeAdapter.bindToRecyclerView(rvData);
                checkInIncomeAdapter.setNewData(item.getRewardInfoList());
                break;
            case 1:
                rvData.setVisibility(View.GONE);
                // The row at position 6, the seventh day, shows the super box; other days show the
                // normal box, faded to 20% opacity once signed in (status 1).
                if (helper.getPosition() == 6) {
                    ivBox.setVisibility(View.GONE);
                    ivSuperBox.setVisibility(View.VISIBLE);
                } else {
                    ivBox.setVisibility(View.VISIBLE);
                    ivSuperBox.setVisibility(View.GONE);
                    if (item.getSignInStatus() == 1) {
                        ivBox.setAlpha(0.2f);
                    }
                }
                break;
        }
    }
}
