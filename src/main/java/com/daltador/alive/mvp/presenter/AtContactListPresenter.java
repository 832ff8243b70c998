/*
 * Presenter that loads the official conversation list from the IM helper and hands it to the group
 * view, loading only until one attempt succeeds.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;

import java.util.List;

import app.contract.ActionView;
import app.contract.GroupView;

public class AtContactListPresenter implements ActionView {
    private GroupView view;
    /**
     * Set only on success, so a failed load is retried on the next call and a successful one is
     * not repeated.
     */
    private boolean loaded = false;

    public AtContactListPresenter(GroupView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadContacts() {
        // Nothing happens until the IM session is logged in.
        if (!IMHelp.getInstance().isLoggedIn()) {
            return;
        }
        // The release runs on every logged-in call, even when the list is already loaded and no
        // request follows.
        IMUserManager.getInstance().release();
        if (!loaded) {
            IMHelp.getInstance().loadOfficialConversation(new RequestCallback() {
                @Override
                public void onSuccess(Object param) {
                    loaded = true;
                    // The result is passed on as a raw, unchecked List.
                    view.setContacts((List) param);
                }

                @Override
                public void onFailure(Object param) {
                    // Failures and error messages are handed to RequestHelper together with this
                    // callback; error codes are ignored.
                    RequestHelper.requestObject(this, param);
                }

                @Override
                public void onMessage(String errorInfo) {
                    RequestHelper.requestText(this, errorInfo);
                }

                @Override
                public void onErrorCode(int errorCode) {
                }
            });
        }
    }

    /**
     * Both lifecycle hooks do nothing, since the presenter keeps no subscriptions to release.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {

    }
}
