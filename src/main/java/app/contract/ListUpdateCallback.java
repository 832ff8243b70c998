/*
 * A PresenterHolder shown invite and search results as raw Lists, and told of PK match requests.
 */
package app.contract;

import app.presenter.PresenterHolder;
import java.util.List;

public interface ListUpdateCallback extends PresenterHolder {

    void showInviteList(List items);

    void showSearchResults(List items);

    void onPkMatchRequested();

}
