/*
 * Shows a five-column grid of quantity choices taken from presenter.getData() and reports each
 * pick on the default EventBus. A fixed-number item posts a TabIndexHolder with its number and
 * then TitleHolder("gift_panel"). The custom item posts TitleHolder("num_input_panel"), and the
 * cancel view posts TitleHolder("gift_panel"). The presenter must be bound before onViewReady;
 * binding here registers no lifecycle observer.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNumFix;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.contract.ListDataCallback;
import app.contract.NumFixView;
import events.TabIndexHolder;
import events.TitleHolder;
import org.greenrobot.eventbus.EventBus;

public class NumPadFragment extends ViewFragmentBase implements NumFixView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private ListDataCallback presenter;
    private RecyclerView recyclerView;
    private View cancelView;

    public static NumPadFragment newInstance() {
        Bundle args = new Bundle();
        NumPadFragment fragment = new NumPadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_num_fix;
    }

    @Override
    public void onViewReady() {
        // The adapter is not kept in a field. Click handling reaches it through the adapter
        // argument of onItemClick.
        BaseQuickAdapter<AdapterNumFix.NumFixItem, BaseViewHolder> adapter = new AdapterNumFix(presenter.getData());
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(recyclerView);
    }

    public void bindPresenter(ListDataCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initControls(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        cancelView = view.findViewById(R.id.viewCancel);
        cancelView.setOnClickListener(this);
        // Five columns means, for example, 10 items fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.viewCancel) {
            EventBus.getDefault().post(new TitleHolder("gift_panel"));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The view type comes from the adapter, and types other than 1 and 2 post nothing.
        int type = adapter.getItemViewType(position);
        // 1: item with a fixed number, 2: item opening the number input
        switch (type) {
            case 2:
                EventBus.getDefault().post(new TitleHolder("num_input_panel"));
                break;
            case 1:
                // No header is set on this adapter, so position indexes getData() directly. The
                // number is posted before the panel switch.
                EventBus.getDefault().post(new TabIndexHolder(((AdapterNumFix) adapter).getData().get(position).getNum()));
                EventBus.getDefault().post(new TitleHolder("gift_panel"));
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object is cast, so any other type throws ClassCastException.
        bindPresenter((ListDataCallback) presenter);
    }
}
