/*
 * Buys in-app products from a server-supplied fee list through Google Play Billing and confirms
 * each purchase with the app's server before consuming it. At ON_CREATE the presenter joins the
 * EventBus and, on the special channel only, connects a BillingClient. A successful connection
 * loads the fee list, asks Play for those products' prices and re-verifies purchases Play still
 * holds. A page-3 PageHolder event launches the flow for the product picked with selectProduct,
 * and onPurchasesUpdated sends the result to the server. A server success consumes the purchase
 * and posts SelfUpdateEvent, which this presenter also receives to reload the user's role.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import app.contract.ActivityModuleView;
import app.contract.GiftVipPresenterContract;

import events.PageHolder;
import events.SelfUpdateEvent;

import com.daltador.alive.rest.request.RequestParams;

/**
 * Acts as its own listener for purchase updates, connection state and product details, so every
 * billing callback works on the same fields below.
 */
public class GiftVipPresenter implements GiftVipPresenterContract, PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener {

    private static final String TAG = "Top Up:" + GiftVipPresenter.class.getSimpleName();
    private ActivityModuleView view;
    private String uid;
    private String toUid;
    private int barCount;
    /**
     * Set by selectProduct and read when a page-3 PageHolder event asks to launch billing.
     */
    private String productId;
    private String receiverName;
    private CompositeDisposable disposables;
    /**
     * Last successful fee list from loadFeeList; onProductDetailsResponse writes Play prices into
     * its entries and does nothing while it is null.
     */
    private RoleFeeListModule roleFeeList;

    /**
     * Built only by startBillingClient on the special channel and null otherwise; unsubscribe
     * checks for null, while the other billing calls expect it to exist.
     */
    private BillingClient billingClient;

    // Billing client state ready or not
    private boolean billingReady = false;
    // Product details by product id, used to launch the billing flow
    private final Map skuDetailsMap = new HashMap<>();
    /**
     * Purchases whose consume call is still in flight; consumePurchase ignores one already here,
     * so one verified twice at once, say by refreshPurchases and onPurchasesUpdated, is consumed
     * once.
     */
    private final Set pendingPurchases = new HashSet<>();

    // Retry strategy
    private long retryDelayMs = 1000;      // milliseconds
    private static final long MAX_DELAY_MS = 15 * 60 * 1000;    // 15 minutes

    /**
     * Runs view and toast updates from billing callbacks on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * disposables is created before setPresenter, so it exists for any call the view makes while
     * registering; billing starts later, at ON_CREATE.
     */
    public GiftVipPresenter(ActivityModuleView view, String uid) {
        this.view = view;
        this.uid = uid;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    /**
     * Consumes a purchase the server has accepted, so the same in-app product can be bought again;
     * the outcome reaches onConsumeResult with this same Purchase object.
     */
    private void consumePurchase(final Purchase purchase) {
        if (pendingPurchases.contains(purchase)) {
            return;
        }
        // Marked before consumeAsync so a second call arriving before the callback is skipped.
        pendingPurchases.add(purchase);
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        billingClient.consumeAsync(
                consumeParams,
                (billingResult, outToken) ->
                        onConsumeResult(purchase, billingResult, outToken));
    }

    /**
     * Static so it can be posted as a method reference; the SelfUpdateEvent reaches this
     * presenter's onUpdateSelfReceive, which reloads the user's role.
     */
    private static void showRechargeSuccess() {
        ContextHelper.showToast(ContextHelper.getString(R.string.recharge_successful), 1);
        org.greenrobot.eventbus.EventBus.getDefault().post(new SelfUpdateEvent());
    }

    private void onConsumeResult(Purchase purchase, BillingResult billingResult, String outToken) {

        // Removed on every outcome, so after a failed consume the purchase can be verified and
        // consumed again on the next refresh.
        pendingPurchases.remove(purchase);

        // 0 is BillingResponseCode.OK; the user is told of the recharge only in that case.
        if (billingResult.getResponseCode() == 0) {
            // Handle the success of the consumption.
            Log.d(TAG, "Consumption successful. Delivering entitlement.");
            // Tell the user and refresh the user's data
            mainHandler.post(GiftVipPresenter::showRechargeSuccess);
        } else {
            // Handle error responses.
            Log.e(TAG, "Error while consuming: " + billingResult.getDebugMessage());
        }
        Log.d(TAG, "End consumption flow.");
    }

    private void showRoleFeeList() {
        view.showFeeList(roleFeeList);
    }

    /**
     * The Long is the tick from the retry timer and is not used; the presenter passes itself as
     * the connection listener again.
     */
    private void reconnectBilling(Long aLong) {
        billingClient.startConnection(this);
    }

    /**
     * Only purchases whose getPurchaseState() is 1 are sent to the server. A null list is logged and ignored.
     */
    private void verifyPurchases(List purchases) {
        if (purchases != null) {
            // Send the purchased items to the server
            for (final Purchase purchase : (List<Purchase>) purchases) {
                // State 1 is PurchaseState.PURCHASED, so pending purchases are not sent to the
                // server here.
                if (purchase.getPurchaseState() == 1) {
                    // The server gets Play's original JSON and signature along with the buyer uid,
                    // the bar value and the receiver uid from setReceiver.
                    RequestParams params = new RequestBodyBuilder()
                            .put("response", purchase.getOriginalJson())
                            .put("uid", uid)
                            .put("bar", barCount)
                            .put("to_uid", toUid)
                            .put("signature", purchase.getSignature())
                            .build();

                    RetrofitNetwork.retrofitAPI.create(API.PayApi.class)
                            .googlePayVip(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(EmptyModule emptyModule) {
                                    // Only a successful server reply leads to consumption;
                                    // otherwise the purchase stays unconsumed and is sent again by
                                    // the next refreshPurchases.
                                    if (HttpStatusHelp.isSuccess(emptyModule)) {
                                        consumePurchase(purchase);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        } else {
            Log.d(TAG, "Empty purchase list.");
        }
    }

    /**
     * Waits retryDelayMs on a timer, then reconnects on the main thread; the timer is held in
     * disposables so unsubscribe cancels a pending reconnect.
     */
    private void scheduleRetry() {
        // Schedule a reconnection event in retryDelayMs milliseconds.
        Disposable disposable =
                Flowable.timer(retryDelayMs, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::reconnectBilling);
        disposables.add(disposable);
        // Doubles the next wait up to the cap: 1 s, 2 s, 4 s up to 512 s on the tenth retry, then
        // 900,000 ms from the eleventh, since 1,024,000 is over the cap. A successful setup resets
        // it to 1000.
        retryDelayMs = Math.min(retryDelayMs * 2, MAX_DELAY_MS);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void selectProduct(String productId) {
        this.productId = productId;
    }

    /**
     * Opens the Play purchase sheet for one product whose details onProductDetailsResponse cached;
     * an empty or uncached id returns silently, so a purchase can start only after the fee list
     * and product query have finished.
     */
    public void launchBillingFlow(String skuId) {
        if (TextUtils.isEmpty(skuId) || skuDetailsMap.get(skuId) == null)
            return;

        List productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails((ProductDetails) skuDetailsMap.get(skuId))
                .build());

        // Now set the params to launch them
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
        BillingResult billingResult = billingClient.launchBillingFlow(view.getActivity(),
                billingFlowParams);
        int responseCode = billingResult.getResponseCode();
        // A non-zero code means the sheet did not open; it is logged and the view is not told.
        if (responseCode != 0) {
            Log.e(TAG, "Billing failed: + " + billingResult.getDebugMessage());
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case 0:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                if (list == null || list.isEmpty()) {
                    Log.e(TAG, "onSkuDetailsResponse: " +
                            "Found null or empty SkuDetails. " +
                            "Check to see if the SKUs you requested are correctly published " +
                            "in the Google Play Console.");
                } else {
                    // With no fee list nothing is cached either, so launchBillingFlow cannot start
                    // until loadFeeList has succeeded.
                    if (roleFeeList != null && roleFeeList.getList() != null) {
                        for (ProductDetails skuDetails : (List<ProductDetails>) list) {
                            for (RoleFeeListModule.ListBean listBean : roleFeeList.getList()) {
                                if (listBean.getProduct_id().equals(skuDetails.getProductId())) {
                                    // Only one-time products carry these offer details; a matching
                                    // entry without them keeps the prize and currency it already
                                    // had.
                                    if (skuDetails.getOneTimePurchaseOfferDetails() != null) {
                                        listBean.setPrize(skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                        listBean.setCurrency(skuDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                                    }
                                }
                            }
                            // Cached even when no fee-list entry has this product id.
                            skuDetailsMap.put(skuDetails.getProductId(), skuDetails);
                        }
                        // Posted so showFeeList runs on the main looper after all entries are
                        // updated.
                        mainHandler.post(this::showRoleFeeList);
                    }
                }
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case 1:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    /**
     * Reloads the user's own record; a role id of 2 sets the admin flag and calls onVipActivated,
     * while any other role, failed status or error changes nothing.
     */
    public void loadUserRole(String uid) {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (module.getSelf().getUser_role() != null
                                    && module.getSelf().getUser_role().getRole_id() == 2) {
                                HPChatContextHelper.getInstance().setAdminRole(true);
                                view.onVipActivated();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Runs from onBillingSetupFinished, so the client is connected when the product query is made;
     * the list is stored in roleFeeList first so the details response can match prices to it.
     */
    public void loadFeeList() {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", uid)
                .put("type", 4)
                .put("is_chat", true)
                .put("role_id", 2)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.RoleApi.class)
                .feeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoleFeeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoleFeeListModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            roleFeeList = module;
                            ArrayList productList = new ArrayList<>();
                            for (RoleFeeListModule.ListBean listBean : module.getList()) {
                                productList.add(QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(listBean.getProduct_id())
                                        .setProductType("inapp")
                                        .build());
                            }
                            // An empty fee list sends no query, so the view's fee list is never
                            // shown for it.
                            if (productList.isEmpty())
                                return;
                            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                                    .setProductList(productList)
                                    .build();
                            billingClient.queryProductDetailsAsync(params, GiftVipPresenter.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Off the special channel no client is built, so neither the fee list nor purchases are ever
     * loaded.
     */
    public void startBillingClient() {
        // Start set up billing config.
        if (ChannelUtil.isSpecialChannel()) {
            billingClient = BillingClient.newBuilder(view.getActivity())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
            // The outcome arrives in onBillingSetupFinished or, after a drop,
            // onBillingServiceDisconnected.
            billingClient.startConnection(this);
        }
    }

    /**
     * Queries the existing in-app purchases and sends them to the server.
     */
    public void refreshPurchases() {
        Log.d(TAG, "Refreshing purchases started.");
        // Query for existing purchases
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType("inapp")
                        .build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
                        // A failed query is only logged; unconsumed purchases wait for the next
                        // successful connection.
                        if (billingResult.getResponseCode() != 0) {
                            Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
                        } else {
                            verifyPurchases(list);
                        }
                    }
                });
    }

    /**
     * toUid goes into every later verification request; receiverName is only kept for
     * getReceiverName.
     */
    public void setReceiver(String toUid, String receiverName) {
        this.toUid = toUid;
        this.receiverName = receiverName;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtils.verbose(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);

        // Success resets the back-off to one second, then loads the fee list and re-verifies
        // purchases Play still holds, such as ones whose server call or consume failed before.
        if (responseCode == 0) {
            // The billing client is ready. You can query purchases here.
            retryDelayMs = 1000;
            billingReady = true;
            loadFeeList();
            refreshPurchases();
        } else {
            // Try to restart the connection after a delay.
            scheduleRetry();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A lost connection uses the same back-off as a failed setup.
        scheduleRetry();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case 0:
                if (purchases != null) {
                    verifyPurchases(purchases);
                } else {
                    Log.d(TAG, "Null Purchase List Returned from OK response!");
                }
                break;
            case 1:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            case 7:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case 5:
                Log.e(TAG, "onPurchasesUpdated: " +
                        "Developer error means that Google Play " +
                        "does not recognize the configuration. " +
                        "If you are just getting started, " +
                        "make sure you have configured the application " +
                        "correctly in the Google Play Console. " +
                        "The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
            default:
                Log.d(TAG, "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage());
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayReceive(PageHolder pageHolder) {
        // Page 3 starts the purchase of the product last passed to selectProduct; other pages are
        // ignored.
        if (pageHolder.getPage() == 3) {
            launchBillingFlow(String.valueOf(productId));
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(SelfUpdateEvent event) {
        loadUserRole(uid);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        startBillingClient();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    @Override
    public String getReceiverName() {
        return this.receiverName;
    }
}
