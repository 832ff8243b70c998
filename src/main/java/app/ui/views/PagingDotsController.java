/*
 * Drives a banner ViewPager with a row of page dots and a timed auto-slide. The adapter maps pager
 * positions to real pages through toRealPosition and middlePosition, and the dots follow the real
 * index. Auto-slide uses one Handler task: an idle scroll state, or the end of a slide animation,
 * posts it again after seven seconds, and any other scroll state cancels it, so at most one run is
 * pending.
 */
package app.ui.views;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.BannerPagerAdapter;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.help_classes.ImageLoader;

public class PagingDotsController
		implements ViewPager.OnPageChangeListener, AnimationHelper.IAnimationListener {

	private final ViewPager pager;
	private final LinearLayout dotsPanel;
	private final View root;
	private final Context context;
	private BannerPagerAdapter adapter;
	/**
	 * A Handler created this way uses the constructing thread's looper, so the slide task runs on
	 * that thread.
	 */
	private Handler handler = new Handler();
	private Runnable autoSlideTask = new Runnable() {
		@Override
		public void run() {
			AnimationHelper.startSlideView(pager,
					225, 1, PagingDotsController.this);
		}
	};

	/**
	 * Returning false leaves long clicks unconsumed; the listener keeps no state, so all instances
	 * share it.
	 */
	private final static View.OnLongClickListener noopLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			return false;
		}
	};

	public PagingDotsController(View root) {
		context = root.getContext();
		this.root = root;
		pager = (ViewPager) root.findViewById(R.id.pager);
		dotsPanel = (LinearLayout) root.findViewById(R.id.pagingDotsPanel);
		setupListeners();
	}

	private void setupListeners() {
		pager.addOnPageChangeListener(this);
		pager.setOnLongClickListener(noopLongClickListener);
		dotsPanel.setOnLongClickListener(noopLongClickListener);
		root.setOnLongClickListener(noopLongClickListener);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Needs setAdapter to have run first, since adapter is null until then.
		updateDots(adapter.toRealPosition(position));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if(state ==  ViewPager.SCROLL_STATE_IDLE) {
			scheduleAutoSlide();
		} else {
			cancelAutoSlide();
		}
	}

	@Override
	public void onComplete() {
		scheduleAutoSlide();
	}

	/**
	 * Dot i is active when i equals the real page index; for example, real page 2 lights the third
	 * dot.
	 */
	private void updateDots(int selectedPage) {
		for (int i = 0; i < dotsPanel.getChildCount(); i++) {
			ImageView view = (ImageView) dotsPanel.getChildAt(i);
			view.setImageBitmap(ImageLoader.loadDrawable(selectedPage == i
					? R.drawable.ic_startscreen_pagination_active
					: R.drawable.ic_startscreen_pagination));
		}
	}

	public void pauseAutoSlide() {
		cancelAutoSlide();
	}

	public View getRoot() {
		return root;
	}

	private void buildDots(int pagesCount) {
		dotsPanel.removeAllViews();

		// With one page or none, the panel is cleared and hidden, so no dots show.
		if (pagesCount > 1) {
			for (int i = 0; i < pagesCount; i++) {
				ImageView imageView = new ImageView(pager.getContext());
				imageView.setImageBitmap(
						ImageLoader.loadDrawable(R.drawable.ic_startscreen_pagination));
				int size = pager.getContext()
						.getResources()
						.getDimensionPixelSize(R.dimen.pagination_item_size_8);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				dotsPanel.addView(imageView, params);
			}

			dotsPanel.setVisibility(View.VISIBLE);
			updateDots(adapter.toRealPosition(pager.getCurrentItem()));
		} else {
			dotsPanel.setVisibility(View.GONE);
		}
	}

	public void setPage(int page) {
		// Pages are addressed relative to the adapter's middle position
		pager.setCurrentItem(adapter.middlePosition + page, false);
		// Dots are rebuilt after each page jump, so their count follows the adapter's current real
		// count.
		buildDots(adapter.getRealCount());
	}

	public void setAdapter(BannerPagerAdapter adapter) {
		this.adapter = adapter;
		pager.setAdapter(adapter);
		// setPage(0) jumps to middlePosition without animation and builds the dots for the new
		// adapter.
		setPage(0);
	}

	public void scheduleAutoSlide() {
		// Cancelling first keeps a single pending task even when this is called repeatedly.
		cancelAutoSlide();
		handler.postDelayed(autoSlideTask, 7000L);
	}

	public void resumeAutoSlide() {
		scheduleAutoSlide();
	}

	public void cancelAutoSlide() {
		handler.removeCallbacks(autoSlideTask);
	}
}
