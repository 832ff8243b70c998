/*
 * Shows a presenter's gift items in a paged ViewPager2 with a row of page dots. onViewReady builds
 * the adapter from the presenter's items and keeps the dots in step with the selected page. It
 * then either adds an empty-state view when the list is empty or, with no presenter bound,
 * dismisses the gift dialog inside the live UI fragment. A presenter must be bound before
 * onViewReady for any items to appear.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;
import java.util.List;

import app.medal.GiftPagePagerAdapter;

import app.contract.LiveGiftTagItemPresenterContract;
import app.contract.LiveGiftTagItemView;

public class LiveGiftTagFragment extends ViewFragmentBase implements LiveGiftTagItemView {

    private ViewPager2 pager;
    private LinearLayout dotContainer;
    private ViewGroup container;
    private LiveGiftTagItemPresenterContract presenter;

    public static LiveGiftTagFragment newInstance() {
        Bundle args = new Bundle();
        LiveGiftTagFragment fragment = new LiveGiftTagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_gift_tag_item;
    }

    @Override
    protected void onViewReady() {
        // An empty list keeps the adapter usable when no presenter is bound.
        List data = presenter != null ? presenter.getItems() : new ArrayList<>();
        GiftPagePagerAdapter pagerAdapter = new GiftPagePagerAdapter(this, data);
        pager.setAdapter(pagerAdapter);
        // Each page change recolors or rebuilds the dots; the explicit call below draws them for
        // page 0 right away.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateDots(position);
            }
        });

        updateDots(0);

        if (presenter == null) {
            // Without a presenter, dismiss the gift dialog hosted by the live UI fragment
            if (getHostActivity() instanceof AppCompatActivity) {
                Fragment f = FragmentAddUtils.findFragmentById(
                        getHostActivity().getSupportFragmentManager(),
                        R.id.liveUiFrame
                );

                if (f != null) {
                    FragmentAddUtils.dismissDialog(
                            f.getChildFragmentManager(),
                            "live_gift_fragment"
                    );
                }
            }
        } else {
            // An empty item list adds the empty-state layout to container, and the pager stays
            // attached with no pages.
            if (presenter.getItems().isEmpty()) {
                View emptyView = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_gift_pack_empty, container, false);
                container.addView(emptyView);
            }
        }
    }

    /**
     * With zero or one page the dots are hidden. When the dot count already equals the page count
     * only the backgrounds change; otherwise all dots are recreated as 7dp squares with 4dp side
     * margins. For 3 pages and position 1, dots 0 and 2 get the unselected background and dot 1
     * the selected one.
     */
    private void updateDots(int position) {
        if (pager.getAdapter().getItemCount() <= 1) {
            dotContainer.setVisibility(View.GONE);
            return;
        }
        dotContainer.setVisibility(View.VISIBLE);
        if (dotContainer.getChildCount() == pager.getAdapter().getItemCount()) {
            for (int i = 0; i < dotContainer.getChildCount(); i++) {
                if (i == position) {
                    dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                } else {
                    dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                }
            }
        } else {
            dotContainer.removeAllViews();
            for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
                View view = new View(getContext());
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(
                                (int) My.Device.dpToPixels(7),
                                (int) My.Device.dpToPixels(7)
                        );
                layoutParams.setMargins((int) My.Device.dpToPixels(4), 0, (int) My.Device.dpToPixels(4), 0);
                dotContainer.addView(view, layoutParams);
                if (i == position) {
                    dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                } else {
                    dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                }
            }
        }
    }

    @Override
    protected void initControls(View rootView) {
        pager = rootView.findViewById(R.id.viewPager);
        dotContainer = rootView.findViewById(R.id.containerDot);
        container = rootView.findViewById(R.id.container);
    }

    /**
     * Stores the presenter and adds it as a lifecycle observer. onViewReady reads the items only
     * once, so binding after it does not refill the pager.
     */
    public void bindPresenter(LiveGiftTagItemPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * The cast throws ClassCastException for anything that is not a LiveGiftTagItemPresenterContract.
     */
    @Override
    public void setPresenter(Object data) {
        this.bindPresenter((LiveGiftTagItemPresenterContract) data);
    }
}
