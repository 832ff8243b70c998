/*
 * Hands a gift list given at construction to the view as its items; the lifecycle hooks do
 * nothing.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;

import app.contract.DefaultView;
import app.contract.ItemListView;

public class MomentGiftItemPresenter implements ItemListView {

    private List giftList;
    private DefaultView view;

    public MomentGiftItemPresenter(DefaultView defaultView, List giftList){
        this.view=defaultView;
        this.giftList=giftList;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
    }

    @Override
    public List getItems() {
        // Returns the same list object passed to the constructor, so changes to that list show
        // through here.
        return giftList;
    }

}
