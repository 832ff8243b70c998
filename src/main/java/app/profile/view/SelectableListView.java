/*
 * Presenter-held list with selectable items; it reports its selection as a string array, toggles a
 * progress indicator, and receives save results together with their request parameters.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.EmptyModule;

import com.daltador.alive.rest.request.RequestParams;

public interface SelectableListView extends PresenterHolder {
    void onEmptyResult(EmptyModule emptyModule);

    void onSaved(RequestParams requestParams, EmptyModule emptyModule);

    void progress(boolean show);

    String[] getSelectedItems();
}
