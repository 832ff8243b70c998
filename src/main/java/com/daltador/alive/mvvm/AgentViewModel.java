package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AgentIncomeModule;
import com.daltador.alive.common.retrofit.module.AgentIncomeRecordModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.UserIncomeModule;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Income of an agency: its own income and the income of its agents for a day or a settlement
 * period, and the income records of its agents. Every request sends the uid of the current
 * session's profile. Replies are handed back on the main thread; a failed request leaves its
 * field unchanged.
 */
public class AgentViewModel extends BaseViewModel {

    public MutableLiveData<UserIncomeModule> userIncomeLiveData = new MutableLiveData<>();
    public MutableLiveData<AgentIncomeModule> agentIncomeLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveSettleDateModule> settleDateLiveData = new MutableLiveData<>();
    public MutableLiveData<AgentIncomeRecordModule> incomeRecords = new MutableLiveData<>();

    private static String getUid() {
        return CurrentSession.getCurrentSessionHolder().getProfile().getUid();
    }

    private <T> void request(Observable<T> call, final Functions.IAction1<T> onReply) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(T module) {
                        onReply.invoke(module);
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
     * Loads the agents' income of one day.
     */
    public void setDate(String date) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", getUid())
                .put("date", date)
                .build();
        request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).agentIncome(body),
                module -> agentIncomeLiveData.setValue(module));
    }

    /**
     * Loads the agents' income of a period.
     */
    public void loadRange(String dateFrom, String dateTo) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", getUid())
                .put("dateline_from", dateFrom)
                .put("dateline_to", dateTo)
                .build();
        request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).agentIncome(body),
                module -> agentIncomeLiveData.setValue(module));
    }

    /**
     * Loads the settlement periods. The type (1 the current period, 2 the last one) is not sent;
     * it is stamped onto the reply so the observer knows which period to load.
     */
    public void setDateType(int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", getUid())
                .build();
        request(RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).settleDate(body),
                module -> {
                    module.setType(type);
                    settleDateLiveData.setValue(module);
                });
    }

    /**
     * Loads the agency's own income up to the given time.
     */
    public void refreshWithDate(String date) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", getUid())
                .put("date", date)
                .build();
        request(RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).GetUserIncome(body),
                module -> userIncomeLiveData.setValue(module));
    }

    /**
     * Loads the income records of the agents whose name or id holds the keyword.
     */
    public void loadByKeyword(String keyword, int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", getUid())
                .put("keyword", keyword)
                .put("type", type)
                .build();
        request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).agentIncomeRecord(body),
                module -> incomeRecords.setValue(module));
    }

    /**
     * Loads the income records of the agents in a period.
     */
    public void loadByRange(String dateFrom, String dateTo, int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", getUid())
                .put("dateline_from", dateFrom)
                .put("dateline_to", dateTo)
                .put("type", type)
                .build();
        request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).agentIncomeRecord(body),
                module -> incomeRecords.setValue(module));
    }
}
