/*
 * Shows a horizontal list of filter options from a presenter and keeps the highlighted item in
 * step with the presenter's selected position. setPresenter must bind the presenter before
 * onViewReady runs. onViewReady builds the adapter from the presenter's data, highlights the
 * presenter's stored position and reports that position back to it. A tap selects the item on the
 * presenter first, then moves the highlight and redraws the list.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.FilterAdapter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import contract.FilterView;
import app.contract.PositionView;

public class FilterFragment extends ViewFragmentBase implements FilterView, BaseQuickAdapter.OnItemClickListener {
    private PositionView presenter;
    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    public static FilterFragment newInstance() {

        Bundle args = new Bundle();
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_filter;
    }

    @Override
    protected void onViewReady() {
        // The adapter is built directly on the list the presenter returns.
        adapter = new FilterAdapter(presenter.getData());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setSelectedPosition(presenter.getPosition());
        // Each time the view is created, this sends the stored position back to the presenter
        // through the same call a tap makes.
        presenter.selectFilter(presenter.getPosition());
    }

    public void bindPresenter(PositionView presenter){
      this.presenter  = presenter;
        getLifecycle().addObserver(presenter);
    }


    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        presenter.selectFilter(position);
        this.adapter.setSelectedPosition(position);
        // A full redraw is used so the old highlight is cleared as well as the new one drawn.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((PositionView) presenter);
    }
}
