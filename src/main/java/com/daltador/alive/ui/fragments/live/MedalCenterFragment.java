/*
 * Shows the medal center as a ViewPager2 of pages from a MedalPagerAdapter built for the current
 * account, with a TabLayout whose titles come from that adapter. initControls must find both views
 * before onViewReady builds the adapter and attaches the mediator.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.MedalPagerAdapter;

/*
    this is screen for medal center
 */
public class MedalCenterFragment extends ViewFragmentBase implements View.OnClickListener {

    private ViewPager2 viewPager;
    private TabLayout tabLayout;

    public static MedalCenterFragment newInstance() {
        Bundle args = new Bundle();
        MedalCenterFragment fragment = new MedalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_medal_center;
    }

    @Override
    protected void onViewReady() {
        MedalPagerAdapter adapter = new MedalPagerAdapter(this, getAccount());
        viewPager.setAdapter(adapter);

        // Setting the limit to the page count keeps every medal page created, not only the
        // neighbours of the current one.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> bindTab(adapter, tab, position));
        tabLayoutMediator.attach();
    }

    @Override
    protected void initControls(View view) {
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
    }

    @Override
    public void onClick(View v) {
    }

    private static void bindTab(MedalPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

}
