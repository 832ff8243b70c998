/*
 * Shows a tabbed pager whose pages come from a TabPagerAdapter built for the current account.
 * initControls finds the tab strip and pager in the inflated layout, and onViewReady relies on
 * that having happened. onViewReady then sets up the adapter and ties the tab titles to the pages
 * through TabLayoutMediator. Last, it opens the tab index that was passed to newInstance.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.TabPagerAdapter;

public class ClubAssociationFragment2 extends ViewFragmentBase implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    /**
     * Stores the starting tab index under "Extra", which onViewReady reads back.
     */
    public static ClubAssociationFragment2 newInstance(int currentTab) {
        final Bundle argument = new Bundle();
        final ClubAssociationFragment2 result = new ClubAssociationFragment2();
        argument.putInt("Extra", currentTab);
        result.setArguments(argument);

        return result;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_association;
    }

    @Override
    protected void onViewReady() {
        final TabPagerAdapter adapter = new TabPagerAdapter(this, getAccount());
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so pages that are not visible are kept alive instead of
        // being rebuilt when tabs switch.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> bindTab(adapter, tab, position)
        ).attach();

        // With no arguments, the first tab (index 0) is selected.
        int tab = 0;
        if (getArguments() != null) {
            tab = getArguments().getInt("Extra");
        }
        viewPager.setCurrentItem(tab);
    }

    @Override
    protected void initControls(View rootView) {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager = (ViewPager2) rootView.findViewById(R.id.viewPager);
    }

    @Override
    public void onClick(View v) {
    }

    private static void bindTab(TabPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getTabTitle(position));
    }
}
