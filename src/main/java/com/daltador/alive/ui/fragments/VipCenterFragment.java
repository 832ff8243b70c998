/*
 * Shows VIP levels as swipeable pages with matching tabs, built from a UserVipListModule and a
 * start tab index read from the fragment arguments. Its back view closes the host activity.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.UserVipPagerAdapter;
import errors.ActivityUtils;

public class VipCenterFragment extends ViewFragmentBase implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private UserVipListModule vipListModule;
    private int startTabIndex;

    private static void bindTabTitle(UserVipPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    public static VipCenterFragment newInstance() {
        Bundle args = new Bundle();

        VipCenterFragment fragment = new VipCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vip_center;
    }

    @Override
    protected void onViewReady() {
        // newInstance puts neither "Id" nor "Extra" into its bundle. With those arguments the
        // index stays 0, the module stays null and no pager is built, so callers must add both
        // keys.
        if (getArguments() != null) {
            startTabIndex = getArguments().getInt("Id");
            vipListModule = (UserVipListModule) getArguments().getSerializable("Extra");
        }
        if (vipListModule != null && vipListModule.getList() != null) {
            UserVipPagerAdapter adapter = new UserVipPagerAdapter(this, vipListModule.getList(), vipListModule.getRoleInfo(), startTabIndex);
            viewPager.setAdapter(adapter);
            if (adapter.getItemCount() > 0) {
                // ViewPager2 rejects a limit of 0, hence the guard. A limit equal to the page
                // count keeps all pages loaded around the current one once created.
                viewPager.setOffscreenPageLimit(adapter.getItemCount());
            }
            // attach must come after setAdapter, because TabLayoutMediator throws if the pager has
            // no adapter. Tab titles come from the adapter's getPageTitle.
            new TabLayoutMediator(tabLayout, viewPager, (tab, pos) -> bindTabTitle(adapter, tab, pos))
                .attach();
        }
    }

    @Override
    protected void initControls(View content) {
        SystemBarHelper.setPadding(getContext(), content);
        viewPager = content.findViewById(R.id.viewPager);
        tabLayout = content.findViewById(R.id.tabs);
        content.findViewById(R.id.viewBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            // Skipped when the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                ActivityUtils.finish(getActivity());
            }
        }
    }
}
