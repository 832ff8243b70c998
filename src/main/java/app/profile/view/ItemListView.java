/*
 * Lifecycle-bound list view that a presenter can clear, refresh, or use to show an item described
 * by request parameters.
 */
package app.profile.view;

import app.presenter.LifecycleView;

import com.daltador.alive.rest.request.RequestParams;

public interface ItemListView extends LifecycleView {
    void clearItems();

    void refresh();

    void showItem(RequestParams requestParams);
}
