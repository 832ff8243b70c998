/*
 * Supplies the tag-item view with the list given at construction. getItems returns that same
 * reference each time, and the presenter registers itself with the view.
 */
package com.daltador.alive.mvp.presenter;

import app.contract.LiveGiftTagItemView;
import app.contract.LiveGiftTagItemPresenterContract;

import java.util.List;

public class LiveGiftTagItemPresenter implements LiveGiftTagItemPresenterContract {

    private List items;
    private LiveGiftTagItemView view;

    public LiveGiftTagItemPresenter(List items, LiveGiftTagItemView view) {
        this.items = items;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public List getItems(){
        return items;
    }

}
