/*
 * Replaces the banner library's page-indicator setup so the dots sit 10dp above the bottom and
 * have 1.5dp of padding on each inner side. setPageIndicator rebuilds one ImageView per data item
 * from scratch and marks the dot for the current page. It then gives the new dot list to a fresh
 * CBPageChangeListener on the looping helper, and re-attaches any page-change listener already set
 * on the banner.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltador.alive.common.help_classes.My;

import com.bigkoo.convenientbanner.listener.CBPageChangeListener;

public class LiveConvenientBanner<T> extends ConvenientBanner<T> {

    public LiveConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // Rebuilds the page indicator points
    @Override
    public ConvenientBanner setPageIndicator(int[] pointResources) {
        ((ViewGroup.MarginLayoutParams) loPageTurningPoint.getLayoutParams()).setMargins(0, 0, 0, My.Device.dpToPixelsInt(10));
        loPageTurningPoint.requestLayout();
        // Clearing both the container and the list keeps a repeat call from adding a second set of
        // dots.
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        page_indicatorId = pointResources;
        // With no data the container stays empty, and the earlier page listener is left in place.
        if (mDatas == null)
            return this;
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView pointView = new ImageView(getContext());
            // Each edge dot gets padding only on its inner side, so neighbouring dots end up 3dp
            // apart; with a single item only this first branch runs.
            if (i == 0)
                pointView.setPadding(0, 0, My.Device.dpToPixelsInt(1.5f), 0);
            else if (i == mDatas.size() - 1) {
                pointView.setPadding(My.Device.dpToPixelsInt(1.5f), 0, 0, 0);
            } else {
                pointView.setPadding(My.Device.dpToPixelsInt(1.5f), 0, My.Device.dpToPixelsInt(1.5f), 0);
            }

            // The modulo maps the looping helper's position onto a data index, e.g. with 4 items
            // position 6 selects dot 2. Index 1 is the selected image and index 0 the unselected
            // one, so the array needs at least two entries.
            if (cbLoopScaleHelper.getCurrentItem() % mDatas.size() == i) {
                pointView.setImageResource(pointResources[1]);
            } else {
                pointView.setImageResource(pointResources[0]);
            }

            mPointViews.add(pointView);
            loPageTurningPoint.addView(pointView);
        }

        // A new listener is built because it must hold the freshly created dot views.
        pageChangeListener = new CBPageChangeListener(mPointViews, pointResources);
        cbLoopScaleHelper.setOnPageChangeListener(pageChangeListener);
        if (onPageChangeListener != null) {
            pageChangeListener.setOnPageChangeListener(onPageChangeListener);
        }
        return this;
    }
}
