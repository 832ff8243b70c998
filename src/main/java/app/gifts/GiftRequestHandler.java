/*
 * Carries out one user's payment-account requests off the calling thread and reports back through
 * MessageSender.ResultListener. send and fetch first check the session token on the caller's
 * thread and answer at once with error 1000 if it is empty. Otherwise they queue doSend or doFetch
 * on a single-thread executor, so this user's requests run one at a time in submission order. Each
 * worker builds an AccountRequest for the first account provider and has RequestBuilder sign and
 * execute it. It then wraps the reply in a result object and hands it to postToMain for delivery
 * on the user's handler.
 */
package app.gifts;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.HasCountValue;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import app.catalog.TextItem;
import app.core.PendingRequest;
import app.core2.AppConfig;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import payment.AccountIdEntry;
import payment.AccountRequest;
import payment.ErrorPayResponse;
import payment.PayResponse;

import results.ChatListState;
import results.WalletAccountsResult;
import results.ResultBase;
import results.SuccessResult;

import server.requests.RequestPayload;

/**
 * Runs a profile's requests on a single background thread and posts the results to the listeners.
 */
class GiftRequestHandler implements PendingRequest {
    private static final List VALID_STATUSES = Arrays.asList(new Integer[]{0, 1, 3});
    private final UserSessionContext user;
    /**
     * send and fetch tasks share this one worker thread, so they never overlap for the same
     * handler.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private AtomicReference pendingResult = new AtomicReference<>();


    GiftRequestHandler(UserSessionContext user) {
        this.user = user;
    }

    private AccountRequest buildRequest() {
        return createRequest(getPrimaryId());
    }

    private AccountRequest createRequest(int accountProvider) {
        AccountRequest request = new AccountRequest();
        request.setAccProvider(accountProvider);
        request.setCt(getToken());
        return request;
    }

    private String getToken() {
        return getUser().getSessionToken();
    }

    private int getPrimaryId() {
        // The provider id is the count of the first entry in the provider list. An empty list
        // throws here, and doSend and doFetch catch that and report error 1002.
        return ((HasCountValue) getUser().getAccount().getFinAccSettings().getProviderList().get(0)).getCount();
    }

    /**
     * Every result from doSend, successful or not, is delivered through the listener's onError
     * callback together with the response.
     */
    private static void dispatchSuccess(PayResponse response, ResultBase result, MessageSender.ResultListener listener) {
        listener.onError(response, result);
    }

    private static void dispatchEmpty(MessageSender.ResultListener listener) {
        listener.onError(ErrorPayResponse.createError1002(), WalletAccountsResult.EMPTY);
    }

    private void doSend(String s, WeakReference weakReference) {
        try {
            AccountIdEntry accountRequest = new AccountIdEntry();
            accountRequest.setAccountId(s);
            // The account id from send goes in as the data entry. The true flag lets developer
            // impersonation replace the uid in RequestBuilder.buildRequest.
            PayResponse response = RequestBuilder.execute(getUser(), buildSignedRequest(buildRequest(), accountRequest, true));
            ResultBase result;
            // On success, the wallet result is loaded from the returned accounts and the codes of
            // the catalog currencies. Otherwise the EMPTY result is sent along with the failed
            // response.
            if (response.isSuccess()) {
                List accounts = response.getAccounts();
                List currencies = getUser().getCatalog().getCurrencies();
                WalletAccountsResult loaded = new WalletAccountsResult(getUser());
                result = loaded;
                loaded.load(accounts, Functions.mapToList(currencies, TextItem::getCode));
            } else {
                result = WalletAccountsResult.EMPTY;
            }
            // Copied to a final local because the lambda below may only capture effectively final
            // variables.
            ResultBase finalResult = result;
            postToMain(weakReference, listener -> dispatchSuccess(response, finalResult, listener));
        } catch (Exception e) {
            LogHelper.error(e);
            // Any exception, including a failed provider lookup, reaches the listener as error
            // 1002 with the empty wallet result.
            postToMain(weakReference, listener -> dispatchEmpty(listener));
        }
    }

    private static void runAction(Functions.IAction1 action, MessageSender.ResultListener listener) {
        action.invoke(listener);
    }

    private static void dispatchResult(PayResponse localChatData, SuccessResult result, MessageSender.ResultListener listener) {
        listener.onSuccess(localChatData, result);
    }

    private static void dispatchError(MessageSender.ResultListener listener) {
        // Failures in doFetch reach onSuccess with error 1002 and the empty chat list state.
        listener.onSuccess(ErrorPayResponse.createError1002(), ChatListState.EMPTY);
    }

    private void doFetch(JsonEntry jsonEntry, WeakReference weakReference) {
        try {
            AccountRequest request = buildRequest();
            request.applyAll(jsonEntry);
            request.setDeviceFlag(AppConfig.getInstance().getLocalStore().isDeveloperMode());
            // With the false flag, RequestBuilder.buildRequest skips the developer check and uses
            // the session uid, but the payload is still signed. The request goes through
            // executeGet, which targets the getUnit URL.
            PayResponse response = RequestBuilder.executeGet(getUser(), buildSignedRequest(request, null, false));
            SuccessResult result;
            if (response.isSuccess()) {
                // The order of the response is the one entry of the result.
                result = new ChatListState(getUser(), Functions.singleton(response.getOrder()));
            } else {
                result = ChatListState.EMPTY;
            }
            SuccessResult finalResult = result;
            postToMain(weakReference, listener -> dispatchResult(response, finalResult, listener));
        } catch (Exception e) {
            LogHelper.error(e);
            postToMain(weakReference, listener -> dispatchError(listener));
        }
    }

    private RequestPayload buildSignedRequest(JsonEntry jsonEntry, JsonEntry dataEntry, boolean signed) {
        return RequestBuilder.buildRequest(getUser(), jsonEntry, dataEntry, signed);
    }

    private void postToMain(WeakReference weakListener, Functions.IAction1<MessageSender.ResultListener> invocation) {
        // The listener is held weakly; if it was collected while the request ran, the result is
        // dropped.
        MessageSender.ResultListener listener = (MessageSender.ResultListener) weakListener.get();
        if (listener == null) return;
        UserSessionContext user = getUser();
        // Delivery is posted to the user's handler, and only when isActive() returns false;
        // otherwise the listener is not called.
        if (!user.isActive()) {
            user.getHandler().post(() -> runAction(invocation, listener));
        }
    }

    void send(String s, MessageSender.ResultListener listener) {
        if (StringHelper.isEmpty(getToken())) {
            // With an empty token, error 1000 goes straight to onError on the caller's thread and
            // nothing is queued.
            listener.onError(ErrorPayResponse.createError1000(), WalletAccountsResult.EMPTY);
            return;
        }
        // Only a weak reference crosses to the worker, so a queued request does not keep the
        // listener reachable.
        WeakReference weakRef = new WeakReference<>(listener);
        GiftRequestHandler handler = this;
        executor.execute(() -> handler.doSend(s, weakRef));
    }

    public UserSessionContext getUser() {
        return user;
    }

    void fetch(JsonEntry jsonEntry, MessageSender.ResultListener listener) {
        if (StringHelper.isEmpty(getToken())) {
            // fetch reports an empty token through onSuccess with error 1000, synchronously on the
            // caller's thread.
            listener.onSuccess(ErrorPayResponse.createError1000(), ChatListState.EMPTY);
            return;
        }
        WeakReference weakRef = new WeakReference<>(listener);
        GiftRequestHandler handler = this;
        executor.execute(() -> handler.doFetch(jsonEntry, weakRef));
    }
}
