/*
 * Wraps a ConvenientBanner inflated from a layout the provider names. The constructor applies a
 * BannerConfig and gives the banner one shared page list, with page holders built by the provider.
 * setData and setStartPosition post their work to the banner's queue, so changes land on the UI
 * thread in the order they were called. setData replaces or extends the list according to
 * LoadType, notifies the banner and may start auto-turning. Item clicks are mapped back to the
 * list element at that position.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.holder.BaseViewHolder2;
import app.ui.holder.ViewHolderFactory;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltador.alive.R;

import gallery2.SelectionListener;

import java.util.ArrayList;
import java.util.List;

public class BannerController {

    private View rootView;

    private BannerConfig config;

    private ConvenientBanner banner;

    private List data;

    public BannerController(BannerConfig config, final HolderProvider provider) {
        // Passing a null root means the layout root's layout_ attributes are not applied until the
        // caller attaches the view returned by getRootView.
        rootView = LayoutInflater.from(config.getContext()).inflate(provider.getLayoutId(), null);
        // The provider's layout must contain a view with the id convenientBanner; otherwise banner
        // is null and the calls below fail.
        banner = rootView.findViewById(R.id.convenientBanner);
        this.config = config;
        // This list instance is handed to the banner once, in setPages(...) below. applyData changes it
        // in place and never replaces it, so the banner keeps the same reference.
        data = new ArrayList();
        // setPages returns the banner, so the loop and manual-paging flags chain onto it; the
        // factory passes each holder request through to the provider.
        banner
                .setPages(new ViewHolderFactory() {
                    @Override
                    public BaseViewHolder2 createHolder(View itemView) {
                        return provider.createHolder(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return provider.getPageCount();
                    }
                }, data)
                .setCanLoop(config.isCanLoop())
                .setManualPageable(config.isManualLoop());
        // Each optional setting is applied only when it is present: a null indicator array, a null
        // alignment or a start position of 0 or less leaves the banner's own default.
        if (config.getPageIndicator() != null) {
            banner.setPageIndicator(config.getPageIndicator());
        }
        banner.setPointViewVisible(config.isIndicatorVisible());
        if (config.getIndicatorAlign() != null) {
            banner.setPageIndicatorAlign(config.getIndicatorAlign());
        }
        if (config.getStartPosition() > 0) {
            banner.setFirstItemPos(config.getStartPosition());
        }
        // The alignment read through getOnPageChangeListener() goes to setPageIndicatorAlign after
        // the indicatorAlign step, so when both are set this one is applied last.
        if (config.getOnPageChangeListener() != null) {
            banner.setPageIndicatorAlign(config.getOnPageChangeListener());
        }
    }

    /**
     * Runs on the UI thread from setData. TYPE_NONE and TYPE_REFRESH replace the list and
     * TYPE_LOAD appends: with [A, B] held, a refresh with [C] leaves [C] and a load with [C]
     * leaves [A, B, C]. The parameter shadows the field, so data is the incoming list and
     * this.data is the shared one.
     */
    private void applyData(LoadType type, List data) {
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
            this.data.clear();
            this.data.addAll(data);
        } else {
            this.data.addAll(data);
        }
        // The list is changed in place, so the banner has to be told to redraw from it.
        banner.notifyDataSetChanged();
        // The size test reads the incoming list, not the merged one: appending one page to three
        // held pages does not start turning here.
        if (config.isAutoTurn() && data.size() > 1) {
            banner
                    .startTurning(config.getInterval());
        }
    }

    private void goToPosition(int pos) {
        // Passing false jumps straight to the page without a scroll animation.
        banner.setCurrentItem(pos, false);
    }

    private void dispatchItemClick(ItemClickListener listener, int pos) {
        if (listener != null) {
            // data is the field here, so the listener receives the page element at that position.
            listener.onItemClick(data.get(pos), pos);
        }
    }

    /**
     * Posted rather than applied directly, so the list changes only on the UI thread and in call
     * order; the caller's elements are copied into the shared list, and the caller's list itself
     * is not kept.
     */
    public void setData(final List data, final LoadType type) {
        banner.post(new Runnable() {
            @Override
            public void run() {
                applyData(type, data);
            }
        });
    }

    public View getRootView() {
        return rootView;
    }

    public void startAutoPlay() {
        // startTurning() is called only when isCanLoop() returns true.
        if (banner.isCanLoop()) {
            banner.startTurning();
        }
    }

    public void stopAutoPlay() {
        banner.stopTurning();
    }

    /**
     * Also posted, so a call made after setData takes effect only once that data is in place.
     */
    public void setStartPosition(final int pos) {
        banner.post(new Runnable() {
            @Override
            public void run() {
                goToPosition(pos);
            }
        });
    }

    public void setOnItemClickListener(final ItemClickListener listener) {
        // The banner reports only a position; dispatchItemClick turns it into the list element.
        banner.setOnItemClickListener(position -> dispatchItemClick(listener, position));
    }

    public void setOnPageChangeListener(SelectionListener listener) {
        banner.setOnPageChangeListener(listener);
    }

    /**
     * Receives the raw element from the data list together with its index.
     */
    public interface ItemClickListener {

        void onItemClick(Object entity, int index);
    }

    /**
     * getLayoutId gives the layout that is inflated as the root view; createHolder builds the
     * holder for each page view.
     */
    public interface HolderProvider {

        int getLayoutId();

        int getPageCount();

        BaseViewHolder2 createHolder(View itemView);
    }

    /**
     * Read by the constructor for the layout and banner settings, and by applyData for isAutoTurn
     * and getInterval on every data set.
     */
    public static abstract class BannerConfig {

        public abstract Context getContext();

        public abstract boolean isCanLoop();

        public abstract boolean isAutoTurn();

        public abstract int getStartPosition();

        public abstract int[] getPageIndicator();

        public abstract ConvenientBanner.PageIndicatorAlign getOnPageChangeListener();

        public abstract boolean isManualLoop();

        public abstract long getInterval();

        /** Where the page dots stand; null leaves the banner's default. */
        public abstract ConvenientBanner.PageIndicatorAlign getIndicatorAlign();

        public abstract boolean isIndicatorVisible();

        public static BannerConfigBuilder builder(){
            return new BannerConfigBuilderImpl();
        }

        public static abstract class BannerConfigBuilder {
            public abstract BannerConfigBuilder setContext(Context context);
            public abstract BannerConfigBuilder setCanLoop(boolean canLoop);
            public abstract BannerConfigBuilder setAutoTurn(boolean autoTurn);
            public abstract BannerConfigBuilder setStartPosition(int startPosition);
            public abstract BannerConfigBuilder setPageIndicator(int[] pageIndicator);
            public abstract BannerConfigBuilder setOnPageChangeListener(ConvenientBanner.PageIndicatorAlign listener);
            public abstract BannerConfigBuilder setManualLoop(boolean manualLoop);
            public abstract BannerConfigBuilder setIndicatorAlign(ConvenientBanner.PageIndicatorAlign align);
            public abstract BannerConfigBuilder setIndicatorVisible(boolean visible);
            public abstract BannerConfig build();
        }

    }

    /**
     * Mutable builder: unset fields keep Java defaults (false, 0, null), and each setter returns
     * this for chaining. build() copies the current values into a new config, so one builder can
     * produce several configs.
     */
    static final class BannerConfigBuilderImpl extends BannerConfig.BannerConfigBuilder {
        private Context context;
        private boolean canLoop;
        private boolean autoTurn;
        private int startPosition;
        private int[] pageIndicator;
        private ConvenientBanner.PageIndicatorAlign listener;
        private boolean manualLoop;
        private long interval;
        private ConvenientBanner.PageIndicatorAlign indicatorAlign;
        private boolean indicatorVisible;

        @Override
        public BannerConfig.BannerConfigBuilder setIndicatorAlign(ConvenientBanner.PageIndicatorAlign align) {
            this.indicatorAlign = align;
            return this;
        }

        @Override
        public BannerConfig.BannerConfigBuilder setIndicatorVisible(boolean visible) {
            this.indicatorVisible = visible;
            return this;
        }

        @Override
        public BannerConfig.BannerConfigBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public BannerConfig.BannerConfigBuilder setCanLoop(boolean canLoop) {
            this.canLoop = canLoop;
            return this;
        }

        @Override
        public BannerConfig.BannerConfigBuilder setAutoTurn(boolean autoTurn) {
            this.autoTurn = autoTurn;
            return this;
        }

        @Override
        public BannerConfig.BannerConfigBuilder setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        @Override
        public BannerConfig.BannerConfigBuilder setPageIndicator(int[] pageIndicator) {
            this.pageIndicator = pageIndicator;
            return this;
        }

        @Override
        public BannerConfig.BannerConfigBuilder setOnPageChangeListener(ConvenientBanner.PageIndicatorAlign listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public BannerConfig.BannerConfigBuilder setManualLoop(boolean manualLoop) {
            this.manualLoop = manualLoop;
            return this;
        }

        @Override
        public BannerConfig build() {
            // indicatorAlign and indicatorVisible are not constructor parameters, so they are
            // written straight into the new object's private fields, which nested classes of the
            // same outer class may access.
            BannerConfigImpl config = new BannerConfigImpl(context, canLoop, listener, pageIndicator, manualLoop, autoTurn,
                    interval, startPosition);
            config.indicatorAlign = indicatorAlign;
            config.indicatorVisible = indicatorVisible;
            return config;
        }
    }

    /**
     * Holds one built configuration. Its constructor is private and is called here only from
     * BannerConfigBuilderImpl.build(). It has no setters, so its values stay as built.
     */
    static class BannerConfigImpl extends BannerConfig {
        private Context context;
        private boolean canLoop;
        private ConvenientBanner.PageIndicatorAlign listener;
        private int[] pageIndicator;
        private boolean manualLoop;
        private long interval;
        private boolean autoTurn;
        private int startPosition;
        private ConvenientBanner.PageIndicatorAlign indicatorAlign;
        private boolean indicatorVisible;

        @Override
        public ConvenientBanner.PageIndicatorAlign getIndicatorAlign() {
            return indicatorAlign;
        }

        @Override
        public boolean isIndicatorVisible() {
            return indicatorVisible;
        }

        @Override
        public boolean isAutoTurn() {
            return autoTurn;
        }

        @Override
        public boolean isCanLoop() {
            return canLoop;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public int getStartPosition() {
            return startPosition;
        }

        @Override
        public int[] getPageIndicator() {
            return pageIndicator;
        }

        @Override
        public ConvenientBanner.PageIndicatorAlign getOnPageChangeListener() {
            return listener;
        }

        @Override
        public boolean isManualLoop() {
            return manualLoop;
        }

        @Override
        public long getInterval() {
            return interval;
        }

        private BannerConfigImpl(Context context, boolean canLoop, ConvenientBanner.PageIndicatorAlign listener, int[] pageIndicator, boolean manualLoop, boolean autoTurn, long interval, int startPosition) {
            this.context = context;
            this.canLoop = canLoop;
            this.listener = listener;
            this.pageIndicator = pageIndicator;
            this.manualLoop = manualLoop;
            this.autoTurn = autoTurn;
            // With autoTurn on, a positive interval is kept and any other value becomes 5000 (0
            // gives 5000, 3000 stays 3000); with autoTurn off the interval is -1 whatever was
            // passed.
            this.interval = autoTurn ? (interval > 0 ? interval : 5000) : -1;
            this.startPosition = startPosition;
        }
    }

}
