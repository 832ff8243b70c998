/*
 * Shows a two-column grid of medals for one medal type, loaded through a fragment-scoped
 * MedalViewModel and observed as LiveData. onViewReady reads the type argument, maps it to a list
 * id, starts the load, prepares the adapter and then observes the result. Loaded lists are
 * filtered by the login count held in MainViewModel. Tapping a medal clears its red marker and
 * opens ActivityMedalInfo. Any ChatListState posted on the default EventBus reloads the same list.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteMedalItem;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.MedalViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityMedalInfo;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.common.ChatListState;

public class MedalWearFragment extends ViewFragmentBase implements BaseQuickAdapter.OnItemClickListener {

    private AdapteMedalItem medalAdapter;
    private RecyclerView recyclerView;

    private MedalViewModel medalViewModel;
    private MainViewModel mainViewModel;
    /**
     * Holds the raw argument only until onViewReady replaces it with the mapped list id, which
     * later reloads reuse.
     */
    private int medalType;

    /**
     * The type is read back in onViewReady; without arguments it stays 0.
     */
    public static MedalWearFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);

        MedalWearFragment fragment = new MedalWearFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_medal;
    }

    @Override
    protected void onViewReady() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep both calls if either lifecycle point
        // moves.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            medalType = getArguments().getInt("Type");
        }
        medalViewModel = new ViewModelProvider(this).get(MedalViewModel.class);
        // Comes from ViewModelHelper rather than this fragment's ViewModelProvider, and supplies
        // the login info used to filter medals.
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        // Type 1 requests list 2, any other type requests list 1
        if (medalType == 1){
            medalType = 2;
        }else{
            medalType = 1;
        }

        medalViewModel.loadMedalList(medalType);

        setupAdapter();
        // Observing starts after the load is requested; LiveData still delivers the latest value
        // once this observer becomes active.
        observeMedals();
    }

    private void observeMedals() {
        medalViewModel.medalListData.observe(this, module -> onMedalWearListLoaded(module));
    }

    private void setupAdapter() {
        // setupAdapter needs recyclerView, which initControls assigns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        medalAdapter = new AdapteMedalItem(new ArrayList<>());
        medalAdapter.bindToRecyclerView(recyclerView);
        // The empty layout shows whenever the adapter holds no items, including after every medal
        // is filtered out.
        medalAdapter.setEmptyView(R.layout.layout_list_medal_empty,recyclerView);
        medalAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initControls(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rvData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Users without a login count only see medals whose show level is not 1
    private void onMedalWearListLoaded(MedalWearListModule medalListModule) {
        // A response with a non-zero ret, or with no data or no list, leaves the adapter showing
        // its previous items.
        if (medalListModule.getRet() == 0) {
            if (medalListModule.getData() != null && medalListModule.getData().getList() != null) {
                List<MedalWearListModule.ListBean> listBeanList = new ArrayList<>();
                listBeanList.clear();
                if (mainViewModel != null){
                    if (mainViewModel.userLoginInfoData.getValue() != null){
                        // Only a positive login count shows the list unfiltered. A missing
                        // MainViewModel or missing login info falls back to the same filtering as
                        // a count of zero.
                        if (mainViewModel.userLoginInfoData.getValue().getData().getLoginCount() > 0) {
                            medalAdapter.setNewData(medalListModule.getData().getList());
                        }else {
                            // Example: medals with show levels 1, 2 and 0 leave the two with
                            // levels 2 and 0.
                            for (int i = 0; i < medalListModule.getData().getList().size(); i++){
                                if (medalListModule.getData().getList().get(i).getShowLevel() !=1){
                                    listBeanList.add(medalListModule.getData().getList().get(i));
                                }
                            }
                            medalAdapter.setNewData(listBeanList);
                        }
                    }else{
                        for (int i = 0; i < medalListModule.getData().getList().size(); i++){
                            if (medalListModule.getData().getList().get(i).getShowLevel() !=1){
                                listBeanList.add(medalListModule.getData().getList().get(i));
                            }
                        }
                        medalAdapter.setNewData(listBeanList);
                    }
                } else {
                    for (int i = 0; i < medalListModule.getData().getList().size(); i++){
                        if (medalListModule.getData().getList().get(i).getShowLevel() !=1){
                            listBeanList.add(medalListModule.getData().getList().get(i));
                        }
                    }
                    medalAdapter.setNewData(listBeanList);
                }

            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final MedalWearListModule.ListBean listBean = medalAdapter.getItem(position);
        // The red marker is cleared only on the local item, and only that row is redrawn before
        // the info screen opens.
        if (listBean.getIsShowRed() == 1) {
            listBean.setIsShowRed(0);
            medalAdapter.notifyItemChanged(position);
        }
        startActivityFromFunction(activity -> createMedalInfoIntent(listBean, activity));
    }

    private Intent createMedalInfoIntent(MedalWearListModule.ListBean listBean, final Activity activity) {
        // The intent carries the medal id, name and level, and is built from the fragment context.
        return ActivityMedalInfo.newIntent(this.getContext(), listBean.getMedalId(), listBean.getName(), listBean.getMedalLevel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlushedMedalEvent(ChatListState chatListState) {
        // Any ChatListState event triggers a reload on the main thread, and the new list arrives
        // through the observer set in observeMedals.
        medalViewModel.loadMedalList(medalType);
    }
}
