/*
 * Shows medals in a three-column grid and opens a detail dialog for a tapped medal. initControls
 * builds the grid and its adapter. onViewReady reads the medal type and asks the presenter to
 * load. The result arrives through onMedalList or showMedalList, which pick the list according to
 * that type. The presenter must be bound through setPresenter or bindPresenter before onViewReady
 * runs.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMedal;
import com.daltador.alive.common.retrofit.module.MedalListModule;
import com.daltador.alive.common.retrofit.module.MedalListModule.ListBean;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.DialogMedalInfo;

import java.util.ArrayList;
import java.util.List;

import app.contract.MedalListCallback;
import app.contract.VoidCallback;

public class MedalListFragment extends ViewFragmentBase implements MedalListCallback, OnItemClickListener {
    private VoidCallback presenter;
    /**
     * Defaults to 0 without arguments. Type 0 shows the level and task medal lists; any other
     * value shows user_medal_list.
     */
    private int medalType;
    private RecyclerView medalRecycler;
    private AdapterMedal medalAdapter;

    public static MedalListFragment newInstance(int medalType) {
        Bundle arguments = new Bundle();
        MedalListFragment result = new MedalListFragment();
        arguments.putInt("Type", medalType);
        result.setArguments(arguments);
        return result;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_medal_item;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            // medalType is set here, before presenter.loadMedals requests any data.
            medalType = getArguments().getInt("Type");
        }

        medalAdapter.setOnItemClickListener(this);
        presenter.loadMedals();
    }

    public void bindPresenter(VoidCallback p) {
        presenter = p;
        // Observing the lifecycle lets the presenter follow this fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void initControls(View rootView) {
        medalRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        medalRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        medalAdapter = new AdapterMedal(new ArrayList<>());
        medalAdapter.bindToRecyclerView(medalRecycler);
        medalAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showMedalList(MedalListModule medals) {
        if (medalType == 0) {
            // Type 0 merges two lists into a new one, level medals first and then task medals; for
            // example, 3 level and 2 task medals give 5 items in that order.
            List<ListBean> totalModules = new ArrayList<>();
            totalModules.addAll(medals.getLevel_medal_list());
            totalModules.addAll(medals.getUser_task_medal_list());
            medalAdapter.setNewData(totalModules);
        } else {
            // setNewData replaces everything shown, so only the latest response is displayed.
            medalAdapter.setNewData(medals.getUser_medal_list());
        }

    }

    @Override
    public void setPresenter(Object p) {
        // Anything that is not a VoidCallback fails the cast with a ClassCastException.
        bindPresenter((VoidCallback) p);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looking up the tag first stops a second tap from stacking another dialog while one is
        // showing; the dialog also receives medalType.
        DialogMedalInfo dialogMedalInfo = (DialogMedalInfo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_medal_info");
        if (dialogMedalInfo == null) {
            dialogMedalInfo = DialogMedalInfo.newInstance(medalAdapter.getItem(position), medalType);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogMedalInfo, "dialog_medal_info");
        }
    }

    @Override
    public void onMedalList(MedalListModule medalList) {
        showMedalList(medalList);
    }
}
