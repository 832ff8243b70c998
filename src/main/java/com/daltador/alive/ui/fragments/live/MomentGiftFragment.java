/*
 * Shows the moment gifts from the presenter in a three-column grid with a single selection. The
 * first item is selected when the view is ready, and each tap moves the selection there through
 * the adapter. Other code reads the current choice through getSelectedGift.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentGift;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;
import com.daltador.alive.common.ui.controls.GridSpaingItemDecoration;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;

import app.contract.DefaultView;
import app.contract.ItemListView;

public class MomentGiftFragment extends ViewFragmentBase implements DefaultView, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;

    private AdapterMomentGift adapter;
    private ItemListView presenter;

    public static MomentGiftFragment newInstance() {
        Bundle args = new Bundle();
        MomentGiftFragment fragment = new MomentGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_moment_gift_item;
    }

    @Override
    public void setPresenter(Object presenter) {
        setPresenterImpl((ItemListView) presenter);
    }

    public void setPresenterImpl(ItemListView presenter) {
        this.presenter = presenter;
        // Adds the presenter as a lifecycle observer, so it follows this fragment's lifecycle.
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Spaces the grid cells 10dp apart, converted to pixels for the device.
        recyclerView.addItemDecoration(new GridSpaingItemDecoration((int) My.Device.dpToPixels(10), false));
    }

    @Override
    protected void onViewReady() {
        // The adapter starts empty and is bound to the list before the presenter's items replace
        // its data. This means the presenter must already be set when this runs.
        adapter = new AdapterMomentGift(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(presenter.getItems());
        adapter.setOnItemClickListener(this);
        // Selects the first gift so that a choice exists before any tap.
        adapter.toggleSelect(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.toggleSelect(position);
    }

    /**
     * Works only after onViewReady has created the adapter. Before that, the adapter field is
     * null.
     */
    public MomentGiftInfo getSelectedGift() {
        return adapter.getSelectedGift();
    }
}
