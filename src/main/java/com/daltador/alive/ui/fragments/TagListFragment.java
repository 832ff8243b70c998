/*
 * Lists room tags, marks the one passed in as selected, and reports the user's pick through
 * EventBus before closing the host activity. newInstance stores the tag id, and initControls reads
 * it and sets up the list and swipe-to-refresh. onViewReady then asks the presenter for the first
 * load. Results arrive through onTagModule, which forwards to showTags, and a swipe asks for a
 * TYPE_REFRESH load. The presenter reference arrives through setPresenter and is registered as a
 * lifecycle observer.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomTagList;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.TagModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import app.contract.RoomTagListPresenterContract;
import app.contract.TagCallback;
import errors.ActivityUtils;
import events.TagSelection;

public class TagListFragment extends ViewFragmentBase implements TagCallback, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private RoomTagListPresenterContract presenter;
    private SwipeRefreshLayout refreshLayout;
    private AdapterRoomTagList adapter;
    private RecyclerView recyclerView;
    /**
     * Id of the preselected tag; stays 0 when no arguments were given.
     */
    private int tagId;

    private void refreshData() {
        presenter.loadTags(LoadType.TYPE_REFRESH);
    }

    public static TagListFragment newInstance(int value) {
        Bundle args = new Bundle();
        TagListFragment fragment = new TagListFragment();
        args.putInt("Tag",value);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showTags(TagModule tagModule, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(tagModule)) {
            // Mark the tag passed in the arguments as selected
            for (int i=0;i<tagModule.getList().size();i++){
                if (tagModule.getList().get(i).getId() == tagId){
                    adapter.setSelectedPosition(i);
                    break;
                }
            }
            refreshLayout.setRefreshing(false);
            adapter.setNewData(tagModule.getList());
        } else {
            // The refresh spinner is stopped on success, on failure and in onError alike, so a
            // swipe never leaves it running after a response.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        presenter.loadTags(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View rootView) {
        if (getArguments() != null){
            tagId = getArguments().getInt("Tag");
        }
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterRoomTagList(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(this::refreshData);
    }

    public void attachPresenter(RoomTagListPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Posts the tapped tag with the value 1 to EventBus subscribers, then marks it selected
        // and redraws all rows.
        EventBus.getDefault().post(new TagSelection(1,this.adapter.getItem(position)));
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        // The host activity is closed only when it is still present.
        if (getHostActivity() != null){
            ActivityUtils.close(getHostActivity());
        }
    }

    @Override
    public void setPresenter(Object presenter) { attachPresenter((RoomTagListPresenterContract) presenter); }

    @Override
    public void onTagModule(TagModule module, LoadType loadType) {
        showTags(module, loadType);
    }
}
