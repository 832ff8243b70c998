/*
 * Shows a four-column grid of gifts passed in through the fragment arguments, and reports taps on
 * the default EventBus. initControls reads the list and creates a ChatGiftItemPresenter with this
 * fragment as its view. The presenter field is assigned only through setPresenter or
 * attachPresenter, and onViewReady builds the adapter from presenter.getGiftList(), so that
 * assignment must happen before onViewReady. refreshGifts redraws the grid once the adapter
 * exists.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterChatGift;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.presenter.ChatGiftItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.contract.ChatGiftItemView;
import app.contract.ListDataView;
import events.ProfileEmptyHolder;

import java.util.ArrayList;

public class GiftListFragment extends ViewFragmentBase implements ChatGiftItemView, BaseQuickAdapter.OnItemClickListener {
    private ListDataView presenter;
    private RecyclerView recyclerView;
    private AdapterChatGift adapter;

    /**
     * The list is stored under the "Extra" key, which initControls reads back, so its items must
     * be Parcelable.
     */
    public static GiftListFragment newInstance(ArrayList gifts) {
        final Bundle arguments = new Bundle();
        final GiftListFragment fragment = new GiftListFragment();
        arguments.putParcelableArrayList("Extra", gifts);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_gift_item;
    }

    @Override
    public void onViewReady() {
        (this.adapter = new AdapterChatGift(this.presenter.getGiftList())).bindToRecyclerView(this.recyclerView);
        // Shown in place of the grid whenever the gift list is empty.
        this.adapter.setEmptyView(R.layout.layout_gift_pack_empty, this.recyclerView);
        this.adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener)this);
    }

    public void attachPresenter(final ListDataView presenter) {
        this.presenter = presenter;
        // The presenter then receives this fragment's lifecycle events.
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void initControls(final View view) {
        // Without arguments, an empty list is used instead.
        final ArrayList list = this.getArguments() != null ? this.getArguments().getParcelableArrayList("Extra") : new ArrayList<>();
        // The constructed presenter is not kept here; the field is filled only when setPresenter
        // is called with it.
        new ChatGiftItemPresenter(IListCreateUtils.createList(list), this);
        (this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view)).setLayoutManager(new GridLayoutManager(this.getContext(), 4));
    }

    @Override
    public void refreshGifts() {
        // The adapter is null before onViewReady, so a refresh requested earlier does nothing.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
        final ILiveGift liveGift = (ILiveGift)baseQuickAdapter.getData().get(position);
        // A gift whose mode is 6 posts a ProfileEmptyHolder instead; any other mode posts the
        // ILiveGift object itself as the event.
        if (liveGift.getMode() == 6) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ProfileEmptyHolder());
        }
        else {
            org.greenrobot.eventbus.EventBus.getDefault().post(liveGift);
        }
    }

    @Override
    public void setPresenter(final Object o) {
        // Throws ClassCastException if the object is not a ListDataView.
        this.attachPresenter((ListDataView)o);
    }
}
