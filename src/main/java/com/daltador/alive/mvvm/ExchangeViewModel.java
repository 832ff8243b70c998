package com.daltador.alive.mvvm;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.rest.request.RequestParams;

/**
 * Converts charms into gold: for the user's own account, or as a card sent to another user whose
 * id is entered. The balances are reloaded after each successful exchange.
 */
public class ExchangeViewModel extends BaseViewModel {

    private final MutableLiveData<ExchangeAddModule> rechargeResult = new MutableLiveData<>();
    private final MutableLiveData<ExchangeAddModule> sendResult = new MutableLiveData<>();
    private final MutableLiveData<UserSelfModule> userSelf = new MutableLiveData<>();

    public MutableLiveData<ExchangeAddModule> getRechargeResult() {
        return rechargeResult;
    }

    public MutableLiveData<ExchangeAddModule> getSendResult() {
        return sendResult;
    }

    public MutableLiveData<UserSelfModule> getUserSelf() {
        return userSelf;
    }

    /**
     * Exchanges the item for the user's own account, or sends it to the user whose id is given
     * as text. A failed exchange shows the server message and publishes nothing.
     */
    public void exchange(long exchangeId, String text) {
        final boolean send = !TextUtils.isEmpty(text);
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("exchange_id", exchangeId);
        if (send) {
            builder.put("to_uid", text);
        }
        RequestParams params = builder.build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).exchangeAdd(params),
                this::addDisposable,
                module -> onExchanged(module, send));
    }

    private void onExchanged(ExchangeAddModule module, boolean send) {
        if (HttpStatusHelp.isSuccess(module)) {
            (send ? sendResult : rechargeResult).setValue(module);
            loadUserSelf();
        } else {
            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    public void loadUserSelf() {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params),
                this::addDisposable,
                module -> {
                    if (HttpStatusHelp.isSuccess(module)) {
                        userSelf.setValue(module);
                    }
                });
    }
}
