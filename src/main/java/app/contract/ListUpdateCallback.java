package app.contract;

import app.presenter.PresenterHolder;
import java.util.List;

public interface ListUpdateCallback extends PresenterHolder {

    /**
     * Both item methods take raw Lists, so their elements are unchecked until cast.
     */
    void onItemsSet(List items);

    void onItemsAdded(List items);

    void onListEmpty();

    void showInviteList(List data);

    void showSearchResults(List data);

    void onPkMatchRequested();
}
