package app.profile.view;

import app.presenter.LifecycleView;

import vk.RequestParams;

/**
 * showItem takes one RequestParams per call; clearItems and refresh take nothing.
 */
public interface ItemListView extends LifecycleView {
    void clearItems();

    void refresh();

    void showItem(RequestParams requestParams);
}
