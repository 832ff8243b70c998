/*
 * Runs the recharge screen: a product grid, a promo banner, the user's gold balance and a recharge
 * button. initControls finds the views and wires clicks. onViewReady builds the banner and grid,
 * sets pay state 3, creates a RechargePresenter, and asks it for the product list and the user's
 * own data. Answers arrive through showRechargeList, showProducts and showUserSelf. The recharge
 * button buys the selected product, and purchase results come back through onActivityResult, where
 * the presenter sees them first. A new-user gift dialog may open when the view is ready, depending
 * on shared view-model data.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Intent;
import app.ui.holder.BaseViewHolder2;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRechargeList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.RechargePresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityTransaction;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.NewGuyGiftDialog;
import com.daltador.alive.ui.view.live.BannerController;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

import app.contract.ActivityModuleCallback;
import app.contract.RechargePresenterContract;
import errors.ActivityUtils;
import events.TimestampFlagHolder;
import app.intents.BrowserIntent;

/**
 * 充值
 */
public class RechargeFragment extends ViewFragmentBase implements
        ActivityModuleCallback<RechargePresenterContract>,
        View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {
    private @Nullable View viewBack;
    private @Nullable View viewRight;
    private @Nullable View viewGooglePay;
    private @Nullable View ivGooglePaySelect;
    private @Nullable View viewRecharge;
    private @Nullable TextView agreementText;
    private @Nullable TextView goldText;
    private @Nullable FrameLayout bannerContainer;

    private @Nullable RecyclerView recyclerView;
    private @Nullable AdapterRechargeList adapter;
    private @Nullable RechargePresenterContract presenter;
    /**
     * The selected payment method. 3 is the only value set here and the only one the recharge
     * button acts on.
     */
    private int payState;
    /**
     * Built in onViewReady. showRechargeList fills it with the response's bar list.
     */
    private @Nullable BannerController banner;

    /**
     * Shared view model. Its newGuyGiftData decides whether the new-user gift dialog can appear.
     */
    @Nullable
    private MainViewModel viewModel;

    private void onBannerClick(IBarBind bar, int position) {
        // The tapped bar's parameters are parsed as a link against the host activity.
        LinkParseUtils.parseUri(getHostActivity(), bar.getParameters());
    }

    /**
     * 新建实例
     */
    public static RechargeFragment newInstance() {
        Bundle args = new Bundle();
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openWebPage(String url, String title) {
        // The page opens with the user's language, taken from the account session, along with its
        // url and title.
        BrowserIntent.launch(url, null, title,
                                getHostActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
    }

    /**
     * 设置支付方式
     */
    private void setPayState(int state) {
        // Any state is stored. State 3 also gives the pay option its selected background and makes
        // both the option and its check mark visible.
        payState = state;
        // 3: Google Pay
        if (state == 3) {
            viewGooglePay.setBackgroundResource(R.drawable.btn_pay_select);
            viewGooglePay.setVisibility(View.VISIBLE);
            ivGooglePaySelect.setVisibility(View.VISIBLE);
        }
    }

    private void showNewGuyGiftDialog() {
        // The tag lookup stops a second dialog from being added while one already exists. Nothing
        // is shown when the view model or its gift data is missing.
        NewGuyGiftDialog dialog = (NewGuyGiftDialog) FragmentAddUtils.findFragmentByTag(
                getChildFragmentManager(), "dialog_new_guy_gift");
        if (dialog == null) {
            if (viewModel != null) {
                PurchaseResponseModule value = viewModel.newGuyGiftData.getValue();
                if (value == null) {
                    return;
                }
                dialog = NewGuyGiftDialog.newInstance(value.getData(), 3);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
                        dialog, "dialog_new_guy_gift");
            }
        }
    }

    @Override
    public void showProducts(List<RechargeListModule.ListBean> list) {
        // An empty list leaves the grid as it was. Otherwise the first product is marked selected
        // before the data is shown, so the recharge button has a product without a tap.
        if (!list.isEmpty()) {
            list.get(0).setSelect(true);
            adapter.setNewData(list);
        }
    }

    @Override
    public void showUserSelf(BaseModule module) {
        // The module is cast to UserSelfModule. Its gold value is stored in the chat helper as
        // both chat time and timestamp, shown formatted in goldText, and posted on the default
        // EventBus in a TimestampFlagHolder so subscribers get the new balance. The settings
        // stored here include the pay url used by the agreement link.
        UserSelfModule selfModule = (UserSelfModule) module;
        HPChatContextHelper.getInstance().setChatTime(selfModule.getSelf().getGold());
        ShareSettingHelper.getInstance().setSetting(selfModule.getSetting());
        goldText.setText(StringUtils.formatNumberSplitDot(selfModule.getSelf().getGold()));
        HPChatContextHelper.getInstance().setTimestamp(selfModule.getSelf().getGold());
        org.greenrobot.eventbus.EventBus.getDefault().post(new TimestampFlagHolder(selfModule.getSelf().getGold()));
    }

    @Override
    public void showRechargeList(BaseModule module) {
        // A failed response leaves both the grid and the banner unchanged.
        if (HttpStatusHelp.isSuccess(module)) {
            RechargeListModule productsModule = (RechargeListModule) module;

            // The first product is preselected, as in showProducts.
            if (!productsModule.getList().isEmpty()) {
                productsModule.getList().get(0).setSelect(true);
                adapter.setNewData(productsModule.getList());
            }

            // The banner is refreshed only when the bar list is non-null and non-empty; otherwise
            // it keeps its current items.
            if(productsModule.getBar() != null && !productsModule.getBar().isEmpty()) {
                // Set banner data
                banner.setData(productsModule.getBar(), LoadType.TYPE_REFRESH);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void onViewReady() {

        viewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);

        // The banner auto-turns and loops, and shows two indicator drawables, normal and focused,
        // aligned to the parent's right.
        BannerController.BannerConfig bannerConfig = BannerController.BannerConfig.builder()
                .setContext(getContext())
                .setAutoTurn(true)
                .setPageIndicator(new int[]{R.drawable.bg_banner_page_indicator,
                                R.drawable.bg_banner_page_indicator_focused})
                .setIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setCanLoop(true)
                .setManualLoop(true)
                .build();
        // Initiate BannerController
        banner = new BannerController(bannerConfig,
                                new BannerController.HolderProvider() {

            /**
             * Create ViewHolder instance
             */
            @Override
            public BaseViewHolder2 createHolder(View itemView) {
                return new BannerViewHolder(itemView);
            }

            /**
             * @return Layout resource of each banner item
             */
            @Override
            public int getPageCount() {
                return R.layout.layout_recharge_banner_item;
            }

            /**
             * @return Layout resource of the whole banner
             */
            @Override
            public int getLayoutId() {
                return R.layout.layout_recharge_banner;
            }

        });

        // Banner items are cast to IBarBind before they reach onBannerClick.
        banner.setOnItemClickListener((bar, position) -> onBannerClick((IBarBind) bar, position));

        // The banner's root view goes into the container taken from the layout.
        bannerContainer.addView(banner.getRootView());

        // Products are laid out in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new AdapterRechargeList(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);

        // Pay state 3 is set before any click can arrive, so the recharge button's state check
        // passes from the start.
        setPayState(3);
        // The presenter field is used on the next line, so setPresenter must have assigned it by
        // the time this constructor returns.
        new RechargePresenter(this, getAccount());
        // Both requests use the profile uid. Their answers come back through showRechargeList and
        // showUserSelf.
        presenter.requestRechargeList(getAccount().getProfile().getUid());
        presenter.requestUserSelf(getAccount().getProfile().getUid());

        // Records the goPay tracking event each time the view becomes ready.
        AdjustUtils.trackEvent(AdjustUtils.goPay);

        if (viewModel != null) {
            // When the "_recharge" flag is set, the gift dialog is skipped; the flag is read with
            // false as its default.
            if (!SaveGlobalHelper.getInstance().get("_recharge", false)) {

                PurchaseResponseModule data = viewModel.newGuyGiftData.getValue();
                if (data != null) {
                    if (data.isSuccess() && data.getData() != null) {
                        // The dialog opens only when buyState is 0, the countdown is non-zero and
                        // the end time is still ahead of the device clock. The countdown is then
                        // reset to the seconds left. The (int) cast applies to the millisecond
                        // difference before the division, so 120000 ms left gives 120.
                        int buyState = data.getData().getBuyState();
                        long endTime = data.getEndTime();
                        long serverTime = System.currentTimeMillis();
                        if (buyState == 0 && data.getData().getCountdown() != 0 && endTime > serverTime) {
                            data.getData().setCountdown((int) (endTime - serverTime) / 1000);
                            showNewGuyGiftDialog();
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void initControls(View view) {

        goldText = view.findViewById(R.id.tvGold);
        viewGooglePay = view.findViewById(R.id.viewGooglePay);
        viewRecharge = view.findViewById(R.id.viewRecharge);
        recyclerView = view.findViewById(R.id.recycler_view);
        ivGooglePaySelect = view.findViewById(R.id.ivGooglePaySelect);
        bannerContainer = view.findViewById(R.id.viewBanner);

        agreementText = view.findViewById(R.id.tvAgreement);
        viewRight = view.findViewById(R.id.viewRight);
        viewBack = view.findViewById(R.id.viewBack);
        // The back, top-right, recharge and agreement views all route through onClick.
        viewBack.setOnClickListener(this);
        viewRight.setOnClickListener(this);
        viewRecharge.setOnClickListener(this);
        agreementText.setOnClickListener(this);

    }

    @Override
    public void setPresenter(RechargePresenterContract presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The presenter looks at each result first; only results it does not claim go to the
        // default handling.
        if (!presenter.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.viewRecharge) {
            if (payState == 3) {
                // Buys the adapter's selected product. With any other pay state the tap does
                // nothing.
                presenter.purchase(adapter.getSelectedProductId());
            }
        } else if (id == R.id.viewBack) {
            // 点击返回
            if (getHostActivity() != null) {
                // Closing the host activity ends the screen; this is skipped when the fragment has
                // no host.
                ActivityUtils.finishActivity(getHostActivity());
            }
        } else if (id == R.id.viewRight) {
           // The top-right view opens the transaction screen.
           startActivityFromFunction(ActivityTransaction::createIntent);
        } else if (id == R.id.tvAgreement) {
            // Opens the pay url from the shared settings stored in showUserSelf, titled with the
            // recharge agreement string.
            openWebPage(ShareSettingHelper.getInstance().getPayUrl(),
                    ContextHelper.getString(R.string.recharge_agreement));
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                            int position) {
        // Toggles the tapped product in the adapter, which tracks the selection that
        // getSelectedProductId later returns.
        this.adapter.toggleSelect(position);
    }

    // Banner item holder
    public class BannerViewHolder extends BaseViewHolder2 {

        @Nullable
        private ImageView coverImage;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindView(View view) {
            // The cover view is looked up here so that bindData can load into it.
            coverImage = view.findViewById(R.id.iv_cover);
        }

        @Override
        public void bindData(Object bar) {
            loadCover((IBarBind) bar);
        }

        public void loadCover(IBarBind bar) {
            // Loads the bar image with Glide. It shows a white-smoke placeholder while loading and
            // the live placeholder on error, and caches every variant on disk.
            com.bumptech.glide.Glide.with(coverImage.getContext())
                    .load(bar.getImage())
                    .placeholder(R.color.white_smoke)
                    .error(R.drawable.ic_live_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(coverImage));
        }
    }
}
