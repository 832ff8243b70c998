/*
 * PresenterHolder view that toggles progress and shows a selected or edited TagSelection, a user
 * string and a cover.
 */
package app.contract;

import events.TagSelection;
import app.presenter.PresenterHolder;

public interface ProgressView extends PresenterHolder {

    void progress(boolean show);

    void onTagSelected(TagSelection selected);

    void onUser(String user);

    void showCover(String cover);

    void updateEdit(TagSelection module);
}
