package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubReview;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubApplysModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.ui.BottomSheets;

import org.greenrobot.eventbus.EventBus;

import events.DurationHolder;

import app.contract.PositionCallback;
import app.contract.ClubReviewView;

/**
 * List of club applications for one type. Only type 1 shows the approve-all bar and opens profiles
 * on row tap.
 */
public class ClubReviewFragment extends ViewFragmentBase implements ClubReviewView, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Read from the "Type" argument, or 0 when there are no arguments. It is also posted as the
     * DurationHolder payload after changes.
     */
    private int type;
    private RecyclerView recyclerView;
    private View approveAllButton;
    private AdapterClubReview adapter;
    private PositionCallback presenter;

    /**
     * Load-more listener. TYPE_LOAD makes onListLoaded append instead of replace.
     */
    private void refreshList() {
        presenter.loadData(LoadType.TYPE_LOAD);
    }

    /**
     * Positive button of the approve-all dialog. The result arrives in onAllApproved.
     */
    private void onApproveAllConfirmed(DialogInterface dialog, int which) {
        presenter.approveAll();
    }

    /**
     * The position is captured when the sheet opens. The id is read at confirm time, and the menu
     * is hidden after the request is sent.
     */
    private void onDeclineConfirmed(int position, View v) {
        ClubApplysModule.ListBean item = adapter.getData().get(position);
        presenter.decline(item.getId(), position);
        hideMenu();
    }

    private void onDeclineCancelled(View v) {
        hideMenu();
    }

    private Intent createChatIntent(int position, Activity activity) {
        ClubApplysModule.ListBean item = adapter.getData().get(position);
        return ActivityChatMessage.newIntent(activity, String.valueOf(item.getUid()));
    }

    private Intent createProfileIntent(int position, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(adapter.getItem(position).getUid()));
    }

    /**
     * The type is the only argument. onViewReady reads it under the "Type" key.
     */
    public static ClubReviewFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        ClubReviewFragment fragment = new ClubReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showApproveResult(EmptyModule operationResult, int position) {
        // On success, posts DurationHolder for this type and for 3. On failure, the toast shows
        // the message the EmptyModule carries. Both paths reload the first page.
        if (HttpStatusHelp.isSuccess(operationResult)) {
            EventBus.getDefault().post(new DurationHolder(type));
            EventBus.getDefault().post(new DurationHolder(3));
            presenter.loadData(LoadType.TYPE_REFRESH);
        } else {
            ContextHelper.showToast(operationResult.getMsg(), Toast.LENGTH_LONG);
            presenter.loadData(LoadType.TYPE_REFRESH);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_review;
    }

    @Override
    protected void onViewReady() {
        // type must be set before any load, since onListLoaded reads it. The presenter must
        // already be attached.
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        adapter = new AdapterClubReview(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this::refreshList, recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        presenter.loadData(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        approveAllButton = view.findViewById(R.id.viewApproveAll);
        approveAllButton.setOnClickListener(this);
    }

    @Override
    public void showApplies(ClubApplysModule data, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(data)) {
            ClubApplysModule module = data;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                // When the approve-all bar is shown, a 64dp bottom padding with clipping off lets
                // the last row scroll clear of it. An empty first page hides the bar and removes
                // the padding.
                if (type == 1 && module.getList().size() > 0) {
                    approveAllButton.setVisibility(View.VISIBLE);
                    recyclerView.setClipToPadding(false);
                    recyclerView.setPadding(0, 0, 0, (int) My.Device.dpToPixels(64));
                } else {
                    approveAllButton.setVisibility(View.GONE);
                    recyclerView.setClipToPadding(true);
                    recyclerView.setPadding(0, 0, 0, 0);
                }
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
            // Only an empty page ends paging.
            if (module.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showApproveAll(EmptyModule operationResult) {
        // Clears locally instead of reloading, and resets the bar and padding the same way an
        // empty first page does. A failure changes nothing.
        if (HttpStatusHelp.isSuccess(operationResult)) {
            EventBus.getDefault().post(new DurationHolder(type));
            EventBus.getDefault().post(new DurationHolder(3));
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            approveAllButton.setVisibility(View.GONE);
            recyclerView.setClipToPadding(true);
            recyclerView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only approveAllButton uses this listener, so the view id is not checked.
        Dialogs.createMessageDialog(getContext(),
                null,
                ContextHelper.getString(R.string.club_approve_all_sure),
                ContextHelper.getString(R.string.yes), this::onApproveAllConfirmed,
                null, null,
                ContextHelper.getString(R.string.no), null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // One 500 ms guard covers all child buttons, so a fast second tap on any of them is
        // dropped.
        if (CheckDoubleClickUtil.getInstance().isDoubleClick(500L)) {
            return;
        }
        if (view.getId() == R.id.tvDeclined) {
            BottomSheets.Builder builder = new BottomSheets.Builder(getContext());
            builder.setTitle(ContextHelper.getString(R.string.tip))
                    .setMessage(ContextHelper.getString(R.string.decline_sure))
                    .setPositiveText(ContextHelper.getString(R.string.ok))
                    .setPositiveListener(v -> onDeclineConfirmed(position, v))
                    .setNegativeText(ContextHelper.getString(R.string.app_cancel))
                    .setNegativeListener(this::onDeclineCancelled);
            showMenuDialog(builder.show());
        } else if (view.getId() == R.id.tvApprove) {
            presenter.approve(this.adapter.getData().get(position).getId(), position);
        } else if (view.getId() == R.id.tvChat && this.adapter.getData().get(position).getUid() > 0) {
            startActivityFromFunction(context -> createChatIntent(position, context));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (type == 1) {
            startActivityFromFunction(context -> createProfileIntent(position, context));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((PositionCallback) presenter);
    }

    public void attachPresenter(PositionCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showDeclineResult(EmptyModule data, int position) {

        if (HttpStatusHelp.isSuccess(data)) {
            EventBus.getDefault().post(new DurationHolder(type));
            presenter.loadData(LoadType.TYPE_REFRESH);
        }
    }
}
