/*
 * Supplies the search screen with its recent-keyword history and ties an RxJava disposable
 * container to the lifecycle owner, creating it on ON_CREATE and clearing it on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ArrayUtils;
import com.daltador.alive.help_classes.LocalDataHelper;

import app.contract.ListCallback;
import contract.UserFindView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class UserFindPresenter implements ListCallback {

    private CompositeDisposable disposables;

    private UserFindView view;

    public UserFindPresenter(UserFindView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public List getSearchHistory() {
        List list = LocalDataHelper.queryRecentKeywords(1);
        list = ArrayUtils.limit(list, 4);
        // At most four entries come back, and a null result from the query or the limit becomes an
        // empty list, so callers never receive null.
        return null == list ? new ArrayList() : list;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

}
