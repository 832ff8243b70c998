/*
 * Three no-argument callbacks that report to the view when a teen entry is unlocked, deleted or
 * added.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ActionListView extends PresenterHolder {
    void onTeenUnlocked();

    void onTeenDeleted();

    void onTeenAdded();
}
