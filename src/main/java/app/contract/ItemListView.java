/*
 * Lifecycle-bound contract with one member that returns a raw list of items.
 */
package app.contract;

import app.presenter.LifecycleView;

import java.util.List;

public interface ItemListView extends LifecycleView {
    List getItems();
}
