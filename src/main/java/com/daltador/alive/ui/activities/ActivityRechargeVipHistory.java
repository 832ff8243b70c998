/*
 * Shows activation records as swipeable pages with a matching tab row. RechargePagerAdapter
 * supplies the pages and their titles. TabLayoutMediator keeps the TabLayout and ViewPager2 in
 * step and calls bindTab to label each tab by its position. The back view finishes the screen with
 * a transition.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.RechargePagerAdapter;

public class ActivityRechargeVipHistory extends HPLifecycleActivityBase implements View.OnClickListener {

    public static Intent createVipHistoryIntent(Context context) {
        return new Intent(context, ActivityRechargeVipHistory.class);

    }

    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    /**
     * Gives the tab at a position the adapter's title for that same position, so tab 0 gets
     * getPageTitle(0).
     */
    private static void bindTab(RechargePagerAdapter adapter,
                                TabLayout.Tab tab,
                                int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_recharge_vip_history);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.activation_records));
        viewPager = findViewById(R.id.viewPager);
        tabLayout =  findViewById(R.id.tabs);
        RechargePagerAdapter adapter = new RechargePagerAdapter(this);

        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page stays created once it is loaded
        // and switching tabs does not rebuild it. With 3 pages the limit is 3.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTab(adapter, tab, position));
        // attach must run after setAdapter, because the mediator reads the pager's adapter when it
        // attaches and fails if none is set.
        mediator.attach();
    }

    /**
     * Only the back view registers this listener, so every click here finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
