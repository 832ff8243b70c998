/*
 * Shows one page of gifts in a four-column grid. initControls reads the "Extra" list, passes it
 * through IListCreateUtils.createList and builds a LiveGiftItemPresenter with it and this view.
 * onViewReady builds the adapter from presenter.getItems(), so setPresenter must have bound the
 * presenter between those two steps. onDataChanged redraws the grid, and a tap posts the tapped
 * gift on the event bus.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveGift;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.presenter.LiveGiftItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;

import app.contract.LiveGiftItemPresenterContract;
import app.contract.LiveGiftItemView;

public class LiveGiftItemFragment extends ViewFragmentBase implements LiveGiftItemView, BaseQuickAdapter.OnItemClickListener {
    private AdapterLiveGift adapter;
    /**
     * Bound through setPresenter and bindPresenter. It supplies the item list that the adapter is
     * built on.
     */
    private LiveGiftItemPresenterContract presenter;
    private RecyclerView recyclerView;

    public static LiveGiftItemFragment newInstance(ArrayList args) {

        Bundle bundle = new Bundle();
        LiveGiftItemFragment fragment = new LiveGiftItemFragment();
        bundle.putParcelableArrayList("Extra", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_gift_item;
    }

    @Override
    public void onViewReady() {
        // This line fails if no presenter has been bound by the time the view is ready.
        this.adapter = new AdapterLiveGift(presenter.getItems());
        this.adapter.bindToRecyclerView(recyclerView);
        // With no gifts, the adapter shows the empty-pack layout in place of the grid.
        this.adapter.setEmptyView(R.layout.layout_gift_pack_empty, this.recyclerView);
        this.adapter.setOnItemClickListener(this);
    }

    public void bindPresenter(LiveGiftItemPresenterContract param) {
        presenter = param;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initControls(View view) {
        ArrayList args;
        if (getArguments() != null) {
            // Missing arguments give the presenter an empty list, which later leads to the
            // empty-pack layout.
            args = getArguments().getParcelableArrayList("Extra");
        } else {
            args = new ArrayList<>();
        }
        new LiveGiftItemPresenter(IListCreateUtils.createList(args), this);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void onDataChanged() {
        RecyclerView.Adapter adapter = this.adapter;
        // Before onViewReady has run the adapter is still null, so the change notice is dropped.
        // Once the adapter exists, every cell is redrawn instead of a single position.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The clicked gift itself is passed to org.greenrobot.eventbus.EventBus.getDefault().post, without a wrapper.
        ILiveGift args = (ILiveGift) baseQuickAdapter.getData().get(position);
        org.greenrobot.eventbus.EventBus.getDefault().post(args);
    }

    @Override
    public void setPresenter(Object tObject) {
        // An object that is not a LiveGiftItemPresenterContract makes this cast throw.
        bindPresenter((LiveGiftItemPresenterContract) tObject);
    }
}
