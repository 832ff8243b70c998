/*
 * Presenter for the language tabs: it saves either the native or the learning language list for
 * the signed-in account, and maps tab positions to view calls. showProfileItem sends only when the
 * update belongs to the account held by the session, and it picks the list from the tab position.
 * Network work runs on the io scheduler with callbacks on the main thread. Subscriptions are held
 * in a CompositeDisposable created on ON_CREATE and cleared on ON_DESTROY, so the lifecycle must
 * reach ON_CREATE before any save.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.UserSession;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.UuidHelper;
import com.daltador.alive.help_classes.LogHelper;

import app.profile.view.ProfileItemView;
import app.profile.view.TabView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

public class PersonalLanguagesPresenter implements ProfileItemView {
    /**
     * Must be a UserSession at run time, because showProfileItem casts it before reading the
     * current account.
     */
    private UserSessionContext profileSource;

    private CompositeDisposable disposables;
    private TabView view;

    public PersonalLanguagesPresenter(TabView view, UserSessionContext source) {
        this.view = view;
        this.profileSource=source;
        view.setPresenter(this);
    }

    public void onBackClick() {
        view.onReady();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables=new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void showProfileItem(ProfileUpdate profileUpdate,int position) {
        try{
            // An update for any other uid is dropped without notice: nothing is sent and the view
            // is not told.
            if(((UserSession)profileSource).getCurrentAccount().getUid().equals(profileUpdate.getUid())) {
                // The uuid is set before serializing so that it is part of the publicBase snapshot
                // sent below.
                profileUpdate.setUuid(UuidHelper.getPrimaryUuid());
                JSONObject accountUpdateJson = profileUpdate.toJsonObject();

                RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();
                requestBodyBuilder
                        .put("uid",profileUpdate.getUid())
                        .put("publicBase",accountUpdateJson.toString());
                JSONArray jsonArray=new JSONArray();
                // Position 0 sends the native list under lang_native, and any other position, not
                // just 1, sends the learning list under lang_learning. Each item contributes its
                // own JSON object, so two learning languages give an array of two objects.
                if(position==0) {
                    for (SortableItem localLanguage:(List<SortableItem>) profileUpdate.getNativeLanguages()) {
                        jsonArray.put(localLanguage.toJson());
                    }
                    requestBodyBuilder
                            .put("lang_native",jsonArray.toString());
                } else {
                    for (SortableItem localLanguage:(List<SortableItem>) profileUpdate.getLearningLanguages()) {
                        jsonArray.put(localLanguage.toJson());
                    }
                    requestBodyBuilder
                            .put("lang_learning",jsonArray.toString());
                }

                RequestBody apiParams = requestBodyBuilder.build();
                API.UserApi mainInfoApi = RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
                Observable<EmptyModule> mainResponse = mainInfoApi.edit(apiParams);
                mainResponse
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                                       @Override
                                       public void onSubscribe(Disposable d) {
                                           // Kept so that ON_DESTROY can dispose a pending edit;
                                           // neither success nor failure is reported to the view.
                                           disposables.add(d);
                                       }

                                       @Override
                                       public void onNext(EmptyModule editResponse) {

                                       }

                                       @Override
                                       public void onError(Throwable e) {

                                       }

                                       @Override
                                       public void onComplete() {
                                       }
                                   }
                        );
            }
        } catch (JSONException e) {
            // A JSONException from toJsonObject or from any item's toJson lands here and abandons
            // the save before any request is made.
            LogHelper.error(e);
        }
    }

    public void onLanguageTabClick(int position) {
        // Only positions 0 and 1 map to view calls; any other position is ignored.
        if(position==0) {
            view.onError();
        } else if(position==1) {
            view.onDataChanged();
        }
    }

    @Override
    public void setPosition(int position) {
        // Position 0 hides the tabs and position 1 shows them; other values change nothing.
        if(position==0) {
            view.hideTabs();
        } else if(position==1) {
            view.showTabs();
        }
    }
}
