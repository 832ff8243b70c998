package app.contract;

import app.presenter.PresenterHolder;

import java.util.List;

public interface ListView2 extends PresenterHolder  {

    /**
     * Raw List, so elements need a cast.
     */
    void setItems(List module);
}
