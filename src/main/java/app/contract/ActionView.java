/*
 * Lifecycle-bound view whose one added operation is loadContacts.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ActionView extends LifecycleView {

    void loadContacts();
}
