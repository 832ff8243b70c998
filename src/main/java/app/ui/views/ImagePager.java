/*
 * Drives a get-started slideshow: a ViewPager supplies pages while stacked image views behind it
 * cross-fade by page offset, and a row of dots marks the adapter's real position. The pager
 * advances itself by a slide animation every 7 seconds, and the timer restarts whenever scrolling
 * goes idle or that animation finishes. Page changes log the swipe direction except those the code
 * itself causes, and the completion listener is told once, when the current page is getRealCount -
 * 1 pages or more away from the start position.
 */
package app.ui.views;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.GetStartedPagerAdapter;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.services.ServiceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImagePager implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer, AnimationHelper.IAnimationListener {

    public interface CompletionListener {
        void onCompleted();
    }

    private final ViewPager pager;
    private final RelativeLayout imagesPanel;
    /**
     * Keyed by page position; each value is an ImageView added to imagesPanel on first use, and
     * this class never removes one.
     */
    private final Map imageViews = new HashMap();
    private final Context context;
    private final LinearLayout dotsPanel;
    private final RelativeLayout root;
    private GetStartedPagerAdapter pagerAdapter;
    private int currentPage = 0;
    private CompletionListener listener;
    /**
     * True while the code itself changes pages, so onPageSelected skips the swipe logging.
     */
    private boolean suppressCallbacks;
    /**
     * Seeded from the constructor's completed flag, so a flow already marked complete never
     * notifies again.
     */
    private boolean completionNotified = false;
    /**
     * Handler() binds to the looper of the constructing thread, so the pager must be built on a
     * thread that has one.
     */
    private Handler handler = new Handler();
    private Runnable autoSlideRunnable = new Runnable() {
        @Override
        public void run() {
            // Set before the programmatic slide; onComplete clears it and restarts the timer.
            suppressCallbacks = true;
            AnimationHelper.startSlideView(pager, 225, 1, ImagePager.this);
        }
    };

    public ImagePager(View panelView, boolean completed) {
        this.context = panelView.getContext();
        this.completionNotified = completed;
        this.root = (RelativeLayout) panelView;
        this.pager = (ViewPager) panelView.findViewById(R.id.pager);
        this.imagesPanel = (RelativeLayout) panelView.findViewById(R.id.pnlImages);
        this.dotsPanel = (LinearLayout) panelView.findViewById(R.id.pagingDotsPanel);
        setupPager();
    }

    private ImageView getImageView(int position) {

        // Created lazily the first time a position is transformed, at alpha 0 so it stays hidden
        // until transformPage sets its alpha.
        if (!imageViews.containsKey(position) || imageViews.get(position) == null) {
            ImageView view = new ImageView(context);
            view.setAlpha(0);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.showResource(view, pagerAdapter.getItem(position).getImg());
            imagesPanel.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            imageViews.put(position, view);
        }

        return (ImageView) imageViews.get(position);
    }

    private GetStartedPagerAdapter getPagerAdapter() {
        if (pagerAdapter == null) {
            ArrayList slides = new ArrayList();

            pagerAdapter = new GetStartedPagerAdapter(context, slides);
        }
        return pagerAdapter;
    }

    private void setupPager() {
        pager.setAdapter(getPagerAdapter());

        pager.addOnPageChangeListener(this);
        pager.setPageTransformer(true, this);
        // The jump to startPosition is wrapped in suppressCallbacks so it is not logged as a
        // swipe, and currentPage starts from that position.
        suppressCallbacks = true;
        currentPage = getPagerAdapter().startPosition;
        pager.setCurrentItem(currentPage, false);
        suppressCallbacks = false;

        // One dot is made per getRealCount.
        createDots(getPagerAdapter().getRealCount());
    }

    private void updateDots(int position) {
        for (int i = 0; i < dotsPanel.getChildCount(); i++) {
            ImageView dotView = (ImageView) dotsPanel.getChildAt(i);
            // Only the dot at position shows the active drawable; a position outside the dot range
            // leaves every dot inactive.
            ImageLoader.showResource(dotView, (position == i) ? R.drawable.ic_startscreen_pagination_active : R.drawable.ic_startscreen_pagination);
        }
    }

    private void createDots(int count) {
        dotsPanel.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(pager.getContext());
            ImageLoader.showResource(view, R.drawable.ic_startscreen_pagination);

            int size = pager.getContext().getResources().getDimensionPixelSize(R.dimen.pagination_item_size_8);
            dotsPanel.addView(view, new LinearLayout.LayoutParams(size, size));
        }
        int activePage = getPagerAdapter().getRealPosition(pager.getCurrentItem());
        updateDots(activePage);
    }


    //======== Pager Events ==============

    @Override
    public void onPageSelected(int newPage) {

        if (! suppressCallbacks) {
            // Direction comes from the previous page number: a lower new page is back, a higher
            // one forward, and an equal one logs nothing.
            if (currentPage > newPage) {
                Map params = new HashMap();
                params.put("Action", "Swipe Back");
                ServiceCallbacks.logWithExtras("Action Get Started", params);
            } else if (currentPage < newPage) {
                Map params = new HashMap();
                params.put("Action", "Swipe Forward");
                ServiceCallbacks.logWithExtras("Action Get Started", params);

            }
        }
        currentPage = newPage;
        // For example, with startPosition 100 and 4 real pages, completion fires on reaching page
        // 103 or 97, three pages away in either direction.
        if (!completionNotified && Math.abs(newPage - getPagerAdapter().startPosition) >= getPagerAdapter().getRealCount() - 1) {
            completionNotified = true;
            if (listener != null) {
                listener.onCompleted();
            }
        }
        int activePage = getPagerAdapter().getRealPosition(newPage);
        updateDots(activePage);
    }

    @Override
    public void onPageScrolled(int oldIndex, float positionOffset, int newIndex) {

    }

    @Override
    public void transformPage(View page, float position) {
        // Each page's tag must hold an Integer position; it is the key to that page's image view.
        int newIndex = (int) page.getTag();

        ImageView view = getImageView(newIndex);
        // Alpha follows the page offset: position 0.25 gives 0.75, so images cross-fade while
        // pages scroll, and a full page or more away is invisible.
        if (position <= -1.0f || position >= 1.0f) {
            view.setAlpha(0f);
        } else if (position == 0) {
            view.setAlpha(1f);
        } else {
            view.setAlpha(1f - Math.abs(position));
        }
    }

    // IAnimationListener

    @Override
    public void onComplete() {
        suppressCallbacks = false;
        startAutoSlide();
    }


    public void setCompletionListener(CompletionListener listener) {
        this.listener = listener;
    }

    public void startAutoSlide() {
        // Any pending slide is cancelled first, so at most one is scheduled.
        stopAutoSlide();
        handler.postDelayed(autoSlideRunnable, 7000);
    }

    public void stopAutoSlide() {
        handler.removeCallbacks(autoSlideRunnable);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag or settle stops the timer; going idle restarts the full 7-second wait.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            startAutoSlide();
        } else {
            stopAutoSlide();
        }
    }

}
