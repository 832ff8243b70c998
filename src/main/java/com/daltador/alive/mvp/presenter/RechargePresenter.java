/*
 * Runs the in-app top-up screen: it loads a product list from the server, asks Google Play Billing
 * for the matching product details, starts purchases and delivers the finished ones. subscribe(),
 * on ON_CREATE, has to run first, because it creates the disposable container, registers on the
 * EventBus and, on a special channel only, builds and connects the billing client. After a
 * successful setup, purchases the store still holds are queried again. Each purchased item,
 * whether from that query or from onPurchasesUpdated, is sent to the server and consumed only
 * after the server accepts it. Consuming posts a toast and a SelfUpdateEvent, which comes back to
 * this presenter and refreshes the user's own data.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.TaskProgressManager;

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

import events.SelfUpdateEvent;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.ActivityModuleCallback;
import app.contract.RechargePresenterContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements all three billing listener interfaces itself, so connection state, product detail
 * answers and purchase updates all arrive at methods of this one object.
 */
public class RechargePresenter implements RechargePresenterContract, PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener {
    private static final String TAG = "Top Up:" + RechargePresenter.class.getSimpleName();
    /**
     * Created in subscribe() and cleared in unsubscribe(). The retry timers and the user-self and
     * recharge-list requests add their subscriptions here, so those paths need subscribe() to have
     * run.
     */
    private CompositeDisposable disposables;
    private ActivityModuleCallback view;
    private ProfileSource profileHolder;
    /**
     * Stays null unless initBillingClient runs on a special channel; requestRechargeList checks
     * for null before querying the store.
     */
    private BillingClient billingClient;
    private boolean billingReady = false;
    /**
     * The list built from the most recent successful product detail answer, replaced whole each
     * time.
     */
    private List rechargeList;
    /**
     * Product details keyed by product id, filled in N4. purchase can only start for ids
     * present here.
     */
    private final Map skuDetailsMap = new HashMap();
    /**
     * Purchases whose consume call is still in flight; handlePurchase skips a purchase equal to
     * one held here, so two reports arriving before the consume returns lead to one consume.
     */
    private final Set pendingPurchases = new HashSet();
    /**
     * Delay in milliseconds for the next reconnect attempt. It starts at one second, doubles after
     * each scheduled retry up to fifteen minutes, and goes back to one second on a successful
     * setup.
     */
    private long retryDelay = 1000;
    /**
     * Posts view updates and the success toast to the main looper; unsubscribe() removes any that
     * have not yet run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only attaches itself to the view; billing and the EventBus are left alone until subscribe().
     */
    public RechargePresenter(ActivityModuleCallback view, ProfileSource profileHolder) {
        this.view = view;
        this.profileHolder = profileHolder;
        view.setPresenter(this);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void queryProduct(String productIds) {
        ArrayList skuList = new ArrayList();
        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productIds).setProductType("inapp").build());
        QueryProductDetailsParams queryProductDetailsParamsBuild = QueryProductDetailsParams.newBuilder().setProductList(skuList).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParamsBuild, this);
    }

    @Override
    public void purchase(String productIds) {
        if (!TextUtils.isEmpty(productIds) && skuDetailsMap.get(productIds) != null) {
            List productDetailsParamsList = new ArrayList();
            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails((ProductDetails) skuDetailsMap.get(productIds)).build());

            // Launch the billing flow
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();

            BillingResult billingResult = billingClient.launchBillingFlow(view.getActivity(), billingFlowParams);
            if (billingResult.getResponseCode() != 0) {
                Log.e(TAG, "Billing failed: + " + billingResult.getDebugMessage());
            }
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List skuDetails) {
        int response = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (response) {
            // These codes are service disconnected, service unavailable, billing unavailable, item
            // unavailable, developer error and general error. They are only logged, and the list
            // and map stay as they were.
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                break;
            case 0:
                Log.i(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                if (skuDetails == null || skuDetails.isEmpty()) {
                    Log.e(TAG, "onSkuDetailsResponse: " + "Found null or empty SkuDetails. " + "Check to see if the SKUs you requested are correctly published " + "in the Google Play Console.");
                } else {
                    // The list is rebuilt from this answer alone, while skuDetailsMap keeps
                    // entries from earlier answers as well.
                    List list = new ArrayList();
                    for (ProductDetails skuDetail : (List<ProductDetails>) skuDetails) {
                        RechargeListModule.ListBean rechargeList = new RechargeListModule.ListBean();
                        // The product name goes into the gold field. Price and currency are set
                        // only when a one-time offer exists and are otherwise left unset.
                        rechargeList.setGold(skuDetail.getName());
                        rechargeList.setProduct_id(skuDetail.getProductId());
                        if (skuDetail.getOneTimePurchaseOfferDetails() != null) {
                            rechargeList.setPrize(skuDetail.getOneTimePurchaseOfferDetails().getFormattedPrice());
                            rechargeList.setCurrency(skuDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                        }
                        list.add(rechargeList);
                        skuDetailsMap.put(skuDetail.getProductId(), skuDetail);
                    }
                    this.rechargeList = list;
                    // The view call is posted to the main looper rather than made from inside the
                    // billing callback.
                    mainHandler.post(() -> notifyProductsLoaded(list));

                }
                break;
            // Code 1 means the user cancelled; it is logged only.
            case 1:
                Log.i(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                break;
            // These response codes are not expected.
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int response = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtils.verbose(TAG, "onBillingSetupFinished: " + response + " " + debugMessage);
        if (response == 0) {
            retryDelay = 1000L;
            billingReady = true;
            refreshPurchases();
        } else {
            scheduleRetry();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        scheduleRetry();
    }

    /**
     * On any other channel no client is built and every billing path stays idle. Pending purchases
     * are enabled, and verifyPurchases skips them until their state becomes purchased.
     */
    public void initBillingClient() {
        if (ChannelUtil.isSpecialChannel()) {
            billingClient = BillingClient.newBuilder(view.getActivity()).setListener(this).enablePendingPurchases().build();
            billingClient.startConnection(this);
        }
    }

    @Override
    public void requestUserSelf(String uid) {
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
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            TaskProgressManager.getInstance().setTaskComplete(8, !TextUtils.isEmpty(userSelfModule.getSelf().getFirst_pay()));
                            TaskProgressManager.getInstance().completeTaskByType(8, userSelfModule.getSelf().getCount_today_fee());
                            view.showUserSelf(userSelfModule);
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

    @Override
    public void requestRechargeList(String uid) {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", uid)
                .put("type", 4)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.RechargeApi.class)
                .list(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RechargeListModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RechargeListModule r) {
                        List skuList = new ArrayList<>();
                        // One in-app product per server entry. The detail answers arrive in N4 and
                        // fill skuDetailsMap. A refused list has none.
                        for (RechargeListModule.ListBean listBean : HttpStatusHelp.isSuccess(r) ? r.getList() : new ArrayList<RechargeListModule.ListBean>()) {
                            skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(listBean.getProduct_id()).setProductType("inapp").build());
                        }

                        // An empty server list skips the store query but is still shown; without a
                        // billing client (not a special channel) there is no store to ask.
                        if (!skuList.isEmpty() && billingClient != null) {
                            QueryProductDetailsParams queryProductDetailsParamsBuilder = QueryProductDetailsParams.newBuilder().setProductList(skuList).build();
                            billingClient.queryProductDetailsAsync(queryProductDetailsParamsBuilder, RechargePresenter.this);
                        }
                        view.showRechargeList(r);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void scheduleRetry() {
        // The timer runs on a new thread and the reconnect on the main thread. Its subscription is
        // added to disposables, so unsubscribe() cancels a pending retry.
        Disposable disposable = Flowable.timer(retryDelay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(times -> onRetryTimer(times));
        disposables.add(disposable);
        // The delay is doubled after scheduling, so successive retries wait 1 s, 2 s, 4 s and so
        // on up to 512 s; the next doubling (1024 s) is capped at 900 s, and every later retry
        // waits 900 s.
        retryDelay = Math.min(retryDelay * 2, 15 * 60 * 1000);
    }

    private void onRetryTimer(Long r) {
        // Only reached from the client's own listener callbacks, so billingClient is already built
        // here.
        billingClient.startConnection(this);
    }

    /**
     * Asks the store for in-app purchases it still holds and passes them through the same
     * verification as fresh purchases. A non-zero code is only logged.
     */
    public void refreshPurchases() {
        Log.d(TAG, "Refreshing purchases started.");
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
                // Process returned purchase list and check for "ok" response code.
                if (billingResult.getResponseCode() != 0) {
                    Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
                } else {
                    verifyPurchases(list);
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int response = billingResult.getResponseCode();
        switch (response) {
            // Code 7 means the item is already owned. Nothing is consumed here; such an item is
            // picked up only through refreshPurchases after the next successful setup.
            case 7:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case 5:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
            case 0:
                if (purchases != null) {
                    verifyPurchases(purchases);
                    return;
                } else {
                    Log.d(TAG, "Null Purchase List Returned from OK response!");
                }
                break;
            case 1:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            default:
                Log.d(TAG, "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage());
        }
    }

    /**
     * Sends each purchased item to the server and consumes it only after the server accepts it.
     * Without a profile, from the constructor or the current session, nothing is sent. A purchase
     * that fails on the server or the network stays unconsumed and comes back in a later
     * refreshPurchases.
     */
    private void verifyPurchases(List purchases) {
        if (profileHolder == null) {
            profileHolder = CurrentSession.getCurrentSessionHolder();
        }

        if (profileHolder == null || profileHolder.getProfile() == null) {
            return;
        }

        if (purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Only purchases whose getPurchaseState() is 1 are sent to the server.
                if (purchase.getPurchaseState() == 1) {
                    // The raw purchase JSON and its signature go to the server together with the
                    // profile's uid.
                    RequestParams params = new RequestBodyBuilder()
                            .put("response", purchase.getOriginalJson())
                            .put("uid", profileHolder.getProfile().getUid())
                            .put("signature", purchase.getSignature())
                            .build();
                    RetrofitNetwork.retrofitAPI.create(API.PayApi.class)
                            .googlePay(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(EmptyModule emptyModule) {
                                    if (HttpStatusHelp.isSuccess(emptyModule)) {
                                        // Consumption waits for a success status, so a purchase
                                        // refused by the server is never consumed here.
                                        handlePurchase(purchase);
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
     * Consumes the purchase by its token. The guard on pendingPurchases stops a second consume for
     * the same purchase while the first is still running.
     */
    private void handlePurchase(Purchase purchase) {
        if (pendingPurchases.contains(purchase)) {
            return;
        }

        pendingPurchases.add(purchase);

        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        billingClient.consumeAsync(consumeParams, (billingResult, outToken) -> onConsumeResponse(purchase, billingResult, outToken));
    }

    private void onConsumeResponse(Purchase purchase, BillingResult billingResult, String purchaseToken) {
        // Removed whatever the result, so after a failed consume a later report of the same
        // purchase can try again.
        pendingPurchases.remove(purchase);
        if (billingResult.getResponseCode() == 0) {
            Log.d(TAG, "Consumption successful. Delivering entitlement.");
            // Code 0 means the consume succeeded. The toast and event are posted to the main
            // looper, and unsubscribe() drops them if they have not yet run.
            mainHandler.post(RechargePresenter::showRechargeSuccess);
        } else {
            Log.e(TAG, "Error while consuming: " + billingResult.getDebugMessage());
        }
        Log.d(TAG, "End consumption flow.");
    }

    /**
     * Static, so it holds no presenter state. The SelfUpdateEvent reaches onUpdateSelfReceive on
     * any presenter still registered, which reloads the user's own data.
     */
    private static void showRechargeSuccess() {
        ContextHelper.showToast(ContextHelper.getString(R.string.recharge_successful), Toast.LENGTH_LONG);
        EventBus.getDefault().post(new SelfUpdateEvent());
    }


    private void notifyProductsLoaded(List list) {
        view.showProducts(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(SelfUpdateEvent event) {
        requestUserSelf(profileHolder.getProfile().getUid());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        initBillingClient();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        if (billingClient != null) {
            billingClient.endConnection();
        }
        mainHandler.removeCallbacksAndMessages(null);
        disposables.clear();
    }
}
