/*
 * Shows a room's family tags as tabs over a ViewPager2, using the room id stored under "Id" by
 * newInstance. A presenter is attached through setPresenter, which also registers it as a
 * lifecycle observer. onViewReady asks the presenter to load the tags, and the result arrives in
 * showModule, which passes it to onTagsLoaded to build the pager. A failed load shows the reload
 * view, and its action button asks the presenter to load again.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.medal.RoomTagPagerAdapter;

import app.contract.RoomFamilyListPresenterContract;

import app.contract.RoomFamilyListView;

public class RoomFamilyListFragment extends ViewFragmentBase implements View.OnClickListener, RoomFamilyListView {
    public static RoomFamilyListFragment newInstance(int roomId){
        Bundle bundle = new Bundle();
        RoomFamilyListFragment fragment = new RoomFamilyListFragment();
        bundle.putInt("Id", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_family_list;
    }

    @Override
    protected void onViewReady() {
        presenter.loadRoomTags();
    }

    private RoomFamilyListPresenterContract presenter;

    private ViewPager2 viewPager;
    private TabLayout tabLayout;

    private int roomId;
    private View reloadView;
    @Override
    protected void initControls(View root) {
        if(getArguments() != null) {
            roomId = getArguments().getInt("Id");
        }
        viewPager = root.findViewById((R.id.viewpager));
        tabLayout = root.findViewById(R.id.tabs);
        reloadView = root.findViewById(R.id.viewReload);
        reloadButton = reloadView.findViewById(R.id.viewAction);
        reloadButton.setOnClickListener(this);
    }
    public void attachPresenter(RoomFamilyListPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onTagsLoaded(RoomTagModule refreshData) {
       if(HttpStatusHelp.isSuccess(refreshData)){
           reloadView.setVisibility(View.GONE);
           RoomTagModule roomTagModule = refreshData;
           List<RoomTagModule.ListBean> items = roomTagModule.getList();
           // The loop runs backwards so that removing an entry does not shift the entries still to
           // be checked. Example: [A family, B not, C family] leaves [A, C].
           for(int i = items.size()-1; i >=0; i--){
               if(!items.get(i).isIs_family_tag())
                   items.remove(i);
           }
           RoomTagPagerAdapter adapter = new RoomTagPagerAdapter(this, items,roomId);
           viewPager.setAdapter(adapter);
           // Keeps every page alive. ViewPager2 rejects a limit of 0, so with no tags the value is
           // raised to 1.
           viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));
           TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTab(adapter,tab,position));
           tabLayoutMediator.attach();
           // When several tags are flagged as default, the last one wins, because each match calls
           // setCurrentItem again.
           for (int i=0; i<roomTagModule.getList().size(); i++){
               if(roomTagModule.getList().get(i).isIs_default()){
                   viewPager.setCurrentItem(i);
               }
           }

       } else{
           onError();
       }
    }
    private static void bindTab(RoomTagPagerAdapter adapter,TabLayout.Tab tab, int position){
        tab.setText(adapter.getPageTitle(position));
    }
    private View reloadButton;

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.viewAction)
            presenter.loadRoomTags();
    }

    @Override
    public void onError() {
        reloadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.attachPresenter((RoomFamilyListPresenterContract) presenter);
    }

    @Override
    public void showModule(BaseModule baseModule) {
        onTagsLoaded((RoomTagModule) baseModule);
    }
}
