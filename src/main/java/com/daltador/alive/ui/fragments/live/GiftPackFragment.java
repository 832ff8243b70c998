/*
 * Displays one pack of gifts taken from the fragment arguments and forwards taps on them.
 * initControls wraps the argument list with IListCreateUtils.createList, builds a
 * RoomGiftItemPresenter with this fragment as its view, and sets up a four-column grid.
 * onViewReady then builds the adapter from presenter.getGifts(), so a presenter must already be
 * bound through setPresenter by that point. refreshGifts redraws the list when asked.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomGift;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.presenter.RoomGiftItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;
import java.util.List;

import app.contract.RoomGiftItemPresenterContract;
import app.contract.LoadCallback;

/**
 * Shows one pack of gifts in a four-column grid and passes the tapped gift on through
 * org.greenrobot.eventbus.EventBus.getDefault().post.
 */
public class GiftPackFragment extends ViewFragmentBase implements
        LoadCallback,
        BaseQuickAdapter.OnItemClickListener {
    private RoomGiftItemPresenterContract presenter;

    /////////////////////////////////////////////////////////////////////////
    // UI
    /////////////////////////////////////////////////////////////////////////

    private RecyclerView recyclerView;

    /////////////////////////////////////////////////////////////////////////
    // Adapter
    /////////////////////////////////////////////////////////////////////////

    private AdapterRoomGift adapter;

    /**
     * The list is stored under "Extra", the key initControls reads back, so its elements must be
     * Parcelable.
     */
    public static GiftPackFragment newInstance(ArrayList args) {
        Bundle bundle = new Bundle();
        GiftPackFragment fragment = new GiftPackFragment();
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
        // The adapter is built on the presenter's gift list, and refreshGifts only redraws it, so
        // later content shows only if it reaches the list the adapter holds.
        adapter = new AdapterRoomGift(presenter.getGifts());
        adapter.bindToRecyclerView(recyclerView);
        // Shown when the list is empty, which is always the case when the fragment had no
        // arguments.
        adapter.setEmptyView(R.layout.layout_gift_pack_empty, recyclerView);
        adapter.setOnItemClickListener(this);
    }

    public void bindPresenter(RoomGiftItemPresenterContract presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void initControls(View rootView) {
        ArrayList giftList;
        if (getArguments() != null) {
            giftList = getArguments().getParcelableArrayList("Extra");
        } else {
            giftList = new ArrayList<>();
        }

        // The new presenter is not stored here; the presenter field is set only through
        // setPresenter.
        new RoomGiftItemPresenter(IListCreateUtils.createList(giftList), this);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // With four columns, ten gifts lay out as rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void refreshGifts() {
        // Before onViewReady the adapter is null, so a refresh that early is ignored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's own data, so the posted object is the gift in the tapped
        // cell; subscribers for ILiveGift on the default EventBus receive it.
        List<ILiveGift> data = (List<ILiveGift>) adapter.getData();
        ILiveGift liveGift = data.get(position);
        org.greenrobot.eventbus.EventBus.getDefault().post(liveGift);
    }

    @Override
    public void setPresenter(Object o) {
        bindPresenter((RoomGiftItemPresenterContract) o);
    }

}
