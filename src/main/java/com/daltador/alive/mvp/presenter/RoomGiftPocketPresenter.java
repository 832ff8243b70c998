/*
 * Holds a pocket list and returns that same reference from getPockets; at construction it
 * registers itself with the view as its presenter.
 */
package com.daltador.alive.mvp.presenter;

import java.util.List;

import app.contract.RoomGiftPocketPresenterContract;
import app.contract.RoomGiftPocketView;

public class RoomGiftPocketPresenter implements RoomGiftPocketPresenterContract {

    private List pockets;

    private RoomGiftPocketView view;

    public RoomGiftPocketPresenter(List pockets, RoomGiftPocketView view) {
        this.pockets = pockets;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public List getPockets() {
        return pockets;
    }
}
