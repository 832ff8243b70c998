/*
 * Shows a horizontal list of beauty options supplied by a presenter and reports which one the user
 * taps. The presenter must be bound through bindPresenter or setPresenter before onViewReady
 * builds the adapter from its items. initControls supplies the RecyclerView that the adapter binds
 * to. Each tap marks that item as selected and forwards its index to the optional listener.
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

import app.contract.MicroSurgeryView;
import app.contract.MicroSurgeryPresenterContract;

public class BeautyFragment extends ViewFragmentBase implements MicroSurgeryView, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private AdapterLiveBeauty adapter;
    private MicroSurgeryPresenterContract presenter;
    private BeautyDialog.BeautyListener itemClickListener;


    public static BeautyFragment newInstance() {
        Bundle args = new Bundle();
        BeautyFragment fragment = new BeautyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onReset() {
        // This builds the adapter at once, so the presenter and recyclerView must both be set
        // before onReset() runs.
        onViewReady();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_beauty;
    }

    @Override
    protected void onViewReady() {
        // Reads the item list from the presenter at this moment, so a presenter that is still null
        // throws here. onReset reruns this to rebuild the adapter from whatever getItems returns
        // then.
        adapter = new AdapterLiveBeauty(presenter.getItems());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
    }

    public void setItemClickListener(BeautyDialog.BeautyListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindPresenter(MicroSurgeryPresenterContract presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void initControls(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Horizontal and not reversed, so items run in list order from the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        // Redraws the whole list rather than only the tapped row, so the previously selected row
        // is redrawn as well.
        this.adapter.notifyDataSetChanged();
        // The listener is optional; without one, a tap only changes the selection. The position is
        // the adapter index, so tapping the third item sends 2.
        if (itemClickListener != null)
            itemClickListener.onBeautySelected(position);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException unless the object is a MicroSurgeryPresenterContract.
        bindPresenter((MicroSurgeryPresenterContract) presenter);
    }
}
