/*
 * Shows live-room advertisements in a looping, auto-turning banner with a centered page indicator.
 * initBanner builds a BannerController whose holder provider creates an AdViewHolder for each
 * page, then adds the controller's root view to this layout. setAdList filters the ads, passes the
 * result to the banner and hides the whole view when nothing remains; release stops auto-play.
 * Each AdViewHolder loads its ad image with Glide and shows a red marker when the ad asks for it.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import app.ui.holder.BaseViewHolder2;

import glidetargets.ImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class LiveAdView extends FrameLayout {

    /**
     * Created in the constructor; the public methods use it, so they can be called right after
     * construction.
     */
    private BannerController bannerView;
    private int liveUid;

    public LiveAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initBanner() {
        BannerController.BannerConfig build = BannerController.BannerConfig.builder().setContext(getContext()).setCanLoop(true)
                .setPageIndicator(new int[]{R.drawable.bg_banner_page_indicator_small,
                        R.drawable.bg_banner_page_indicator_small_focused})
                .setIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setIndicatorVisible(true).setAutoTurn(true).build();

        BannerController bannerController;
        // The provider supplies a holder for each page and two layout ids: getPageCount returns
        // the item layout and getLayoutId the banner layout.
        bannerController = new BannerController(build, new BannerController.HolderProvider() {
            @Override
            public BaseViewHolder2 createHolder(View rootView) {
                return new AdViewHolder(rootView);
            }

            @Override
            public int getPageCount() {
                return R.layout.layout_live_ad_item;
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_live_ad_view;
            }
        });

        addView(bannerController.getRootView());
        this.bannerView = bannerController;
    }

    /**
     * Each item is cast to ILiveAdBind while iterating. Example: of three ads with type 1 and
     * show_level 0, type 1 and show_level 1, and type 2, the first is kept, the second only for a
     * user whose loginCount is above 0, and the third is dropped. Ads with any other show_level
     * are dropped too.
     */
    public void setAdList(List adList) {
        List ads = new ArrayList();

        // 只展示type为1的广告；show_level为1时需用户登录次数大于0
        for (ILiveAdBind ad : (List<ILiveAdBind>) adList) {
            if (ad.getType() != 1) {
                continue;
            }

            if (ad.getShow_level() == 0) {
                ads.add(ad);
            } else if (ad.getShow_level() == 1) {
                // Login data comes from the shared MainViewModel; while it is null or has no data,
                // the ad is skipped.
                ViewModelHelper helper = ViewModelHelper.getInstance();
                MainViewModel vm = (MainViewModel) helper.get(MainViewModel.class);
                UserLoginInfoModule loginInfoModule = vm.userLoginInfoData.getValue();
                if (loginInfoModule != null
                        && loginInfoModule.getData() != null
                        && loginInfoModule.getData().getLoginCount() > 0) {
                    ads.add(ad);
                }
            }
        }

        // The filtered list replaces the banner data even when it is empty.
        this.bannerView.setData(ads, LoadType.TYPE_NONE);
        int vis;
        if (!ads.isEmpty()) {
            vis = VISIBLE;
        } else {
            vis = GONE;
        }

        // An empty result hides the entire view, indicator included.
        setVisibility(vis);

    }

    public void release() {
        // Only auto-turning is stopped; the banner data is left in place.
        bannerView.stopAutoPlay();
        Log.e("initViews", "====release==");
    }

    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    /**
     * Forwards to the banner controller created in the constructor.
     */
    public void setOnItemClickListener(BannerController.ItemClickListener listener) {
        bannerView.setOnItemClickListener(listener);
    }

    public LiveAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBanner();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the enclosing LiveAdView.
     */
    public class AdViewHolder extends BaseViewHolder2 {
        private ImageView redIconView;
        private ImageView coverView;

        public AdViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindView(View view) {
            // Views are looked up in the page view passed in by the banner.
            redIconView = view.findViewById(R.id.iv_show_red);
            coverView = view.findViewById(R.id.ivCover);
        }

        @Override
        public void bindData(Object obj) {
            // The banner passes items as Object; each must be an ILiveAdBind.
            bindAd((ILiveAdBind) obj);
        }

        public void bindAd(ILiveAdBind data) {
            // Loads logo2 as a bitmap; the placeholder shows during loading and after an error.
            RequestBuilder<Bitmap> options = Glide.with(coverView.getContext())
                    .asBitmap()
                    .load(data.getLogo2())
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .error(R.drawable.ic_banner_placeholder);
            options.into(new ImageViewTarget(coverView));

            // Only a value of 1 shows the red marker; any other value hides it explicitly.
            if (data.getShowRed() == 1) {
                redIconView.setVisibility(View.VISIBLE);
            } else {
                redIconView.setVisibility(View.GONE);
            }
        }
    }
}
