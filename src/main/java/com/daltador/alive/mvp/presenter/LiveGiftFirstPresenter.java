/*
 * Hands the view the list it was built with. getItems returns that same reference, so changes made
 * to the list elsewhere are visible through it.
 */
package com.daltador.alive.mvp.presenter;

import app.contract.DataListCallback;
import app.contract.LiveGiftFirstView;

import java.util.List;

public class LiveGiftFirstPresenter implements DataListCallback {

    private List items;
    private LiveGiftFirstView view;

    public LiveGiftFirstPresenter(List items, LiveGiftFirstView view) {
        this.items = items;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public List getItems(){
        return items;
    }
}
