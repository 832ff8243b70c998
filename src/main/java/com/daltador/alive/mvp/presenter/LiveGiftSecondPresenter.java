package com.daltador.alive.mvp.presenter;

import app.contract.EmptyCallback22;
import app.contract.ListCallback6;

import java.util.List;

/**
 * The list is kept as passed in and returned unchanged by getItems.
 */
public class LiveGiftSecondPresenter implements ListCallback6 {

    private List items;
    private EmptyCallback22 view;

    public LiveGiftSecondPresenter(List items, EmptyCallback22 view) {
        this.items = items;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public List getItems(){
        return items;
    }
}
