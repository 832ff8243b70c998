/*
 * Offers a newcomer gift pack. It shows the pack's items in a two-column grid, its price next to a
 * reference price twenty times higher, and a per-second countdown, and it starts the purchase. The
 * pack data comes through newInstance, and initData fills the views, builds a RechargePresenter
 * and starts the countdown. Buying goes through presenter2's in-app purchase on a special channel
 * and through a browser page otherwise. presenter2 also gets the first chance at activity results.
 * onDestroy tells the base presenter whether the dialog closed without a purchase having started.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNewGuyProp;
import com.daltador.alive.common.entities.event.NewGuyShowEvent;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.RechargePresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.contract.RechargePresenterContract;
import app.contract.ActivityModuleCallback;

public class NewGuyGiftDialog extends AbstractPresenterDialog implements ActivityModuleCallback, View.OnClickListener {

    private TextView priceView, oldPriceView, countDownView;

    /**
     * Index of the last countdown tick received, counting from 0.
     */
    private long countdownValue;

    private RecyclerView recyclerView;

    /**
     * Set by buy once a purchase starts. onDestroy passes its negation to presenter.onClosed.
     */
    private boolean purchasing = false;

    private AdapterNewGuyProp adapter;

    private String productId;

    /**
     * Pack data from newInstance. initData and buy dereference it, so it must not be null.
     */
    private PurchaseResponseModule.Data data;

    private Disposable countDownDisposable;

    private RechargePresenterContract presenter2;

    /**
     * Stays -1 unless newInstance supplies a value, and is sent with the open-tracking event.
     */
    private int source = -1;

    private void buy() {
        // Only a buyState of 0 allows the purchase. The cached newGuyGiftData in MainViewModel is
        // checked as well, so a nonzero state in either copy stops it.
        if (data.getBuyState() != 0) {
            return;
        }
        MainViewModel model = ViewModelHelper.getInstance().get(MainViewModel.class);
        if (model != null && model.newGuyGiftData.getValue() != null) {
            PurchaseResponseModule config = model.newGuyGiftData.getValue();
            if (config.getData().getBuyState() != 0) {
                return;
            }
        }
        // Set before either purchase path starts, so onDestroy reports that a purchase was
        // started.
        purchasing = true;
        AdjustUtils.trackEvent(AdjustUtils.buyNewbiePack);
        if (ChannelUtil.isSpecialChannel()) {
            presenter2.purchase(productId);
        } else {

            // Appends a fixed pid parameter with '&' to the recharge URL built from the pack's H5
            // URL. It opens that page in the in-app browser and closes this dialog at once.
            String path = HPChatContextHelper.getInstance().buildRechargeUrl(data.getConfig().getH5Url()) + "&pid=new_user_gift_2025";
            startSharedElementActivity(activity -> buildBrowserIntent(path, activity));
            dismiss();
        }
    }

    private void startCountdown(PurchaseResponseModule.Data data) {
        // A countdown of 0 or less, or missing data, hides the timer view instead.
        if (data != null && data.getCountdown() > 0) {
            final int countdown = data.getCountdown();
            // interval emits 0, 1, 2… once a second, starting immediately, and ticks are handled
            // on the main thread. With a countdown of 3, subscribing shows formatTime(3), then
            // ticks 0, 1 and 2 show 2, 1 and 0, and tick 3 stops the timer and hides the view.
            countDownDisposable = Flowable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription ->
                            countDownView.setText(StringUtils.formatTime(countdown)))
                    .subscribe(t -> {
                        countdownValue = t;
                        if (t < countdown) {
                            countDownView.setText(StringUtils.formatTime(countdown - t - 1));
                        } else {
                            cancelCountdown();
                        }
                    }, ErrorLogger::error);
            countDownView.setVisibility(View.VISIBLE);
        } else {
            countDownView.setVisibility(View.GONE);
        }
    }

    private Intent buildBrowserIntent(String url, Activity activity) {
        // Builds the in-app browser intent from the fragment's context, titled with the recharge
        // string.
        return ActivitySimpleBrowser.createIntent(getContext(), url, ContextHelper.getString(R.string.recharge));
    }

    public static NewGuyGiftDialog newInstance(PurchaseResponseModule.Data data, int source) {
        // data and source are stored in fields, not in the arguments bundle.
        NewGuyGiftDialog frag = new NewGuyGiftDialog();
        frag.data = data;
        frag.source = source;
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_guy_gift;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter2;
    }

    @Override
    protected void initData() {
        purchasing = false;
        // Sets the "_recharge" key to true in SaveGlobalHelper every time the dialog initialises.
        SaveGlobalHelper.getInstance().put("_recharge", true);
        AdjustUtils.trackChargeEvent(AdjustUtils.firstGiftOpen, source);
        adapter = new AdapterNewGuyProp(data.getConfig().getItemConfigList());
        recyclerView.setAdapter(adapter);
        // The fee is truncated to a whole number. For example, a fee of 15000.0 shows "IDR  15000"
        // and a reference price of "IDR  300000", with two spaces after IDR in both.
        long price = (long) data.getConfig().getFee();
        priceView.setText("IDR "+ " " + price);
        oldPriceView.setText("IDR "+ " " + (price * 20));
        this.productId = data.getConfig().getProductId();
        // presenter2 is assigned only through setPresenter/attachPresenter, which buy,
        // showProducts and onActivityResult depend on.
        new RechargePresenter(this, getAccount());

        startCountdown(data);

    }

    @Override
    public void showRechargeList(BaseModule errorModel) {
    }

    @Override
    public void showProducts(List products) {
        // Once the presenter reports a non-empty product list, this pack's product id is queried.
        // An empty list does nothing.
        if (!products.isEmpty()) {
            presenter2.queryProduct(productId);
        }
    }

    @Override
    public void showUserSelf(BaseModule errorModel) {

    }

    public void cancelCountdown() {
        // Disposes the timer only while it is still live, but hides the view either way. It runs
        // when the countdown ends and again from onDestroy.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        countDownView.setVisibility(View.GONE);
    }

    public void attachPresenter(RechargePresenterContract presenter2) {
        this.presenter2 = presenter2;
        // Adds the recharge presenter as an observer of this dialog's lifecycle.
        getLifecycle().addObserver(this.presenter2);
    }

    @Override
    protected void initControls(View view) {
        priceView = view.findViewById(R.id.tvPrice);
        oldPriceView = view.findViewById(R.id.tvPriceOld);
        countDownView = view.findViewById(R.id.tvCountDown);
        recyclerView = view.findViewById(R.id.recycleView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Posted so it runs after layout, when getWidth returns the real width.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int recyclerWidth = recyclerView.getWidth();
                int itemWidth = (int) (120 * getResources().getDisplayMetrics().density);
                // If no adapter is attached when this runs, no decoration is added.
                if (recyclerView.getAdapter() != null) {
                    int count = recyclerView.getAdapter().getItemCount();
                    // One or two items split the spare width evenly around each item, using
                    // integer division. For example, a 1000 px width at density 3 gives 360 px
                    // items, and two items get (1000 − 720) / 4 = 70 px on each side. Any other
                    // count gets a fixed 8 px per side, in pixels rather than dp.
                    if (count < 3 && count > 0) {
                        int spacing = (recyclerWidth - itemWidth * count) / (2 * count);
                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.left = spacing;
                                outRect.right = spacing;
                            }
                        });
                    } else {
                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.left = 8;
                                outRect.right = 8;
                            }
                        });
                    }
                }
            }
        });


        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.ivBuy).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // presenter2 handles the result first, and only an unhandled result reaches the default
        // handling. presenter2 must already be attached here.
        if (!presenter2.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivBuy) {
            buy();
        } else if (i == R.id.ivClose) {
            dismiss();
        }
    }


    @Override
    public void onDestroy() {
        // Stops the countdown. The base presenter receives true when the dialog closed without a
        // purchase having started.
        super.onDestroy();
        cancelCountdown();
        if (presenter != null) {
            presenter.onClosed(!purchasing);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Posts NewGuyShowEvent(1) on every start that has a window, so coming back to the dialog
        // posts it again.
        org.greenrobot.eventbus.EventBus.getDefault().post(new NewGuyShowEvent(1));
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object must be a RechargePresenterContract, or the cast throws ClassCastException.
        attachPresenter((RechargePresenterContract) presenter);
    }

}
