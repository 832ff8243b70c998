package com.daltador.alive.mvp.presenter;

import java.util.List;

import app.contract.ListCallback5;
import app.contract.GiftPanelView2;

/**
 * Holds the list as passed in, without copying; getItems hands back that same reference.
 */
public class RoomGiftPanelPresenter implements ListCallback5 {

    private List items;

    /**
     * view
     */
    private GiftPanelView2 view;

    public RoomGiftPanelPresenter(List items, GiftPanelView2 view) {
        this.items = items;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public List getItems() {
        return items;
    }
}
