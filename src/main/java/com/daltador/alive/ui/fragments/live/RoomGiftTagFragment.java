/*
 * Pages the presenter's gift tags in a ViewPager2 and shows a row of dots under it that marks the
 * current page. When there are no tags, an empty-state layout is added to the container. The
 * presenter must be set before onViewReady, because the tags are read there.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import contract.GiftTagView;
import contract.GiftTagPresenter;
import app.medal.ChatGiftPagerAdapter;

public class RoomGiftTagFragment extends ViewFragmentBase implements GiftTagView {
    private ViewPager2 viewPager;
    private LinearLayout dotContainer;
    private ViewGroup container;

    private GiftTagPresenter presenter;


    public static RoomGiftTagFragment newInstance() {
        Bundle args = new Bundle();
        RoomGiftTagFragment fragment = new RoomGiftTagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_gift_tag_item;
    }

    @Override
    protected void onViewReady() {
        // Reads the tags from the presenter, so it throws if setPresenter has not run yet.
        ChatGiftPagerAdapter adapter = new ChatGiftPagerAdapter(this, presenter.getTags());
        viewPager.setAdapter(adapter);

        // Redraws the dots each time the user moves to another page.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateDots(position);
            }

        });
        // Draws the dots for page 0 straight away.
        updateDots(0);

        // With no tags, the dots are already hidden by updateDots, because a count of 0 is at most
        // 1, so only the empty view appears.
        if (presenter.getTags().size() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_pack_empty, container, false);
            container.addView(emptyView);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        setPresenterImpl((GiftTagPresenter) presenter);
    }

    /**
     * Unlike the other fragments here, this one does not add the presenter as a lifecycle
     * observer.
     */
    public void setPresenterImpl(GiftTagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initControls(View rootView) {
        viewPager = rootView.findViewById(R.id.viewPager);
        dotContainer = rootView.findViewById(R.id.containerDot);
        container = rootView.findViewById(R.id.container);
    }

    /**
     * Hides the dots when there are 0 or 1 pages. When the number of dots matches the page count,
     * it only changes which one is selected; otherwise it rebuilds them. For example, with 3 pages
     * the first call builds three 7dp dots with 4dp side margins and selects dot 0. A later call
     * with position 2 only moves the selected background.
     */
    private void updateDots(int position) {
        // Assumes an adapter is set, so this may only run after setAdapter in onViewReady.
        if (viewPager.getAdapter().getItemCount() <= 1) {
            this.dotContainer.setVisibility(View.GONE);
            return;
        }
        dotContainer.setVisibility(View.VISIBLE);

        if (dotContainer.getChildCount() == viewPager.getAdapter().getItemCount()) {
            for (int i = 0; i < dotContainer.getChildCount(); i++) {
                if (i == position) {
                    this.dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                } else {
                    this.dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                }
            }
        } else {
            dotContainer.removeAllViews();
            for (int i = 0; i < viewPager.getAdapter().getItemCount(); i++) {
                View view = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) My.Device.dpToPixels(7), (int) My.Device.dpToPixels(7));
                params.setMargins((int) My.Device.dpToPixels(4), 0, (int) My.Device.dpToPixels(4), 0);
                this.dotContainer.addView(view, params);
                if (i == position) {
                    this.dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                } else {
                    this.dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                }
            }
        }
    }
}
