/*
 * Supplies the view with the item list passed at construction. getItems returns that same
 * reference each time, and the presenter registers itself with the view.
 */
package com.daltador.alive.mvp.presenter;

import app.contract.LiveGiftSecondView;
import app.contract.LiveGiftSecondPresenterContract;

import java.util.List;

public class LiveGiftSecondPresenter implements LiveGiftSecondPresenterContract {

    private List items;
    private LiveGiftSecondView view;

    public LiveGiftSecondPresenter(List items, LiveGiftSecondView view) {
        this.items = items;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public List getItems(){
        return items;
    }
}
