/*
 * Pops up a centred, non-cancellable banner carousel built from the shared MainViewModel's
 * popBannerData. initControls finds the container and close button. initData builds the
 * BannerController, filters banners by show level and login count, feeds them to the carousel,
 * reports their URLs to the view model and then observes bannerListRedData to refresh the red
 * dots. A banner tap, debounced to one second, opens a browser activity through a shared-element
 * start. The close button or a missing model dismisses the dialog, and onDestroy stops autoplay
 * and notifies the presenter.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.PopBannerModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.view.live.BannerController;
import com.daltador.alive.ui.view.live.LoadType;

import callbacks.DetailClickListener;
import glidetargets.CircleImageTarget;
import app.ui.holder.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class MainBannerDialog extends AbstractPresenterDialog implements View.OnClickListener {

    private BannerController bannerView;
    private FrameLayout bannerContainer;
    /**
     * Banners currently in the carousel. refreshRedDots matches red-dot flags to it by index, so
     * its order must line up with the red-dot list it is compared with.
     */
    List bannerItems = new ArrayList();
    private MainViewModel viewModel;
    /**
     * Start page of the carousel, read from the "Position" argument in initData before initBanner
     * uses it. newInstance sets no such key, so instances made there start at 0.
     */
    private int position = 0;

    private void initBanner() {
        // Looping carousel with a centred two-state page indicator that starts at position.
        BannerController.BannerConfig config = BannerController.BannerConfig.builder().setContext(this.getContext()).setCanLoop(true).setPageIndicator(new int[]{R.drawable.bg_banner_page_indicator, R.drawable.bg_banner_page_indicator_focused}).setIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setIndicatorVisible(true).setManualLoop(false).setStartPosition(this.position).build();
        this.bannerView = new BannerController(config, new BannerController.HolderProvider() {
            @Override
            public BaseViewHolder2 createHolder(View itemView) {
                return new BannerViewHolder(itemView);
            }

            @Override
            public int getPageCount() {
                return R.layout.layout_ad_main_banner_item;
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_ad_main_banner;
            }
        });
        // Carousel items are cast to IBarBind here, so only IBarBind items may be passed to
        // setData.
        this.bannerView.setOnItemClickListener((item, index) -> this.onBannerClick((IBarBind) item, index));
        // MATCH_PARENT, so the carousel fills the container in both directions.
        this.bannerContainer.addView(this.bannerView.getRootView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void refreshRedDots(BannerListRedModule data) {
        // Flags are copied by index only when both lists have the same size: 3 banners and 3 flags
        // copy pairwise, while 3 banners and 2 flags leave the dots unchanged.
        if (this.bannerItems != null && data.getList() != null && data.getList().size() == this.bannerItems.size()) {
            for (int i = 0; i < this.bannerItems.size(); ++i) {
                ((IBarBind) this.bannerItems.get(i)).setShowRed(data.getList().get(i).getShowRed());
            }

            // Sets the same list again so the holders rebind and show the new dots.
            this.bannerView.setData(this.bannerItems, LoadType.TYPE_NONE);
        }

    }

    private Intent buildBrowserIntent(IBarBind data, Activity activity) {
        String url = data.getParameters();
        // The banner's parameters serve as the URL after passing through buildRechargeUrl.
        url = HPChatContextHelper.getInstance().buildRechargeUrl(url);
        // A banner without a name gets the generic active title.
        String tittle = data.getName() != null ? data.getName() : ContextHelper.getString(R.string.active);
        return ActivitySimpleBrowser.createIntent(this.getContext(), url, tittle);
    }

    private void onBannerClick(IBarBind data, int position) {
        // The debounce is keyed on the carousel's root view id: a second tap within 1000 ms of the
        // last one is ignored.
        if (!CheckDoubleClickUtil.getInstance().isDoubleClickWithin(this.bannerView.getRootView().getId(), 1000)) {
            // Hands an intent factory to startSharedElementActivity, so the browser intent is
            // built only when the helper calls back with the activity.
            this.startSharedElementActivity((activity) -> {
                return MainBannerDialog.this.buildBrowserIntent(data, activity);
            });

        }
    }

    public MainBannerDialog() {
    }

    public static MainBannerDialog newInstance() {
        Bundle args = new Bundle();
        MainBannerDialog fragment = new MainBannerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad_main;
    }

    @Override
    protected void initData() {
        Bundle bd = this.getArguments();
        if (bd != null) {
            this.position = this.getArguments().getInt("Position", 0);
        }

        // The carousel must exist before setData below. It is built even when the dialog then
        // dismisses for lack of data.
        this.initBanner();
        this.viewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        // Without the view model or its popBannerData, the dialog dismisses itself instead of
        // showing an empty carousel.
        if (this.viewModel != null && this.viewModel.popBannerData != null) {
            PopBannerModule module = this.viewModel.popBannerData.getValue();
            List<IBarBind> data = module.getData();
            // An empty or null list leaves the carousel without items, but the red-dot observer
            // below is still registered.
            if (data != null && !data.isEmpty()) {
                this.bannerItems.clear();

                // Show level 0 is always kept, level 1 only when a login count above zero is
                // known, and any other level is dropped. For example, levels 0, 1, 2 with a login
                // count of 0 keep only the first banner.
                for (IBarBind url : data) {
                    if (url.getShow_level() == 0) {
                        this.bannerItems.add(url);
                    } else if (url.getShow_level() == 1) {
                        // Level 1 banners are only shown to users who have logged in before
                        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
                        if (mainViewModel != null && mainViewModel.userLoginInfoData.getValue() != null && mainViewModel.userLoginInfoData.getValue().getData().getLoginCount() > 0) {
                            this.bannerItems.add(url);
                        }
                    }
                }

                this.bannerView.setData(this.bannerItems, LoadType.TYPE_NONE);
                this.bannerView.setStartPosition(this.position);
                List<String> urls = new ArrayList();
                urls.clear();

                // Collects one URL per kept banner, in carousel order, for reportBannerUrls.
                for (int i = 0; i < this.bannerItems.size(); ++i) {
                    urls.add(((IBarBind) this.bannerItems.get(i)).getParameters());
                }

                this.viewModel.reportBannerUrls(urls);
            }

            // Observed with the dialog as lifecycle owner, so LiveData stops delivering once the
            // dialog is destroyed.
            this.viewModel.bannerListRedData.observe(this, (bannerListRedModule) -> {
                this.refreshRedDots(bannerListRedModule);
            });
        } else {
            this.dismiss();
        }

    }

    @Override
    protected void initControls(View view) {
        this.bannerContainer = view.findViewById(R.id.bannerContainer);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            // The state-loss variant lets the close still go through after the host has saved its
            // state.
            this.dismissAllowingStateLoss();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.bannerView != null) {
            // Stops the carousel's auto play so it does not keep turning pages after the dialog is
            // gone.
            this.bannerView.stopAutoPlay();
        }

        DetailClickListener presenter = this.presenter;
        if (presenter != null) {
            presenter.onClosed(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            // Back presses and outside taps do not dismiss it; ivClose is the user's way out.
            this.getDialog().setCancelable(false);
            Window window = this.getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            // Full width and a fixed height from My.Device.dpToPixels(350), rather than wrapping
            // the carousel.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPixels(350));
        }
    }

    /**
     * Holder for one banner page: bindView finds the cover and red-dot views, and bindData loads
     * the image and sets the dot.
     */
    private static class BannerViewHolder extends BaseViewHolder2 {
        private ImageView coverView;
        private ImageView redDotView;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindView(View itemView) {
            this.coverView = itemView.findViewById(R.id.iv_cover);
            this.redDotView = itemView.findViewById(R.id.iv_show_red);
        }

        @Override
        public void bindData(Object data) {
            this.loadBanner((IBarBind) data);
        }

        public void loadBanner(IBarBind data) {
            // Caches both the source and the transformed image on disk. A failed load falls back
            // to the placeholder drawable, and CircleImageTarget receives the result.
            com.bumptech.glide.Glide.with(this.coverView.getContext()).load(data.getImage()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(new CircleImageTarget(this.coverView));
            // Only showRed == 1 shows the dot. Any other value hides it.
            if (data.getShowRed() == 1) {
                this.redDotView.setVisibility(View.VISIBLE);
            } else {
                this.redDotView.setVisibility(View.GONE);
            }

        }
    }
}
