package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface ListCallback52 extends PresenterHolder {
    void onItems(List items);

    void onRange(int pos, int total);

    /**
     * Same raw List as onItems, plus the LoadType of the load.
     */
    void onItemsLoad(List items, LoadType loadType);
}
