/*
 * Shows gift categories as tabs over a swipeable pager, one page per tag that the attached
 * presenter supplies. A presenter must be attached through setPresenter or attachPresenter before
 * onViewReady runs, because the tag list is read from it there; onViewReady also uses the pager
 * and tabs that initControls looks up. Selecting a page records its index and posts a GiftTagEvent
 * on the default EventBus carrying that tag's flags and position. At start the first tag flagged
 * as default is selected, and isCurrentCustomize lets the package ask whether the selected tag is
 * a customized one.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.medal.GiftTagPagerAdapter;

import contract.GiftPanelView;
import contract.ListCallback;

import events.GiftTagEvent;

public class GiftPanelFragment extends ViewFragmentBase implements GiftPanelView {

    private TabLayout tabs;
    private ViewPager2 pager;

    private ListCallback presenter;
    private int currentIndex;
    /**
     * Called by the TabLayoutMediator for each position, so every tab shows the adapter's title
     * for the page at the same index.
     */
    private static void bindTab(GiftTagPagerAdapter adapter, TabLayout.Tab tab, int position){
        tab.setText(adapter.getPageTitle(position));
    }

    public static GiftPanelFragment newInstance(){
        final Bundle args = new Bundle();
        final GiftPanelFragment fragment = new GiftPanelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_gift_panel;
    }

    @Override
    protected void onViewReady() {
        final List<RoomModule.GiftTagListBean> tags = presenter.getGiftTags();
        final GiftTagPagerAdapter adapter = new GiftTagPagerAdapter(this, tags);

        pager.setAdapter(adapter);

        // attach has to come after setAdapter, because the mediator reads the pager's adapter when
        // it attaches and builds one tab per page.
        final TabLayoutMediator mediator = new TabLayoutMediator(tabs, pager, (tab, position) -> bindTab(adapter, tab, position));
        mediator.attach();
        // The callback is registered before the default selection below, so jumping to a default
        // tag other than the current page also posts the event.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentIndex = position;
                // The event carries the tag's all, customize and gift-number flags plus its
                // position, read from the same list the adapter was built from.
                org.greenrobot.eventbus.EventBus.getDefault().post(new GiftTagEvent(tags.get(position).isIs_all(),
                        tags.get(position).isIs_customize(),
                        tags.get(position).isIs_gift_number(),
                        position));

            }
        });
        // Only the first tag flagged as default is used; if no tag is flagged, the pager stays on
        // its first page.
        for(int i = 0; i<tags.size(); ++i){
            if(tags.get(i).isIs_default()){
                pager.setCurrentItem(i);
                break;
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void initControls(View root) {
        pager = root.findViewById(R.id.viewPager);
        tabs = root.findViewById(R.id.tabs);
    }

    /**
     * Guards against a missing presenter, a null list or an index outside the list, and returns
     * false in those cases; with 3 tags and currentIndex 3, the size check fails and the result is
     * false.
     */
    boolean isCurrentCustomize(){
        if(presenter != null && presenter.getGiftTags() != null && presenter.getGiftTags().size() > currentIndex && currentIndex >= 0){
            return presenter.getGiftTags().get(currentIndex).isIs_customize();
        }
        return false;
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((ListCallback) presenter);
    }

    /**
     * Beyond storing the presenter, this registers it as an observer of the fragment's lifecycle.
     */
    public void attachPresenter(ListCallback presenter){
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }
}
