/*
 * Shows a room's contribution ranking as tabbed pages, plus two toggle buttons for gift and water.
 * onViewReady asks the presenter for rank tags and highlights water. showRankTag then builds a
 * ViewPager2 adapter from the tag list, the "Type" argument and the presenter's getRoomModule, and
 * links it to the TabLayout. Tapping a toggle posts a RetryCountHolder, 1 for gift or 2 for water,
 * on the default EventBus.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankTagModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.RoomContributionPagerAdapter;
import contract.RoomUserContributionView;
import app.contract.RoomView;
import events.RetryCountHolder;
import org.greenrobot.eventbus.EventBus;

public class RoomContributionFragment extends ViewFragmentBase implements RoomUserContributionView, View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    private TextView waterTab;
    private TextView giftTab;

    private RoomView presenter;

    private static void bindTabTitle(RoomContributionPagerAdapter pagerAdapter, TabLayout.Tab tab, int position) {
        // TabLayoutMediator calls this for each page, so tab titles always come from the pager
        // adapter.
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    /**
     * container is stored under "Type" and read back in showRankTag as the tab id for the
     * pager adapter.
     */
    public static RoomContributionFragment newInstance(int container) {
        Bundle args = new Bundle();
        args.putInt("Type", container);
        RoomContributionFragment fragment = new RoomContributionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_user_contribution;
    }

    @Override
    protected void onViewReady() {
        // Tabs and pages are built only in showRankTag. The water button starts highlighted.
        presenter.loadRankTag();
        selectTab(2);
    }



    @Override
    protected void initControls(View view) {
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        giftTab = view.findViewById(R.id.tvGift);
        waterTab = view.findViewById(R.id.tvWater);
        giftTab.setOnClickListener(this);
        waterTab.setOnClickListener(this);
    }

    public void bindPresenter(RoomView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    public void selectTab(int type) {
        // Only 1 highlights gift. Any other value, including 2, highlights water. A background
        // resource of 0 clears the other button's background.
        if (type == 1) {
            giftTab.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            giftTab.setBackgroundResource(R.drawable.skin_room_gradient_bg);
            waterTab.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            waterTab.setBackgroundResource(0);
        } else {
            waterTab.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            waterTab.setBackgroundResource(R.drawable.skin_room_gradient_bg);
            giftTab.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            giftTab.setBackgroundResource(0);
        }
    }

    @Override
    public void showRankTag(LiveRankTagModule result) {
        if (HttpStatusHelp.isSuccess(result)) {
            LiveRankTagModule module = result;
            // newInstance always sets arguments. A missing "Type" key reads as 0.
            int tabID = getArguments().getInt("Type");
            // getRoomModule is passed as a method reference rather than its current value.
            RoomContributionPagerAdapter pagerAdapter = new RoomContributionPagerAdapter(this, module.getList(), tabID, presenter::getRoomModule);
            viewPager.setAdapter(pagerAdapter);
            if (pagerAdapter.getItemCount() > 0) {
                // Keeping as many offscreen pages as there are pages retains all of them; for
                // example, 3 tags give a limit of 3. A count of 0 is skipped because ViewPager2
                // rejects a limit of 0.
                viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
            }
            // attach() needs the pager to already have its adapter, so it must come after
            // setAdapter.
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTabTitle(pagerAdapter, tab, position)).attach();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvGift) {
            selectTab(1);
            // The button is highlighted first, then its type is posted.
            EventBus.getDefault().post(new RetryCountHolder(1));
        } else if (id == R.id.tvWater) {
            selectTab(2);
            EventBus.getDefault().post(new RetryCountHolder(2));
        }
    }


    @Override
    public void setPresenter(Object presenter) {
        // The object is cast, so any other type throws ClassCastException.
        bindPresenter((RoomView) presenter);
    }
}
