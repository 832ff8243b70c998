/*
 * Full-screen swipe viewer for image and video previews, marked deprecated. startPreviewer puts
 * the list and start position in static fields and then launches the activity. Each onResume
 * copies that list into the pager adapter, jumps to the start page and writes a "current / total"
 * header. The adapter builds an ImagePreview or VideoPreview for each page from the item's preview
 * type, and keeps soft references to the built views by position.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlViewZoomedPager;
import com.daltador.alive.entities.profile.BaseChatHolder;
import com.daltador.alive.models.IMessagePreview;

import app.preview.BasePreview;
import app.preview.ImagePreview;
import app.preview.VideoPreview;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class ActivityImagePreviewer extends ActivityAppCompatBase implements View.OnClickListener {

    /**
     * Static hand-off from startPreviewer. It outlives any one activity instance and is reread on
     * every resume.
     */
    private static List previews;
    private ViewPager pager;
    private PreviewPagerAdapter adapter;
    // view for goto back
    private View closeButton;
    private TextView headerText;
    /**
     * Index of the start item within previews. It is not reset when start is missing from the
     * list, so it keeps the value from an earlier launch.
     */
    private static int startIndex = 0;

    private void setupPager()
    {
        closeButton.setOnClickListener(this);
        pager.addOnPageChangeListener(pageChangeListener);
        adapter = new PreviewPagerAdapter(pager.getContext());
        pager.setAdapter(adapter);
    }

    private void bindViews()
    {
        headerText = (TextView)findViewById(R.id.txtHeader);
        closeButton = findViewById(R.id.btnClose);
        pager = (ViewPager)findViewById(R.id.pager);
    }

    public static boolean start(Activity activity, List previews, IMessagePreview start)
    {
        return startPreviewer(activity, previews, start, false/*isAvatar*/);
    }

    /**
     * Returns false without launching when the activity is null or the list is null or empty. The
     * start item is matched by identity (==), not equals. For example, with [a, b, c] and start b,
     * startIndex becomes 1 and the header reads "2 / 3".
     */
    public static boolean startPreviewer(Activity activity, List previews, IMessagePreview start, boolean isAvatar)
    {
        if(activity != null && previews != null && previews.size() > 0)
        {
            ActivityImagePreviewer.previews = previews;
            for (int i = 0; i < ActivityImagePreviewer.previews.size(); i ++) {
                if (ActivityImagePreviewer.previews.get(i) == start) {
                    startIndex = i;
                    break;
                }
            }

            Intent intent = new Intent(activity, ActivityImagePreviewer.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(-1, -1);


            return true;
        }
        else
            return false;
    }

    /**
     * Converts the zero-based position to one-based. Locale.US fixes the digit format, so position
     * 0 of 5 shows "1 / 5".
     */
    private void updateHeader(int position) {
        headerText.setText(String.format(Locale.US, "%d / %d", position + 1, adapter.getCount()));
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override public void onPageSelected(int position) {
            updateHeader(position);
            adapter.clear();
        }

        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override public void onPageScrollStateChanged(int state) {}
    };

    /**
     * Combines wall-clock and CPU timers for the current user into one starter action.
     */
    @Override protected TimedAction createStarter()
    {
        return new CompositeAction(BaseChatHolder.getCurrentUser(), new WallTimer(BaseChatHolder.getCurrentUser()), new CpuTimer(BaseChatHolder.getCurrentUser()));
    }

    @Override public void onClick(View v) {
        if(v.getId() == R.id.btnClose)
            finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepreviewer);
        bindViews();
        setupPager();
    }

    /**
     * Paired with onResume, which refills the adapter from the static list.
     */
    @Override protected void onPause() {
        super.onPause();
        adapter.release();
    }

    @Override protected void onResume() {
        super.onResume();
        adapter.setItems(previews);
        PagerAdapter pagerAdapter = pager.getAdapter();
        // Only jumps when the adapter has pages. The header below is still written from startIndex
        // either way.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pager.setCurrentItem(startIndex);
        }
        updateHeader(startIndex);
    }

    private class PreviewPagerAdapter extends ControlViewZoomedPager.PagerZoomedAdapter {

        private final List items;
        private final Context context;

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        /**
         * Preview type 0 maps to an image view and 1 to a video view; any other type yields null.
         */
        private BasePreview createView(IMessagePreview preview)
        {
            if(preview.getPreviewType() == 0)
                return new ImagePreview(context);
            else if(preview.getPreviewType() == 1)
                return new VideoPreview(context);
            else
                return null;
        }

        /**
         * Returns null for any position at or beyond the item count.
         */
        public IMessagePreview getItem(int position) {
            return items.size() > position ? (IMessagePreview)items.get(position) : null;
        }

        @Override public int getCount() {
            return items.size();
        }

        /**
         * Answering POSITION_NONE makes the pager discard and rebuild every page on
         * notifyDataSetChanged, so each setItems refreshes all views.
         */
        @Override public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Attaches the root view before binding the preview. It records a soft reference to the
         * view by position so that a page can be found later without keeping it in memory.
         */
        @Override public Object instantiateItem(ViewGroup container, int position)
        {
            IMessagePreview preview = getItem(position);

            BasePreview view = createView(preview);
            container.addView(view.getRootView());
            view.setPreview(preview);

            savedViews.append(position, new SoftReference(view));

            return tagWithPosition(view.getRootView(), position);
        }

        /**
         * Identity match between a page view and the object returned from instantiateItem.
         */
        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Soft references let the garbage collector reclaim page views under memory pressure.
         */
        private SparseArray savedViews = new SparseArray();

        void clear()
        {

        }

        public void release()
        {

        }

        /**
         * Copies the list into the adapter's own list, so later changes to the caller's list are
         * not seen. A null argument keeps the current items.
         */
        public void setItems(List items)
        {
            if(items == null)
                return;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        private PreviewPagerAdapter(Context context)
        {
            // Starts with an empty list that setItems fills.
            this(context, new ArrayList());
        }

        private PreviewPagerAdapter(Context context, List items)
        {
            this.context = context;
            this.items = items;
        }
    }
}
