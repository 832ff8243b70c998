/*
 * Lists a club's streamers, filling a RecyclerView through a presenter that is injected by
 * setPresenter and bound to this fragment's lifecycle. initControls reads the fragment arguments
 * and finds the views. onViewReady then builds the adapter and asks for the first page, and
 * onListPageLoaded puts the results in the adapter. Row clicks are wired only when the current
 * user owns the club. The club owner opens a streamer's info page, and other users open a live
 * stream only if it is open. Child-view clicks on a row always open live play.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubStreams;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.ui.activities.ActivityClubReview;
import com.daltador.alive.ui.activities.ActivityClubStreamsInfo;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.contract.ClubStreamsPresenterContract;
import app.contract.ClubStreamsView;

public class ClubStreamersFragment extends ViewFragmentBase implements ClubStreamsView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private TextView countText;
    private AdapterClubStreams adapter;
    private RecyclerView recyclerView;

    private boolean isSelfClub;
    private int clubId;

    private ClubStreamsPresenterContract presenter;

    /**
     * Runs only from the "yes" button of the approve-all dialog. The "no" button has no listener.
     */
    private void onApproveAllConfirmed(DialogInterface dialog, int which) {
        presenter.approveAll();
    }

    /**
     * Approve detail and cancel detail open the same review activity. Only the mode value passed
     * differs: 1 for approve, 2 for cancel.
     */
    private static Intent buildApproveIntent( Activity activity) {
        return ActivityClubReview.createIntent(activity, 1);
    }

    private static Intent buildCancelIntent(Activity activity) {
        return ActivityClubReview.createIntent(activity, 2);
    }

    private Intent buildPlayIntent(final int position, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(activity, adapter.getItem(position).getPlay_flv(), adapter.getItem(position).getUid(), adapter.getItem(position).getUser().getAvatar());
    }

    private Intent buildStreamInfoIntent(final int position, Activity activity) {
        // The whole row item is serialized to JSON with Gson, so whatever was set on it just
        // before this call, such as the club id, travels with the intent.
        return ActivityClubStreamsInfo.createIntent(activity, adapter.getData().get(position).getUid(), new Gson().toJson(adapter.getItem(position)));
    }

    /**
     * approveCount is stored under "Extra", which initControls shows as the count label.
     * cancelCount is stored under "Type", which this fragment does not read back.
     */
    public static ClubStreamersFragment newInstance(int clubId, String clubOwnerId, int approveCount, int cancelCount) {
        Bundle args = new Bundle();
        ClubStreamersFragment fragment = new ClubStreamersFragment();

        args.putInt("ClubId", clubId);
        args.putString("UserId", clubOwnerId);
        args.putInt("Extra", approveCount);
        args.putInt("Type", cancelCount);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAdded(BaseModule response) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_detali_user_list;
    }

    /**
     * Depends on initControls having found recyclerView and set isSelfClub, and on setPresenter
     * having been called, since it loads the first page at once. Only the club owner gets row
     * clicks, and charms are hidden for the owner.
     */
    @Override
    protected void onViewReady() {
        adapter = new AdapterClubStreams(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setCharmsHidden(isSelfClub);
        if(isSelfClub) adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        presenter.loadClubStreamers(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {

        // Defaults are club 0, no owner and a count of 0 when there are no arguments. isSelfClub
        // stays false when the owner id is missing.
        clubId = 0;
        String clubOwerId="";
        int streamSize =0;
        if(getArguments() != null) {
            clubId =getArguments().getInt("ClubId");
            clubOwerId = getArguments().getString("UserId");
            streamSize = getArguments().getInt("Extra");
            if(clubOwerId != null) {
                // The owner id from the arguments is compared as a string with the logged-in
                // profile's user id.
                isSelfClub = clubOwerId.equals(getAccount().getProfile().getUserId());
            }
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        countText = (TextView) view.findViewById(R.id.tvNum);
        countText.setText(String.format(ContextHelper.getString(R.string.club_users_format), streamSize));

    }

    @Override
    public void onRemoved(BaseModule response) {

    }

    @Override
    public void onClick(View v) {
        // The dialog is created with Dialogs.createMessageDialog, and only its "yes" button has an
        // action.
        if (v.getId() == R.id.viewApproveAll) {
            Dialogs.createMessageDialog(getContext(),
                    null,
                    ContextHelper.getString(R.string.club_approve_all_sure),
                    ContextHelper.getString(R.string.yes), (dialog, which) -> onApproveAllConfirmed(dialog, which),
                    null, null,
                    ContextHelper.getString(R.string.no), null);

        } else if (v.getId() == R.id.viewApproveDetail) {
            startActivityFromFunction(activity -> buildApproveIntent(activity));

        } else if (v.getId() == R.id.viewCancelDetail) {
            startActivityFromFunction(activity -> buildCancelIntent(activity));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        startActivityFromFunction((activity) -> buildPlayIntent(position, activity));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reacts only to clicks from this fragment's own adapter, not from any other adapter that
        // may share the listener.
        if(adapter == this.adapter) {
            if (presenter.isClubOwner()) {

                // Skips the owner's own row. The row's numeric uid is compared with the profile
                // user id parsed as an int; for example, with uid 42 and user id "42" nothing
                // opens.
                if (!(getAccount().getProfile().getUserId() != null && ClubStreamersFragment.this.adapter.getData().get(position).getUid() == Integer.parseInt(getAccount().getProfile().getUserId()))) {
                    // Set before the intent is built so the serialized item sent to the info
                    // activity carries this club's id.
                    this.adapter.getItem(position).setClubId(clubId);
                    startActivityFromFunction((activity -> buildStreamInfoIntent(position, activity)));
                }

            }
            else {//not club owner
                if (this.adapter.getItem(position).isIs_open()) {
                    startActivityFromFunction(activity -> buildLiveIntent(position, activity));
                }
            }
        }
    }

    private Intent buildLiveIntent(final int position, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(activity, adapter.getItem(position).getPlay_flv(), adapter.getItem(position).getUid(), adapter.getItem(position).getUser().getAvatar());
    }

    @Override
    public void onListPageLoaded(BaseModule response, LoadType type) {
        if(HttpStatusHelp.isSuccess(response)) {
            ClubStreamersModule module = (ClubStreamersModule) response;
            // TYPE_NONE and TYPE_REFRESH replace the list, and any other load type appends the
            // page. Unsuccessful responses leave the list unchanged.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The presenter must implement ClubStreamsPresenterContract, and as a lifecycle observer
        // it follows this fragment's lifecycle events.
        this.presenter = (ClubStreamsPresenterContract) presenter;

        getLifecycle().addObserver(this.presenter);
    }
}
