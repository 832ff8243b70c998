/*
 * Shows the statistics of a finished live session and offers a link to an income screen. The
 * settlement data and the anchor flag come from a SettleDataView presenter that must be bound
 * through setPresenter before onViewReady; without one, an error is shown instead. For an anchor,
 * the anchor-center link stays hidden until the MainViewModel holds the user's own profile. That
 * profile's role, agent flag and withdraw flag then decide which activity a tap on the link opens.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityAgencyIncome;
import com.daltador.alive.ui.activities.ActivityStreamsCenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.utils.TimeUtils;

import app.contract.LiveEndView;
import app.contract.SettleDataView;
import errors.ActivityUtils;

public class LiveEndFragment extends ViewFragmentBase implements
        LiveEndView,
        View.OnClickListener {
    private SettleDataView presenter;
    private TextView timeText;
    private TextView charmsText;
    private TextView viewsText;
    private TextView followerText;
    private TextView effectiveTimeText;
    private TextView totalTimeText;
    private TextView giftFlowText;
    private TextView richPointsText;
    private View validTimeLayout;
    private View returnHomeView;
    private View anchorCenterView;
    private boolean hasSelf;
    private boolean isAgent;
    private int userRole;
    /**
     * Stays false unless the observed profile supplies it; the immediate read in onViewReady never
     * sets it.
     */
    private boolean showWithdraw = false;

    public static LiveEndFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveEndFragment fragment = new LiveEndFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private MainViewModel mainViewModel;

    /**
     * Runs on each change of the observed profile; a null profile, or one whose getSelf() is null,
     * leaves the fields unchanged and the link hidden.
     */
    private void applyUserSelf(UserSelfModule self) {
        if (self != null && self.getSelf() != null) {
            hasSelf = true;
            isAgent = self.getSelf().isIs_agent();
            userRole = self.getUser_role();
            showWithdraw = self.isIs_show_withdraw();
            anchorCenterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used as a method reference, so userRole and showWithdraw are read when the function is
     * applied after a tap, not when the fragment is created.
     */
    private Intent createStreamsCenterIntent(Activity activity) {
        return ActivityStreamsCenter.newIntent(activity, this.userRole, showWithdraw);
    }

    private Intent createAgencyIncomeIntent(Activity activity) {
        return ActivityAgencyIncome.newIntent(activity, this.userRole, this.isAgent, showWithdraw);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_push_end;
    }

    @Override
    protected void onViewReady() {
        if (presenter != null) {
            LiveEndModule.SettleBean data = presenter.getData();
            if (data != null) {
                // Begin and end timestamps are each formatted by TimeUtils.formatTime and joined
                // with a tilde.
                timeText.setText(String.format("%s~%s", TimeUtils.formatTime(data.getBegin_dateline()), TimeUtils.formatTime(data.getEnd_dateline())));
                charmsText.setText(String.valueOf(data.getCredits()));
                long water = data.getWater();
                // Below one million the gift flow is shown as plain digits, so 999999 appears as
                // is, while 1000000 and above go through StringUtils.formatNumber with 2 as its
                // second argument.
                if (water < 1_000_000) {
                    giftFlowText.setText(String.valueOf(water));
                } else {
                    giftFlowText.setText(StringUtils.formatNumber(water, 2));
                }
                effectiveTimeText.setText(String.valueOf(data.getValid_minute()));
                totalTimeText.setText(String.valueOf(data.getMinute()));
                followerText.setText(String.valueOf(data.getFans()));
                viewsText.setText(String.valueOf(data.getPerson()));
                // %.0f rounds to a whole number, so 12.6 shows as 13; the default locale is used.
                richPointsText.setText(String.format("%.0f", data.getRich_point()));
            }
            // The valid-time row is hidden for an anchor and shown for anyone else.
            if (presenter.isAnchor()) {
                validTimeLayout.setVisibility(View.GONE);
            } else {
                validTimeLayout.setVisibility(View.VISIBLE);
            }
            if (presenter.isAnchor()) {
                anchorCenterView.setVisibility(View.GONE);
                mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
                if (mainViewModel != null) {
                    // The observer keeps the role and flags in step with later profile updates
                    // while this fragment's lifecycle is active.
                    mainViewModel.userSelfData.observe(this, self -> applyUserSelf(self));

                    // The current value is also read at once, so an already loaded profile shows
                    // the link; this path takes the role from getSelf().getUserRoleId() rather
                    // than getUser_role().
                    if (mainViewModel.userSelfData != null && mainViewModel.userSelfData.getValue() != null
                            && mainViewModel.userSelfData.getValue().getSelf() != null) {
                        hasSelf = true;
                        isAgent = mainViewModel.userSelfData.getValue().getSelf().isIs_agent();
                        userRole = mainViewModel.userSelfData.getValue().getSelf().getUserRoleId();
                        anchorCenterView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Non-anchors see the link at once with userRole still 0, so a tap on it opens the
                // agency income screen.
                anchorCenterView.setVisibility(View.VISIBLE);
            }
        } else {
            if (getActivity() != null) ActivityUtils.showError(getActivity());
        }
    }

    @Override
    protected void initControls(View rootView) {
        SystemBarHelper.setPadding(getContext(), rootView);
        timeText = rootView.findViewById(R.id.tvTime);
        charmsText = rootView.findViewById(R.id.tvCharms);
        viewsText = rootView.findViewById(R.id.tvViews);
        followerText = rootView.findViewById(R.id.tvFollower);
        effectiveTimeText = rootView.findViewById(R.id.tvEffectiveTime);
        totalTimeText = rootView.findViewById(R.id.tvTotalTime);
        giftFlowText = rootView.findViewById(R.id.tvGiftFlow);
        richPointsText = rootView.findViewById(R.id.tvRichPoints);
        validTimeLayout = rootView.findViewById(R.id.llValidTime);
        returnHomeView = rootView.findViewById(R.id.viewReturnHome);
        anchorCenterView = rootView.findViewById(R.id.viewAnchorCenter);
        // All three views share onClick, which tells them apart by id.
        returnHomeView.setOnClickListener(this);
        anchorCenterView.setOnClickListener(this);
        rootView.findViewById(R.id.container).setOnClickListener(this);
    }

    public void bindPresenter(SettleDataView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {

        // Taps on the container are caught here and do nothing.
        if (v.getId() == R.id.container) {
            //do nothing
        } else if (v.getId() == R.id.viewAnchorCenter) {
            //Open anchor center
            if (userRole == 1) {
                // Role 1 opens the streams center; any other role, including the default 0, opens
                // agency income.
                startActivityFromFunction(this::createStreamsCenterIntent);
            } else {
                startActivityFromFunction(this::createAgencyIncomeIntent);
            }
        } else {
            // The only other view given this listener is the return-home view, so its taps reach
            // showError.
            if (getActivity() != null) ActivityUtils.showError(getActivity());
        }
    }

    @Override
    public void setPresenter(Object o) {
        // The cast throws ClassCastException for any object that is not a SettleDataView.
        bindPresenter((SettleDataView) o);
    }

}
