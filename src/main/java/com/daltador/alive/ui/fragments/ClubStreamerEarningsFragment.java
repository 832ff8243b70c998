/*
 * Shows one streamer's club earnings for a date or date range: a credits total, a time value and a
 * list of earning rows. The fragment is built through newInstance, and initControls reads the
 * bundle arguments back and creates a ClubStreamerEarningsPresenter with them. When the view is
 * ready, the fragment asks the presenter held in its presenter field to load, and the presenter's
 * result comes back through showEarnings. That field is set only through setPresenter or
 * bindPresenter, so one of them must run before onViewReady.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubStreamersEarningsInfo;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.ClubStreamerEarningsPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

import app.contract.RoomViewCallback;
import app.contract.SettleViewCallback;

public class ClubStreamerEarningsFragment extends ViewFragmentBase implements SettleViewCallback {
    private TextView creditsText;
    private TextView timeText;
    private RecyclerView earningsRecyclerView;
    private AdapterClubStreamersEarningsInfo earningsAdapter;
    private RoomViewCallback presenter;

    /**
     * Stores the streamer id and the three date strings under fixed keys, and initControls reads
     * them back with the same keys, so renaming a key on one side only would silently load the
     * defaults.
     */
    public static ClubStreamerEarningsFragment newInstance(int liveUid, String date, String dateFrom, String dateTo) {
        Bundle args = new Bundle();
        ClubStreamerEarningsFragment fragment = new ClubStreamerEarningsFragment();
        args.putString("Date", date);
        args.putString("DateFrom", dateFrom);
        args.putString("DateTo", dateTo);
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_streamer_earnings;
    }

    @Override
    protected void initControls(View context) {
        // These defaults (uid 0, null dates) are what the presenter gets when the fragment was
        // created without arguments instead of through newInstance.
        int liveUid = 0;
        String date = null;
        String dateFrom = null;
        String dateTo = null;
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
            date = getArguments().getString("Date");
            dateFrom = getArguments().getString("DateFrom");
            dateTo = getArguments().getString("DateTo");
        }

        // The new presenter is not kept in a field here. The presenter field is filled only when
        // setPresenter or bindPresenter is called.
        new ClubStreamerEarningsPresenter(this, liveUid, dateFrom, dateTo, date);

        creditsText = context.findViewById(R.id.tvCreditsValue);
        timeText = context.findViewById(R.id.tvTimeValue);
        earningsRecyclerView = context.findViewById(R.id.recyclerView);
        earningsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onViewReady() {
        // The adapter starts empty and gets its rows only when showEarnings replaces its data. It
        // depends on earningsRecyclerView having been found in initControls.
        earningsAdapter = new AdapterClubStreamersEarningsInfo(new ArrayList<>());
        earningsAdapter.bindToRecyclerView(earningsRecyclerView);
        presenter.load(LoadType.TYPE_NONE);
    }

    @Override
    public void showEarnings(LiveSettleLastModule module, LoadType loadType) {
        // Credits are shown as the raw number, and the minute value is formatted as hours by
        // StringUtils.
        creditsText.setText(String.valueOf(module.getInfo().getCredits()));
        timeText.setText(StringUtils.formatTimeLimitHours(module.getInfo().getMinute()));
        List<AdapterClubStreamersEarningsInfo.EarningsItem> earningsItems = new ArrayList<>();
        // Each row is added only when its value is non-null, so the list holds zero, one or two
        // rows in a fixed order. For example, a null water and contribute_credits of 120 give a
        // single charm row showing 120.
        if (module.getInfo().getWater() != null) {
            earningsItems.add(new AdapterClubStreamersEarningsInfo.EarningsItem(ContextHelper.getString(R.string.coin_earnings), module.getInfo().getWater().longValue()));
        }
        if (module.getInfo().getContribute_credits() != null) {
            earningsItems.add(new AdapterClubStreamersEarningsInfo.EarningsItem(ContextHelper.getString(R.string.contribute_to_charm), module.getInfo().getContribute_credits().longValue()));
        }
        earningsAdapter.setNewData(earningsItems);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any object that is not a RoomViewCallback.
        bindPresenter((RoomViewCallback) presenter);
    }

    public void bindPresenter(RoomViewCallback presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle. Calling this twice adds a second observer without removing the first.
        getLifecycle().addObserver(this.presenter);
    }
}
