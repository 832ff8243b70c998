/*
 * Holds a tag list and returns that same reference from getTags; the constructor hands this
 * presenter to the view through setPresenter.
 */
package com.daltador.alive.mvp.presenter;

import java.util.List;

import app.contract.RoomGiftTagItemPresenterContract;
import contract.GiftTagView;
import contract.GiftTagPresenter;

public class RoomGiftTagItemPresenter implements RoomGiftTagItemPresenterContract, GiftTagPresenter {

    /**
     * data
     */
    private List tags;

    private GiftTagView view;


    public RoomGiftTagItemPresenter(List tags, GiftTagView view) {
        this.tags = tags;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public List getTags() {
        return tags;
    }
}
