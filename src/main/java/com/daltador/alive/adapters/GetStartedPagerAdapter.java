/*
 * Feeds a ViewPager with get-started pages that seem to loop without end. The pager sees
 * items.size() x 100000 positions, and getRealPosition maps each one back to a real item. A new
 * view is built for that item on each instantiate.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.daltador.alive.models.ModelGetStarted;

import app.ui.views.GetStartedItemView;

import java.util.List;

public class GetStartedPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<ModelGetStarted> items;
    private final int repeatFactor = 100000;
    private final int virtualCount;
    public final int startPosition;

    public GetStartedPagerAdapter(Context context, List<ModelGetStarted> items) {
        super();
        this.context = context;
        this.items = items;
        this.virtualCount = this.items.size() * repeatFactor;
        // Starting midway lets the user swipe both ways. The count is a multiple of the item
        // count, so the start maps to item 0: 3 items give 300000 positions, a start of 150000,
        // and 150000 % 3 = 0.
        this.startPosition = this.virtualCount / 2;
    }

    public int getRealPosition(int position) {
        return position % this.items.size();
    }

    /**
     * Takes a real index, not a pager position.
     */
    public ModelGetStarted getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.virtualCount;
    }

    public int getRealCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int realPosition = getRealPosition(position);
        GetStartedItemView view = new GetStartedItemView(this.context, this.items.get(realPosition));
        // The tag holds the real index, so callers can read which item a page shows.
        view.getView().setTag(Integer.valueOf(realPosition));
        container.addView(view.getView());
        return view.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
