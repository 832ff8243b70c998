/*
 * A PresenterHolder told of a selected or removed position.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface VideoGalleryView extends PresenterHolder {

    void onVideoSelected(int position);

    void removeItem(int position);
}
