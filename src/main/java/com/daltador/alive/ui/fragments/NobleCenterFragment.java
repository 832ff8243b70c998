/*
 * Shows noble tiers as tabbed ViewPager2 pages with titles from the tab adapter. initControls
 * creates the presenter with the account, pads the view for system bars and finds the views.
 * onViewReady reads "Id" and asks the presenter to load the user's own data. When the tier list
 * arrives, the pages are built 250 ms later. NobleTabAdapter receives the tier list, the current
 * userNobleList reference and userId at that time. addNobleIfAbsent appends a user noble only when
 * its noble id is not already present.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.NobleCenterPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.NobleTabAdapter;
import contract.INobleCenterPresenter;
import contract.NobleCenterView;
import errors.ActivityUtils;

public class NobleCenterFragment extends ViewFragmentBase
        implements NobleCenterView, View.OnClickListener {
    public NobleCenterFragment() {
    }

    public static NobleCenterFragment newInstance() {
        Bundle args = new Bundle();
        NobleCenterFragment fragment = new NobleCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_noble_center;
    }

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    /**
     * Set through setUserNobleList and extended by addNobleIfAbsent; the list is handed to the tab
     * adapter when the pages are built.
     */
    private UserNobleListModule userNobleList;
    private int userId;

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            // newInstance puts no "Id", so a fragment made by it keeps userId 0.
            userId = getArguments().getInt("Id");
        }

        // The presenter field must already be bound here, or this call throws
        // NullPointerException.
        presenter.loadUserSelf();
    }

    private static void bindTabTitle(NobleTabAdapter nobleTabAdapter, TabLayout.Tab tab, int position) {
        tab.setText(nobleTabAdapter.getPageTitle(position));
    }

    private void showNobleList(NobleListModule nobleList) {
        NobleTabAdapter nobleTabAdapter = new NobleTabAdapter(this, nobleList.getList(), userNobleList,userId);
        viewPager.setAdapter(nobleTabAdapter);
        // A limit equal to the tab count keeps every page alive, so with 5 tabs all 5 stay in
        // memory. ViewPager2 rejects a limit of 0, so the limit is kept at one or more.
        viewPager.setOffscreenPageLimit(Math.max(1, nobleTabAdapter.getItemCount()));

        // Tab titles come from the adapter's getPageTitle for each position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTabTitle(nobleTabAdapter, tab, position)).attach();
    }

    @Override
    public void onNobleListLoaded(NobleListModule nobleList) {
        // requireView throws if the fragment has no view at this point; the pages are built on the
        // view's message queue 250 ms later.
        requireView().postDelayed(()->showNobleList(nobleList), 250);
    }

    public void setUserNobleList(UserNobleListModule userNobleList) {
        this.userNobleList = userNobleList;
    }

    @Override
    protected void initControls(View view) {
        new NobleCenterPresenter(this, getAccount());
        SystemBarHelper.setPadding(getContext(), view);

        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabs);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
    }


    @Override
    public void addNobleIfAbsent(UserNobleListModule.ListBean listBean) {
        // Does nothing until a user list exists.
        if(userNobleList!=null&& userNobleList.getList()!=null){
            boolean exist = false;
            for (UserNobleListModule.ListBean nobleItem : userNobleList.getList()) {
                // Every entry is compared by noble id with ==. For example, with ids 1 and 3
                // present, adding 3 leaves the list unchanged and adding 4 appends it.
                if(nobleItem.getNoble().getId()==listBean.getNoble().getId()){
                    exist = true;
                }
            }

            if(!exist){
                userNobleList.getList().add(listBean);
            }
        }
    }

    private INobleCenterPresenter presenter;

    public void bindPresenter(INobleCenterPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.viewBack){
            // Finishes the host activity only while the fragment is attached to one.
            if(getHostActivity()!=null) {
                ActivityUtils.finishActivity(getHostActivity());
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts to INobleCenterPresenter and binds it as a lifecycle observer.
        bindPresenter((INobleCenterPresenter) presenter);
    }
}
