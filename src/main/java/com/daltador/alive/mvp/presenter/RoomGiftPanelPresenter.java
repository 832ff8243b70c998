package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.RoomModule;

import java.util.List;

import app.contract.RoomGiftPanelPresenterContract;
import contract.GiftPanelView;
import contract.ListCallback;

/**
 * Holds the gift tag list as passed in, without copying; getItems and getGiftTags hand back that
 * same reference.
 */
public class RoomGiftPanelPresenter implements ListCallback, RoomGiftPanelPresenterContract {

    private List items;

    /**
     * view
     */
    private GiftPanelView view;

    public RoomGiftPanelPresenter(List items, GiftPanelView view) {
        this.items = items;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<RoomModule.GiftTagListBean> getGiftTags() {
        return (List<RoomModule.GiftTagListBean>) items;
    }
}
