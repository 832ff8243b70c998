/*
 * Shows a bottom panel with a ranked list that a presenter loads for a user id and a live id.
 * newInstance stores both ids in the arguments. initData builds the list with an empty adapter and
 * an empty-state view, reads the ids, installs a PersonalContributeRankPresenter and asks it to
 * load; the rows come back through showRankList. The binding and presenter fields are inherited
 * from BasePresenterDialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPersonalContributeRank;
import com.daltador.alive.databinding.DialogPersonalContributeRankBinding;
import com.daltador.alive.mvp.presenter.PersonalContributeRankPresenter;

import java.util.ArrayList;
import java.util.List;

import contract.ContributeRankPresenter;
import contract.ContributeRankView;

public class PersonalContributeRankDialog extends BasePresenterDialog<DialogPersonalContributeRankBinding, ContributeRankPresenter> implements ContributeRankView {

    /**
     * Both stay 0 when there are no arguments, and those zeros then reach the presenter.
     */
    private int userId, liveUid;
    private AdapterPersonalContributeRank rankAdapter;

    public static PersonalContributeRankDialog newInstance(int uid, int liveId) {
        Bundle args = new Bundle();
        PersonalContributeRankDialog fragment = new PersonalContributeRankDialog();
        args.putInt("UserId", uid);
        args.putInt("LiveUid", liveId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * All view setup happens in initData instead.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created and bound before the load starts, so any results delivered to
        // showRankList have an adapter to fill.
        rankAdapter = new AdapterPersonalContributeRank(new ArrayList<>());
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_empty, binding.recyclerView, false);
        rankAdapter.setEmptyView(emptyView);
        rankAdapter.bindToRecyclerView(binding.recyclerView);
        if (getArguments() != null) {
            userId = getArguments().getInt("UserId");
            liveUid = getArguments().getInt("LiveUid");
        }
        // The load on the next line casts and uses the inherited presenter field, so it relies on
        // setPresenter having stored this instance there.
        setPresenter(new PersonalContributeRankPresenter(this, userId, liveUid));
        ((ContributeRankPresenter) presenter).loadCreditRanking();
        binding.ivBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        dismiss();
    }

    @Override
    public void showRankList(List list) {
        // setNewData replaces the current rows with the whole list rather than appending to them.
        rankAdapter.setNewData(list);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
                WindowManager.LayoutParams params = window.getAttributes();
                // No dimming behind the panel; it is full width with wrapped height and anchored
                // at the bottom.
                params.dimAmount = 0;
                window.setAttributes((android.view.WindowManager.LayoutParams) params);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void unregisterForContextMenu(View view) {
        super.unregisterForContextMenu(view);
    }
}
