// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a paging
// banner over a horizontal RecyclerView that shows one page per data item, optionally loops and
// turns pages on a timer, and shows a row of page indicator points.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.helper.CBLoopScaleHelper;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.CBPageChangeListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Pages on each side of the real ones while looping. */
    private static final int LOOP_FACTOR = 300;

    protected List<T> mDatas = new ArrayList<>();
    protected int[] page_indicatorId;
    protected final ArrayList<ImageView> mPointViews = new ArrayList<>();
    protected CBPageChangeListener pageChangeListener;
    protected OnPageChangeListener onPageChangeListener;
    protected final RecyclerView viewPager;
    protected final LinearLayout loPageTurningPoint;
    protected final CBLoopScaleHelper cbLoopScaleHelper;

    private CBViewHolderCreator creator;
    private OnItemClickListener onItemClickListener;
    private final PageAdapter adapter = new PageAdapter();
    private boolean canLoop = true;
    private boolean manualPageable = true;
    private boolean turning;
    private boolean canTurn;
    private long autoTurningTime = 5000;
    private int firstItemPos;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (turning && adapter.getItemCount() > 1) {
                int next = cbLoopScaleHelper.getCurrentItem() + 1;
                if (next >= adapter.getItemCount()) {
                    next = 0;
                }
                cbLoopScaleHelper.setCurrentItem(next, true);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new RecyclerView(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent e) {
                return manualPageable && super.onInterceptTouchEvent(e);
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                return manualPageable && super.onTouchEvent(e);
            }
        };
        viewPager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loPageTurningPoint = new LinearLayout(context);
        loPageTurningPoint.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams pointParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        addView(loPageTurningPoint, pointParams);
        cbLoopScaleHelper = new CBLoopScaleHelper(viewPager);
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.mDatas = datas;
        notifyDataSetChanged();
        return this;
    }

    public void notifyDataSetChanged() {
        cbLoopScaleHelper.setRealCount(mDatas == null ? 0 : mDatas.size());
        adapter.notifyDataSetChanged();
        if (page_indicatorId != null) {
            setPageIndicator(page_indicatorId);
        }
        int start = firstItemPos;
        if (canLoop && mDatas != null && !mDatas.isEmpty()) {
            start += mDatas.size() * LOOP_FACTOR;
        }
        cbLoopScaleHelper.setCurrentItem(start, false);
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        loPageTurningPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** page_indicatorId: [0] for the other pages, [1] for the page shown. */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        this.page_indicatorId = page_indicatorId;
        if (mDatas == null) {
            return this;
        }
        int current = getCurrentItem();
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(5, 0, 5, 0);
            point.setImageResource(page_indicatorId[i == current ? 1 : 0]);
            mPointViews.add(point);
            loPageTurningPoint.addView(point);
        }
        pageChangeListener = new CBPageChangeListener(mPointViews, page_indicatorId);
        cbLoopScaleHelper.setOnPageChangeListener(pageChangeListener);
        if (onPageChangeListener != null) {
            pageChangeListener.setOnPageChangeListener(onPageChangeListener);
        }
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) loPageTurningPoint.getLayoutParams();
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        loPageTurningPoint.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        if (pageChangeListener != null) {
            pageChangeListener.setOnPageChangeListener(onPageChangeListener);
        } else {
            cbLoopScaleHelper.setOnPageChangeListener(onPageChangeListener);
        }
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public boolean isTurning() {
        return turning;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        if (autoTurningTime < 0) {
            return this;
        }
        if (turning) {
            stopTurning();
        }
        canTurn = true;
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(advance, autoTurningTime);
        return this;
    }

    public ConvenientBanner startTurning() {
        return startTurning(autoTurningTime);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(advance);
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        notifyDataSetChanged();
        return this;
    }

    public boolean isManualPageable() {
        return manualPageable;
    }

    public ConvenientBanner setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
        return this;
    }

    public ConvenientBanner setFirstItemPos(int position) {
        this.firstItemPos = position;
        notifyDataSetChanged();
        return this;
    }

    /** The data index of the page shown. */
    public int getCurrentItem() {
        if (mDatas == null || mDatas.isEmpty()) {
            return 0;
        }
        return cbLoopScaleHelper.getCurrentItem() % mDatas.size();
    }

    public ConvenientBanner setCurrentItem(int position, boolean smoothScroll) {
        int target = position;
        if (canLoop && mDatas != null && !mDatas.isEmpty()) {
            int base = cbLoopScaleHelper.getCurrentItem() - getCurrentItem();
            target = base + position;
        }
        cbLoopScaleHelper.setCurrentItem(target, smoothScroll);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn) {
                startTurning(autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                stopTurning();
                canTurn = true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return creator.createHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final int realPosition = position % mDatas.size();
            holder.updateUI(mDatas.get(realPosition));
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(realPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (creator == null || mDatas == null || mDatas.isEmpty()) {
                return 0;
            }
            return canLoop ? mDatas.size() * (LOOP_FACTOR * 2 + 1) : mDatas.size();
        }
    }
}
