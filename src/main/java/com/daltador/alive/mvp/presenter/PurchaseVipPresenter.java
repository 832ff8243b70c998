/*
 * Connects the top-up and VIP screen to Google Play Billing and to the app's server. On lifecycle
 * create it registers with EventBus and, only when the channel is special and the screen is not
 * read-only, builds a billing client and connects. A successful setup loads the server fee list
 * and queries owned purchases. The fee list is split into one-time and subscription product
 * queries whose Play details fill in prices and are cached by product id for launching the
 * purchase flow. Each bought purchase is verified by the server and then acknowledged
 * (subscriptions) or consumed (one-time), which shows a toast and posts SelfUpdateEvent. That
 * event reloads the user profile through this same presenter, and failed connections retry with a
 * doubling delay.
 */
package com.daltador.alive.mvp.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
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
import com.daltador.alive.common.retrofit.module.RoleActiveListModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VipBeanListModule;
import com.daltador.alive.entities.profile.ProfileSource;

import app.contract.ActionCallback;
import app.contract.RoleCallback;

import events.PageHolder;
import events.PriorityHolder;
import events.SelfUpdateEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.daltador.alive.rest.request.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面所有功能
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "CheckResult"})
public class PurchaseVipPresenter implements ActionCallback, PurchasesUpdatedListener,
        BillingClientStateListener, ProductDetailsResponseListener {

    private static final String TAG = "Top Up:" + PurchaseVipPresenter.class.getSimpleName();
    // Filled by onProductDetailsResponse, keyed by Play product id; launchBillingFlow does nothing
    // for an id with no entry, so a purchase cannot start before its details have arrived.
    private final Map skuDetailsMap = new HashMap<>(); // SkuId,SkuDetails
    // Purchases whose consume call is in flight; consumePurchase adds them and onConsumeResult
    // removes them whatever the outcome, so a failed consume can be tried again on a later verify.
    private final Set pendingConsumptions = new HashSet<>();
    // Wait before the next reconnect attempt; scheduleRetry doubles it up to 15 minutes and a
    // successful setup resets it to 1000.
    private long retryDelayMs = 1000;
    // Sent as the "bar" field of every purchase verification request.
    private int barCode;
    private RoleCallback view;
    private BillingClient billingClient;
    private boolean connected = false;
    // Billing results are posted through this main-looper handler before they touch toasts or the
    // view; unsubscribe removes every pending post.
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProfileSource userSession;
    // When true, no billing client is built, the fee list is shown as the server sent it, and
    // PageHolder purchase events are ignored.
    private boolean readOnly;
    // Last fee list loaded in purchase mode; it decides whether a product is a subscription and
    // has Play prices written into its entries.
    private RoleFeeListModule roleFeeList;
    private CompositeDisposable disposables;
    // Set by selectProduct and used when a PageHolder event for page 3 arrives.
    private String productId;

    // Query entries rebuilt on each fee list load: one-time products here, subscription products
    // in subscriptionSkus.
    ArrayList inAppSkus = new ArrayList();
    ArrayList subscriptionSkus = new ArrayList();

    // Only wires the view to this presenter; event registration and billing start wait for
    // subscribe.
    public PurchaseVipPresenter(RoleCallback view, ProfileSource userSession, boolean readOnly) {
        this.view = view;
        this.userSession = userSession;
        this.readOnly = readOnly;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * 强制确认完成交易
     *
     * @param purchase 交易对象
     */
    private void acknowledgePurchase(Purchase purchase) {
        // An already acknowledged purchase is skipped, so it produces no success toast; otherwise
        // the result goes to onAcknowledgeResult.
        if (!purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build(),
                    this::onAcknowledgeResult);
        }
    }


    // Consumes a one-time purchase so Play allows it to be bought again; the result arrives in
    // onConsumeResult.
    private void consumePurchase(Purchase purchase) {
        /*check if already consuming to avoid calling multiple times*/
        if (pendingConsumptions.contains(purchase)) {
            return;
        }

        // Marked before the async call so a second verify of the same purchase before the callback
        // returns is dropped by the check above.
        pendingConsumptions.add(purchase);
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.consumeAsync(
                consumeParams,
                (billingResult, outToken) -> onConsumeResult(purchase, billingResult, outToken));
    }

    // Linear scan of the fee list for a subscription entry with this id; it returns false until a
    // fee list has been loaded, which sends the purchase down the one-time path.
    private boolean isSubscriptionSkuId(String productId) {
        // subscriptionSkus holds query products, so the id is looked up in the fee list
        if (roleFeeList == null || roleFeeList.getList() == null) {
            return false;
        }
        for (RoleFeeListModule.ListBean listBean : roleFeeList.getList()) {
            if (listBean.isIs_subscribe() && productId.equals(listBean.getProduct_id())) {
                return true;
            }
        }
        return false;
    }

    // The SelfUpdateEvent is also received by this presenter's onUpdateSelfReceive, which reloads
    // the user profile.
    private static void showSubscribedSuccess() {
        String message = ContextHelper.getString(R.string.subscribed_success);
        ContextHelper.showToast(message, Toast.LENGTH_LONG);
        EventBus.getDefault().post(new SelfUpdateEvent());
    }

    // Only an OK result shows the subscribed toast; any other result is dropped without a log.
    private void onAcknowledgeResult(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            mainHandler.post(PurchaseVipPresenter::showSubscribedSuccess);
        }
    }

    /*充值成功的提示*/
    private static void showRechargeSuccess() {
        String message = ContextHelper.getString(R.string.recharge_successful);
        ContextHelper.showToast(message, Toast.LENGTH_LONG);
        EventBus.getDefault().post(new SelfUpdateEvent());
    }

    // The in-flight marker is removed first, so success and failure both allow a later consume of
    // the same purchase.
    private void onConsumeResult(Purchase purchase, BillingResult billingResult, String outToken) {
        pendingConsumptions.remove(purchase);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "Consumption successful. Delivering entitlement.");
            mainHandler.post(PurchaseVipPresenter::showRechargeSuccess);
        } else {
            Log.e(TAG, "Error while consuming: " + billingResult.getDebugMessage());
        }
        Log.d(TAG, "End consumption flow.");
    }

    // Re-shows the same fee list object after onProductDetailsResponse wrote Play prices into its
    // entries.
    private void refreshSkuList() {
        view.showRoleFeeList(roleFeeList);
    }

    // Timer callback for scheduleRetry; reconnecting with this as listener sends the outcome back
    // to onBillingSetupFinished, which either resets or schedules again.
    private void retryConnect(Long aLong) {
        billingClient.startConnection(this);
    }

    // Each purchase in PURCHASED state is posted to the server with its original JSON, signature,
    // uid and bar; pending and other states are skipped. Only a successful server reply leads to
    // acknowledge or consume. A network error or failed status leaves the purchase untouched, so a
    // later queryPurchases returns it and it is verified again.
    private void verifyPurchases(List purchases) {
        if (purchases == null) {
            Log.d(TAG, "Empty purchase list.");
            return;
        }

        //处理所有购买成功的项目
        for (Iterator itor = purchases.iterator(); itor.hasNext(); ) {
            Purchase purchase = (Purchase) itor.next();
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                RequestParams param = new RequestBodyBuilder().put("response", purchase.getOriginalJson())
                        .put("uid", userSession.getProfile().getUid()).put("signature", purchase.getSignature())
                        .put("bar", barCode).build();

                Observable<EmptyModule> observable = null;

                // The first product of the purchase picks the endpoint; a purchase with no
                // products goes to the one-time endpoint.
                if (!purchase.getProducts().isEmpty() && isSubscriptionSkuId(purchase.getProducts().get(0))) { //根据判定的结果选择接口
                    observable = RetrofitNetwork.retrofitAPI.create(API.PayApi.class).googlePayVipSubscribe(param);
                } else {
                    observable = RetrofitNetwork.retrofitAPI.create(API.PayApi.class).googlePayVip(param);
                }

                if (observable != null) {
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull EmptyModule emptyModule) {
                                    if (HttpStatusHelp.isSuccess(emptyModule)) {
                                        // Checked again at reply time against the fee list as it
                                        // is then, to choose acknowledge for subscriptions and
                                        // consume for one-time items.
                                        if (!purchase.getProducts().isEmpty() && isSubscriptionSkuId(purchase.getProducts().get(0))) {
                                            acknowledgePurchase(purchase);
                                        } else {
                                            consumePurchase(purchase);
                                        }
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        }
    }

    // Each call waits the current delay, then doubles it for the next call: 1s, 2s, 4s and so on
    // to 512s on the tenth retry; the eleventh would be 1024s, so min caps it at 900s from then
    // on.
    private void scheduleRetry() {
        disposables.add(Flowable.timer(retryDelayMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::retryConnect));
        retryDelayMs = Math.min(retryDelayMs * 2, 15L * 60L * 1000L /*15 minutes*/);
    }

    // Only stores the id; the purchase flow starts later when onPayReceive gets page 3.
    @Override
    public void selectProduct(String productId) {
        this.productId = productId;
    }

    /**
     * 唤起谷歌支付界面
     *
     * @param productId 充值的商品ID
     */
    public void launchBillingFlow(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // Ids with no cached details return silently, so nothing happens if product details failed
        // or have not arrived yet.
        if (!TextUtils.isEmpty(productId) && skuDetailsMap.get(productId) != null) {
            List productDetailsList = new ArrayList();
            // One-time products need only their details; a subscription also needs an offer token,
            // taken from its first offer or left empty when it has none.
            if (!isSubscriptionSkuId(productId)) {
                productDetailsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails((ProductDetails) skuDetailsMap.get(productId)).build());
            } else {
                String offerToken = ((ProductDetails) skuDetailsMap.get(productId)).getSubscriptionOfferDetails() != null &&
                        !((ProductDetails) skuDetailsMap.get(productId)).getSubscriptionOfferDetails().isEmpty() ?
                        ((ProductDetails.SubscriptionOfferDetails) ((ProductDetails) skuDetailsMap.get(productId)).getSubscriptionOfferDetails().get(0)).getOfferToken() : "";
                productDetailsList.add((BillingFlowParams.ProductDetailsParams.newBuilder()).setProductDetails((ProductDetails) skuDetailsMap.get(productId)).setOfferToken(offerToken).build());
            }
            // Set the parameters for the billing flow
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsList).build();
            // The return value only tells whether the Play sheet opened; the purchase result
            // itself arrives later in onPurchasesUpdated.
            BillingResult billingResult = billingClient.launchBillingFlow(view.getActivity(), billingFlowParams);
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Billing failed: + " + billingResult.getDebugMessage());
            }
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        switch (responseCode) {
            case BillingResponseCode.OK: {
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);

                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    Log.e(TAG, "onSkuDetailsResponse: "
                            + "Found null or empty SkuDetails. "
                            + "Check to see if the SKUs you requested are correctly published "
                            + "in the Google Play Console.");
                } else {
                    // With no fee list stored, the response is dropped and nothing is cached.
                    if (roleFeeList == null || roleFeeList.getList() == null) {
                        return;
                    }
                    List productId_ = new ArrayList();

                    for (Iterator itor = skuDetailsList.iterator(); itor.hasNext(); ) {
                        ProductDetails sku = (ProductDetails) itor.next();

                        for (Iterator itorRoleFee = roleFeeList.getList().iterator(); itorRoleFee.hasNext(); ) {
                            RoleFeeListModule.ListBean listBean = (RoleFeeListModule.ListBean) itorRoleFee.next();
                            // Only one-time offers carry a price here; subscription entries keep
                            // their server values because their one-time offer details are null.
                            if (listBean.getProduct_id().equals(sku.getProductId())) {
                                if (sku.getOneTimePurchaseOfferDetails() != null) {
                                    listBean.setPrize(sku.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                    listBean.setCurrency(sku.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                                }
                            }
                        }
                        // Cached even when no fee entry matched, so launchBillingFlow can still
                        // find the product.
                        skuDetailsMap.put(sku.getProductId(), sku);
                    }
                    mainHandler.post(this::refreshSkuList);
                }
                break;
            }
            // These codes are only logged; no retry of the details query is scheduled.
            case BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingResponseCode.DEVELOPER_ERROR:
            case BillingResponseCode.ERROR:
                Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    @Override
    public void loadActiveRoleList() { //请求当前处于活动中的列表
        RequestParams param =
                new RequestBodyBuilder().put("uid", userSession.getProfile().getUid())
                        .put("type", 4)
                        .put("role_id", 2)
                        .build();
        RetrofitNetwork.retrofitAPI.create(API.RoleApi.class).activeList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(new Observer<RoleActiveListModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull RoleActiveListModule roleActiveListModule) {
                        if (HttpStatusHelp.isSuccess(roleActiveListModule)) {
                            view.showActiveRoleList(roleActiveListModule);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 初始化billing
    public void initBilling() {
        // Otherwise billingClient stays null; loadRoleFeeList checks for null before querying
        // product details.
        if (ChannelUtil.isSpecialChannel() && !readOnly) {
            // Purchase results reach onPurchasesUpdated through the listener, and pending
            // purchases are allowed but skipped by verifyPurchases until they become PURCHASED.
            billingClient = BillingClient.newBuilder(view.getActivity())
                    .setListener(this) //设置监听

                    .enablePendingPurchases()
                    .build();
            billingClient.startConnection(this);
        }
    }

    /**
     * 初始化billing完成后调用
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtils.verbose(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);

        // On success the backoff resets to 1s, then the fee list load and the purchase query start
        // together, so their results can arrive in either order.
        if (responseCode == BillingResponseCode.OK) {
            retryDelayMs = 1000;
            connected = true;
            loadRoleFeeList(); //查询购买列表

            queryPurchases();
        } else {
            scheduleRetry();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reconnects after the current backoff delay, the same as a failed setup.
        scheduleRetry();
    }

    @Override
    public void loadUserSelf() {
        RequestParams param =
                new RequestBodyBuilder().put("uid", userSession.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
            public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)
                                && userSelfModule.getSelf().getUser_role() != null
                                && userSelfModule.getSelf().getUser_role().getRole_id() == 2) {
                            HPChatContextHelper.getInstance().setAdminRole(true);
                            EventBus.getDefault().post(new PriorityHolder(2));
                            view.showUserSelf(userSelfModule);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Runs two independent queries, one-time and subscription, and sends each OK result through
    // verifyPurchases; it needs the client connected, so it runs after setup succeeds.
    public void queryPurchases() {


        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
                        int responseCode = billingResult.getResponseCode();
                        String debugMessage = billingResult.getDebugMessage();
                        if (responseCode != BillingResponseCode.OK) {
                            Log.e(TAG, "Problem getting purchases: " + debugMessage);
                        } else {
                            verifyPurchases(purchases);
                        }
                    }
                });

        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
                        int responseCode = billingResult.getResponseCode();
                        String debugMessage = billingResult.getDebugMessage();
                        if (responseCode != BillingResponseCode.OK) {
                            Log.e(TAG, "Problem getting purchases: " + debugMessage);
                        } else {
                            verifyPurchases(purchases);
                        }
                    }
                });
    }

    @Override
    public void loadVipBeanList() {
        RequestParams param =
                new RequestBodyBuilder().put("uid", userSession.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roleBeanList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(new Observer<VipBeanListModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull VipBeanListModule vipBeanListModule) {
                        if (HttpStatusHelp.isSuccess(vipBeanListModule)) {
                            view.showVipBeanList(vipBeanListModule);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingResponseCode.OK:
                if (purchases != null) {
                    verifyPurchases(purchases);
                } else {
                    Log.d(TAG, "Null Purchase List Returned from OK response!");
                }
                break;
            case BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play "
                        + "does not recognize the configuration. If you are just getting started, "
                        + "make sure you have configured the application correctly in the "
                        + "Google Play Console. The SKU product ID must match and the APK you "
                        + "are using must be signed with release keys."
                );
                break;
            default:
                Log.d(TAG, "BillingResult [" + billingResult.getResponseCode() + "]: "
                        + billingResult.getDebugMessage());
        }
    }

    @Override
    public void loadRoleFeeList() { //查询列表

        RequestParams param =
                new RequestBodyBuilder().put("uid", userSession.getProfile().getUid())
                        .put("type", 7)
                        .put("role_id", 2)
                        .build();
        RetrofitNetwork.retrofitAPI.create(API.RoleApi.class).feeList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(new Observer<RoleFeeListModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull RoleFeeListModule roleFeeListModule) {
                        if (HttpStatusHelp.isSuccess(roleFeeListModule)) {
                            // Read-only mode shows the list without storing it or querying Play,
                            // so prices stay as the server sent them.
                            if (readOnly) { //如果只是试看
                                view.showRoleFeeList(roleFeeListModule);
                            } else { //处理购买

                                //进行区分，构建不同的skuList信息
                                subscriptionSkus.clear();
                                inAppSkus.clear();

                                // Stored before the Play queries start so onProductDetailsResponse
                                // can match their results against it.
                                roleFeeList = roleFeeListModule;

                                for (RoleFeeListModule.ListBean listBean: roleFeeListModule.getList()) {
                                    // The is_subscribe flag decides the Play product type for each
                                    // entry.
                                    if (listBean.isIs_subscribe()) {

                                            QueryProductDetailsParams.Product skuDetails = QueryProductDetailsParams.Product.newBuilder().setProductId(listBean.getProduct_id()).setProductType(BillingClient.ProductType.SUBS).build();
                                            subscriptionSkus.add(skuDetails);
                                        }
                                    else {
                                            QueryProductDetailsParams.Product skuDetails = QueryProductDetailsParams.Product.newBuilder().setProductId(listBean.getProduct_id()).setProductType(BillingClient.ProductType.INAPP).build();
                                            inAppSkus.add(skuDetails);
                                        }

                                }
                                // 获取商品详情，(only where a billing client was built: the special channel)
                                if(!inAppSkus.isEmpty() && billingClient != null){
                                    // One query per product type, because the billing library
                                    // requires every product in a single query to share one type.
                                    QueryProductDetailsParams queryProductDetailsParams =
                                            QueryProductDetailsParams.newBuilder()
                                                    .setProductList(inAppSkus)
                                                    .build();
                                    billingClient.queryProductDetailsAsync(queryProductDetailsParams,PurchaseVipPresenter.this);
                                }
                                if(!subscriptionSkus.isEmpty() && billingClient != null){
                                    QueryProductDetailsParams queryProductDetailsParams =
                                            QueryProductDetailsParams.newBuilder()
                                                    .setProductList(subscriptionSkus)
                                                    .build();
                                    billingClient.queryProductDetailsAsync(queryProductDetailsParams,PurchaseVipPresenter.this);
                                }

                                //展示界面
                                view.showRoleFeeList(roleFeeListModule);
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayReceive(PageHolder pageHolder) {
        if (readOnly) {
            return;
        }
        if (pageHolder.getPage() == 3) {
            launchBillingFlow(String.valueOf(productId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(SelfUpdateEvent event) {
        loadUserSelf();
    }

    @Override
    public void receiveBean(int id, int position) {
        RequestParams param = new RequestBodyBuilder().put("uid", userSession.getProfile().getUid())
                .put("id", id).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roleBeanAdd(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.notifyRoleBeanAdded(position);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
        initBilling();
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
