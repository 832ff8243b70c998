/*
 * Hosts the gift tag pages in a ViewPager2 with matching TabLayout tabs, built from the bound
 * presenter's items, each cast to a GiftTagListBean. Nothing is set up unless the presenter was
 * bound before onViewReady runs. Each page selection stores its index in selectedTab and posts a
 * GiftTagEvent carrying that tag's tip, customize and gift-number flags. isCustomizeSelected and
 * getSelectedTab read selectedTab afterwards. The first page shown is the first tag that holds a
 * selected gift, or else the first default tag.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;


import app.contract.DataListCallback;
import app.contract.LiveGiftFirstView;
import app.medal.LiveGiftTagPagerAdapter;

public class LiveGiftFirstFragment extends ViewFragmentBase implements LiveGiftFirstView {
    private DataListCallback presenter;
    private TabLayout tabLayout;
    /**
     * Starts at 0 and changes only in onPageSelected, so it always names the last page the pager
     * reported.
     */
    private int selectedTab;
    private ViewPager2 viewPager;

    public static LiveGiftFirstFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveGiftFirstFragment fragment = new LiveGiftFirstFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_gift_first;
    }

    @Override
    protected void onViewReady() {
        DataListCallback listCallback = presenter;
        if (listCallback != null) {
            List list = listCallback.getItems();
            LiveGiftTagPagerAdapter tagPagerAdapter = new LiveGiftTagPagerAdapter(this, list);
            viewPager.setAdapter(tagPagerAdapter);
            // Tab titles come from the pager adapter's getPageTitle for the same position, which
            // keeps tabs and pages in step.
            new TabLayoutMediator(
                    tabLayout, viewPager,
                    (tab, position) -> tab.setText(tagPagerAdapter.getPageTitle(position))).attach();
            viewPager.registerOnPageChangeCallback(
                    new ViewPager2.OnPageChangeCallback() {

                        @Override
                        public void onPageSelected(int params) {
                            super.onPageSelected(params);
                            selectedTab = params;
                            org.greenrobot.eventbus.EventBus.getDefault().post(new events.GiftTagEvent(
                                    ((LiveModule.GiftTagListBean) list.get(params)).isIs_tip(),
                                    ((LiveModule.GiftTagListBean) list.get(params)).isIs_customize(),
                                    ((LiveModule.GiftTagListBean) list.get(params)).isIs_gift_number(),
                                    params));
                        }
                    });
            // Open the tab holding a selected gift, otherwise the default tab
            int length = -1;
            // Scans the tags in order and stops at the first one with any selected gift. Example:
            // [A none selected, B second gift selected, C default] → length = 1, so B opens and
            // C's default flag is ignored.
            for (int j = 0; j < list.size(); j++) {
                boolean flag = false;
                for (int i = 0; i < ((LiveModule.GiftTagListBean) list.get(j)).getList().size(); i++) {
                    if (((LiveModule.GiftTagListBean) list.get(j)).getList().get(i).isSelect()) {
                        length = j;
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    viewPager.setCurrentItem(length, false);
                    break;
                }
            }
            // Used only when no tag holds a selected gift. Example: [A, B, C default] → page 2
            // opens. If no tag is default either, the pager stays at page 0.
            if (length == -1) {
                for (int j = 0; j < list.size(); j++) {
                    if (((LiveModule.GiftTagListBean) list.get(j)).isIs_default()) {
                        viewPager.setCurrentItem(j, false);
                        // Returning ends onViewReady, since nothing follows the loop.
                        return;
                    }
                }
            }
        }
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    @Override
    public void initControls(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabs);
    }

    /**
     * Returns true only when the presenter, its items and a tag at selectedTab all exist and that
     * tag has its customize flag set. Example: 3 tags with selectedTab 2 → reads tag 2. An empty
     * list returns false.
     */
    boolean isCustomizeSelected() {
        DataListCallback listCallback = presenter;
        if (listCallback != null && listCallback.getItems() != null
                && presenter.getItems().size() > selectedTab) {
            int tabIndex = selectedTab;
            if (tabIndex >= 0) {
                return ((LiveModule.GiftTagListBean) presenter.getItems().get(tabIndex)).isIs_customize();
            }
        }
        return false;
    }

    public void bindPresenter(DataListCallback param) {
        presenter = param;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setPresenter(Object tObject) {
        // An object that is not a DataListCallback makes this cast throw.
        bindPresenter((DataListCallback) tObject);
    }
}
