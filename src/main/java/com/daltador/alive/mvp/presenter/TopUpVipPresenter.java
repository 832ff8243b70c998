/*
 * Handles Google Play in-app purchases and confirms each one with the app server before it is
 * finished on Play. On ON_CREATE it registers with EventBus and, for the special channel only,
 * connects a BillingClient. A successful setup loads the server fee list, asks Play for the
 * matching product details to fill in prices and skuDetailsMap, and re-checks the purchases Play
 * already holds. A page-3 PageHolder event starts checkout for the id stored by setProductId. Each
 * purchased result goes to the server, then is acknowledged if it is a subscription or consumed
 * otherwise, and success posts a toast and a SelfUpdateEvent that this presenter also receives to
 * re-read the user's role.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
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
import io.reactivex.Observable;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.PageHolder;
import events.PriorityHolder;
import events.SelfUpdateEvent;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.ActivityTaskView;
import app.contract.ResultView;

import static com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.OK;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED;

/**
 * Registered as the purchase-update, connection-state and product-details listener, so all Billing
 * Library callbacks come back to this one instance.
 */
public class TopUpVipPresenter implements ResultView, PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener {

    private static final String TAG = "Top Up:" + TopUpVipPresenter.class.getSimpleName();

    private ActivityTaskView view;
    private CompositeDisposable disposables;
    private String uid;
    /**
     * connected turns true after a successful setup; vip holds whatever setSubscribed last passed
     * in.
     */
    private boolean vip, connected = false;
    private int bar;

    private BillingClient billingClient;
    /**
     * Maps product id to ProductDetails and is filled by onProductDetailsResponse;
     * launchBillingFlow refuses ids missing here, and isSubscriptionProduct reads the product type
     * from it.
     */
    private final Map skuDetailsMap = new HashMap<>();
    /**
     * Purchases whose consume request is still in flight, so a second processPurchases pass for
     * the same purchase does not send another consume.
     */
    private final Set pendingPurchases = new HashSet<>();
    /**
     * Wait before the next reconnect attempt; onBillingSetupFinished resets it to one second after
     * a good setup.
     */
    private long retryDelay = TimeUnit.SECONDS.toMillis(1);
    /**
     * Posts UI work onto the main looper, whatever thread delivers the billing callback; its queue
     * is emptied on ON_DESTROY.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Last successful server fee list; onProductDetailsResponse writes Play prices into its items,
     * and the view is handed this same object.
     */
    private RoleFeeListModule feeList;
    /**
     * Product queries rebuilt from the fee list on each loadFeeList, split by Play product type so
     * that each type goes in its own details query.
     */
    ArrayList inAppProducts = new ArrayList<>();
    ArrayList subsProducts = new ArrayList<>();

    /**
     * Registers itself with the view at once; EventBus and billing start only later, when
     * ON_CREATE calls subscribe.
     */
    public TopUpVipPresenter(ActivityTaskView view, String uid) {
        this.view = view;
        this.uid = uid;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * Only subscriptions come here, after the server accepted the purchase. When purchase.isAcknowledged() is
     * true no request is sent.
     */
    private void acknowledgePurchase(@NonNull Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), this::onAcknowledged);
        }
    }

    /**
     * Consumes a one-time purchase so it can be bought again; while a consume for that purchase is
     * in flight, a repeat call returns here without effect.
     */
    private void consumePurchase(@NonNull Purchase purchase) {
        if (pendingPurchases.contains(purchase)) {
            return;
        }

        // Added before consumeAsync, so a repeat call that arrives before onConsumed runs returns
        // early.
        pendingPurchases.add(purchase);
        billingClient.consumeAsync(ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build(), (billingResult, token) -> onConsumed(purchase, billingResult, token));
    }

    /**
     * True only when the loaded details report "subs"; ids not yet in skuDetailsMap count as
     * one-time products.
     */
    private boolean isSubscriptionProduct(String productId) {
        ProductDetails skudetails = (ProductDetails) skuDetailsMap.get(productId);

        if (skudetails != null) {
            return skudetails.getProductType().equals("subs");
        }

        return false;
    }
    /**
     * Shows a toast and posts a SelfUpdateEvent, which onUpdateSelfReceive on this presenter turns
     * into a checkVipRole call.
     */
    private static void showSubscribedSuccess() {
        ContextHelper.showToast(ContextHelper.getString(R.string.subscribed_success), Toast.LENGTH_LONG);
        EventBus.getDefault().post(new SelfUpdateEvent());
    }

    /**
     * Only a successful acknowledgement shows the toast; after a failure isAcknowledged stays
     * false, so a later pass through acknowledgePurchase sends the request again.
     */
    private void onAcknowledged(@NonNull BillingResult billingResult) {
        if(billingResult.getResponseCode() == OK) {
            mainHandler.post(TopUpVipPresenter::showSubscribedSuccess);
        }
    }

    /**
     * Same as showSubscribedSuccess but with the recharge text, and it also triggers the role
     * re-check.
     */
    private static void showRechargeSuccess() {
        ContextHelper.showToast(ContextHelper.getString(R.string.recharge_successful), Toast.LENGTH_LONG);
        EventBus.getDefault().post(new SelfUpdateEvent());
    }

    private void onConsumed(@NonNull Purchase purchase, @NonNull BillingResult billingResult, @NonNull String outToken) {
        // Removed first, whatever the outcome, so a failed consume can be tried again when a later
        // queryPurchases or purchase update brings the purchase back.
        pendingPurchases.remove(purchase);

        if (billingResult.getResponseCode() == OK) {
            Log.d(TAG, "Consumption successful. Delivering entitlement.");
            mainHandler.post(TopUpVipPresenter::showRechargeSuccess);
        } else {
            Log.e(TAG, "Error while consuming: " + billingResult.getDebugMessage());
        }

        Log.d(TAG, "End consumption flow.");
    }

    /**
     * Runs on the main looper through mainHandler, once per non-empty details response, so it runs
     * twice when both product types were queried.
     */
    private void refreshPriceList() {
        view.showFeeList(feeList);
    }

    /**
     * The timer value is ignored; each tick restarts the connection, and the result comes back to
     * onBillingSetupFinished.
     */
    private void onRetryTimer(Long __) {
        billingClient.startConnection(this);
    }

    /**
     * Checkout results arrive through onPurchasesUpdated, not through activity results.
     */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) { return false; }

    /**
     * Stores the id that the next page-3 PageHolder event will check out.
     */
    @Override
    public void setProductId(String payload) {
        this.payload = payload;
    }

    public void launchBillingFlow(String productId) {
        if (TextUtils.isEmpty(productId)) return;

        // A product cannot be bought until Play has returned its details; the call then returns
        // without telling the view.
        if (TextUtils.isEmpty(productId) || skuDetailsMap.get(productId) == null) {
            return;
        }

        List productDetailsParamsList = new ArrayList<>();

        if (!isSubscriptionProduct(productId)) {
            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails((ProductDetails)skuDetailsMap.get(productId)).build());
        } else {
            // Subscriptions need an offer token; the first offer is used, or an empty string when
            // the offer list is null or empty.
            String offerToken = ((((ProductDetails) skuDetailsMap.get(productId)).getSubscriptionOfferDetails() == null) ||
                    (((ProductDetails) skuDetailsMap.get(productId)).getSubscriptionOfferDetails().isEmpty())) ? "" : ((ProductDetails) skuDetailsMap.get(productId)).getSubscriptionOfferDetails().get(0).getOfferToken();

            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails((ProductDetails) skuDetailsMap.get(productId)).setOfferToken(offerToken).build());
        }

        BillingFlowParams flowParams = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // Opens Play's purchase screen on the view's activity; the result only says whether the
        // screen could open, and the purchase outcome arrives later in onPurchasesUpdated.
        BillingResult billingResult = billingClient.launchBillingFlow(view.getActivity(), flowParams);

        if (billingResult.getResponseCode() != OK) {
            Log.e(TAG, "Billing failed: + " + billingResult.getDebugMessage());
        }
    }

    /**
     * Called by the Billing Library with the details of the queried products.
     */
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @Nullable List list) {
        // Responses to both type queries from loadFeeList arrive here, and each one is merged into
        // skuDetailsMap without removing earlier entries.
        String responseString = billingResult.getDebugMessage();
        int responseCode = billingResult.getResponseCode();

        switch (responseCode) {
            case OK : {
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + responseString);

                // An empty result leaves prices and skuDetailsMap unchanged and does not refresh
                // the view.
                if (list == null || list.isEmpty()) {
                    Log.e(TAG, "onSkuDetailsResponse: " +
                            "Found null or empty SkuDetails. " +
                            "Check to see if the SKUs you requested are correctly published " +
                            "in the Google Play Console.");
                } else if(feeList != null && feeList.getList() != null) {
                    ArrayList skuDetailsArrayList = new ArrayList<>();

                    for (Object object : list) {
                        ProductDetails skuDetails = (ProductDetails) object;

                        // Only fee items with the same product id and non-null one-time offer
                        // details get Play's formatted price and currency code; other items keep
                        // the server's values.
                        for (int i = 0; i < feeList.getList().size(); i++) {
                            if(feeList.getList().get(i).getProduct_id().equals(skuDetails.getProductId()) && skuDetails.getOneTimePurchaseOfferDetails() != null) {
                                feeList.getList().get(i).setPrize(skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                feeList.getList().get(i).setCurrency(skuDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                            }
                        }
                        // Stored even when no fee item matched or there is no one-time offer, so
                        // subscription products become launchable too.
                        skuDetailsMap.put(skuDetails.getProductId(), skuDetails);
                    }
                    // Posted once per response, after all prices in it have been written.
                    mainHandler.post(this::refreshPriceList);
                }

                break;
            }
            case USER_CANCELED: {
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + responseString);
                break;
            }
            // Connection and configuration failures are only logged; earlier prices stay, and no
            // retry of the query happens here.
            case SERVICE_DISCONNECTED:
            case SERVICE_UNAVAILABLE:
            case BILLING_UNAVAILABLE:
            case ITEM_UNAVAILABLE:
            case DEVELOPER_ERROR:
            case ERROR: {
                Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + responseString);
                break;
            }
            default: {
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + responseString);
            }
        }
    }

    /**
     * Reads the user's own record from the server; only a successful reply with role id 2 sets the
     * admin role on HPChatContextHelper, posts PriorityHolder(2) and calls view.onVipConfirmed.
     */
    public void checkVipRole(String uid) {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid",uid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull UserSelfModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // Any other role, a missing role or an unsuccessful reply changes
                            // nothing.
                            if(module.getSelf().getUser_role() != null && module.getSelf().getUser_role().getRole_id() == 2){
                                HPChatContextHelper.getInstance().setAdminRole(true);
                                EventBus.getDefault().post(new PriorityHolder(2));
                                view.onVipConfirmed();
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

    @Override
    public void setSubscribed(boolean vipStatus) {
        vip = vipStatus;
    }

    /**
     * Fetches the fee list with type 7 and role_id 2, and on success turns each item into a Play
     * product query; these queries need a connected billingClient, which is why
     * onBillingSetupFinished calls this.
     */
    public void loadFeeList() {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", this.uid)
                .put("type", 7)
                .put("role_id",2)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.RoleApi.class)
                .feeList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoleFeeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull RoleFeeListModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // Both lists are cleared before refilling, so a reload does not query
                            // products left over from an earlier list.
                            subsProducts.clear();
                            inAppProducts.clear();
                            // Set before the details queries go out, so onProductDetailsResponse
                            // has items to write prices into.
                            feeList = module;

                            for (RoleFeeListModule.ListBean item : module.getList()) {
                                QueryProductDetailsParams.Product newProduct = null;
                                // isIs_subscribe picks the Play type: true gives "subs" and false
                                // gives "inapp".
                                if (item.isIs_subscribe()) {
                                    newProduct = QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(item.getProduct_id())
                                            .setProductType("subs")
                                            .build();
                                    subsProducts.add(newProduct);
                                } else {
                                    newProduct = QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(item.getProduct_id())
                                            .setProductType("inapp")
                                            .build();
                                    inAppProducts.add(newProduct);
                                }
                            }

                            // A type with no items sends no query, so a list of only one-time
                            // items produces one details response instead of two.
                            if (!inAppProducts.isEmpty()) {
                                QueryProductDetailsParams queryProductDetailsParams =
                                        QueryProductDetailsParams.newBuilder()
                                                .setProductList(inAppProducts)
                                                .build();
                                billingClient.queryProductDetailsAsync(queryProductDetailsParams, TopUpVipPresenter.this);
                            }

                            if (!subsProducts.isEmpty()) {
                                QueryProductDetailsParams queryProductDetailsParams =
                                        QueryProductDetailsParams.newBuilder()
                                                .setProductList(subsProducts)
                                                .build();
                                billingClient.queryProductDetailsAsync(queryProductDetailsParams, TopUpVipPresenter.this);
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

    //Initialize a BillingClient
    public void initBillingClient() {
        // Outside the special channel, billingClient stays null and no fee list or purchases are
        // loaded from here.
        if (ChannelUtil.isSpecialChannel()) {
            // enablePendingPurchases lets Play report PENDING purchases, which processPurchases
            // skips until they turn PURCHASED.
            billingClient = BillingClient.newBuilder(view.getActivity())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();

            billingClient.startConnection(this);
        }
    }

    //Called when the connection to Google Play has been set up
    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        String responseString = billingResult.getDebugMessage();
        int responseCode = billingResult.getResponseCode();
        LogUtils.verbose(TAG, "onBillingSetupFinished: " + responseCode + " " + responseString);

        // Every failed setup schedules another attempt instead of giving up.
        if (responseCode != OK) {
            scheduleReconnect();
            return;
        }

        // Reset so that the next run of failures starts again at one second.
        retryDelay = TimeUnit.SECONDS.toMillis(1);
        connected = true;
        // The fee list and the purchase check both need a connected client, so they start only
        // here.
        loadFeeList();
        queryPurchases();
    }

    // Retries the connection with a doubling delay, capped at 15 minutes
    private void scheduleReconnect() {
        // Starting at 1000 ms, successive failures wait 1, 2, 4 and so on up to 512 seconds; the
        // next doubling, 1,024,000 ms, is above 900,000 ms, so every later wait is 15 minutes
        // until a success resets it.
        Disposable disposable = Flowable.timer(retryDelay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRetryTimer);

        // Kept in disposables so that ON_DESTROY cancels a reconnect that is still waiting.
        disposables.add(disposable);
        retryDelay = Math.min(retryDelay * 2, TimeUnit.MINUTES.toMillis(15));
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Uses the same backoff path as a failed setup.
        scheduleReconnect();
    }

    /**
     * Asks Play for owned purchases of both types; each result goes through processPurchases on
     * its own, so unfinished purchases from earlier sessions are sent to the server again.
     */
    public void queryPurchases() {
        Log.d(TAG, "Refreshing purchases started.");

        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
                if (billingResult.getResponseCode() != OK) {
                    Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
                } else {
                    processPurchases(list);
                }
            }
        });

        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
                if (billingResult.getResponseCode() != OK) {
                    Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
                } else {
                    processPurchases(list);
                }
            }
        });
    }


    /**
     * For each PURCHASED entry, sends Play's JSON and signature with uid and bar to the server,
     * and finishes the purchase on Play only after the server reports success; entries in any
     * other state, such as PENDING, are skipped.
     */
    private void processPurchases(List purchasesList) {
        if (null != purchasesList) {
            for (Purchase purchase : (List<Purchase>) purchasesList) {
                if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    RequestParams requestParams = new RequestBodyBuilder()
                            .put("response", purchase.getOriginalJson())
                            .put("uid", this.uid)
                            .put("signature", purchase.getSignature())
                            .put("bar", bar)
                            .build();

                    Observable<EmptyModule> observableCapcha = null;
                    // The type is decided from the first entry of purchase.getProducts(). If its details are
                    // not loaded yet, the one-time endpoint is used and the purchase is later
                    // consumed.
                    if(!purchase.getProducts().isEmpty() && isSubscriptionProduct(purchase.getProducts().get(0))){
                        observableCapcha = RetrofitNetwork.retrofitAPI.create(API.PayApi.class).googlePayVipSubscribe(requestParams);
                    } else {
                        observableCapcha = RetrofitNetwork.retrofitAPI.create(API.PayApi.class).googlePayVip(requestParams);
                    }

                    if(observableCapcha != null) {
                        observableCapcha.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<EmptyModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(@NonNull EmptyModule module) {
                                        // If the server rejects the purchase, it stays unfinished
                                        // on Play.
                                        if (HttpStatusHelp.isSuccess(module)) {
                                            // Same subscription test as for the request:
                                            // subscriptions are acknowledged and everything else
                                            // is consumed.
                                            if(!purchase.getProducts().isEmpty() && isSubscriptionProduct(purchase.getProducts().get(0))) {
                                                acknowledgePurchase(purchase);
                                            } else {
                                                consumePurchase(purchase);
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
                }
            }
        } else {
            Log.d(TAG, "Empty purchase list.");
        }
    }

    /**
     * Receives the checkout result from launchBillingFlow; only OK with a list reaches
     * processPurchases, and every other code is only logged.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List purchaseList) {
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case OK: {
                if (null != purchaseList) {
                    processPurchases(purchaseList);
                } else {
                    Log.d(TAG, "Null Purchase List Returned from OK response!");
                }
                break;
            }
            case USER_CANCELED: {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            }
            // Nothing is consumed here; an owned purchase is handled the next time queryPurchases
            // runs after a successful setup.
            case ITEM_ALREADY_OWNED: {
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            }
            case DEVELOPER_ERROR: {
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
            }
            default: {
                Log.d(TAG, "BillingResult [" + billingResult.getResponseCode() + "]: "
                        + billingResult.getDebugMessage());
                break;
            }
        }
    }

// Handle PayEvent
    private String payload;
    /**
     * A page-3 PageHolder starts checkout for the id from setProductId; String.valueOf turns a
     * null id into the text "null", which then fails the skuDetailsMap lookup unless a product has
     * that id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayReceive(PageHolder pageHolder) {
        if(pageHolder.getPage() == 3) {
            launchBillingFlow(String.valueOf(payload));
        }
    }

    /**
     * Reached after every successful acknowledge or consume, and also for any other
     * SelfUpdateEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(SelfUpdateEvent event){
        checkVipRole(uid);
    }

/* Lifecycle callbacks */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        // Registers for events before billing starts, so page and update events are already
        // received once checkout becomes possible.
        EventBus.getDefault().register(this);

        initBillingClient();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void  unsubscribe(){
        // Unregisters first so no event can start checkout on an ended client, then drops posted
        // toasts and refreshes and cancels network calls and reconnect timers held in disposables.
        EventBus.getDefault().unregister(this);
        if(billingClient != null)
            billingClient.endConnection();
        mainHandler.removeCallbacksAndMessages(null);
        disposables.clear();
    }
}
