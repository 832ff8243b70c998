/*
 * Shows a horizontal list of beauty options and reports which one is tapped. A presenter must be
 * bound through bindPresenter or setPresenter before the view is ready, because onViewReady builds
 * the adapter from its item list. initControls supplies the RecyclerView that the adapter binds
 * to. A tap marks that row as selected in the adapter, redraws the list and forwards the position
 * to the optional selection listener.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveBeauty;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.BeautyDialog;

import app.contract.FlatListCallback;
import app.contract.BeautyView;

public class BeautyOptionsFragment extends ViewFragmentBase implements BeautyView, BaseQuickAdapter.OnItemClickListener {
    private FlatListCallback presenter;
    private RecyclerView beautyRecycler;
    private AdapterLiveBeauty beautyAdapter;
    private BeautyDialog.BeautyListener selectionListener;

    public static BeautyOptionsFragment newInstance() {
        Bundle args = new Bundle();
        BeautyOptionsFragment fragment = new BeautyOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refresh() {
        // Refreshing builds a new adapter from the presenter's current items instead of updating
        // the existing one.
        onViewReady();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_beauty;
    }

    @Override
    protected void onViewReady() {
        beautyAdapter = new AdapterLiveBeauty(presenter.getItems());
        beautyAdapter.bindToRecyclerView(beautyRecycler);
        beautyAdapter.setOnItemClickListener(this);
    }

    public void setSelectionListener(BeautyDialog.BeautyListener listener) {
        selectionListener = listener;
    }

    public void bindPresenter(FlatListCallback presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void initControls(View view) {
        beautyRecycler = (RecyclerView) view.findViewById(R.id.recyclerView);
        beautyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        beautyAdapter.setSelectedPosition(position);
        // A full redraw is used so that the previously selected row is repainted as well, not only
        // the tapped one.
        beautyAdapter.notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onBeautySelected(position);
        }
    }

    @Override
    public void setPresenter(Object value) {
        // The cast throws ClassCastException if the value is not a FlatListCallback.
        bindPresenter((FlatListCallback) value);
    }
}
