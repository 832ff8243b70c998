/*
 * Lifecycle-bound contract that exposes a gift list as a raw List.
 */
package app.contract;

import app.presenter.LifecycleView;

import java.util.List;

public interface ListDataView extends LifecycleView {
    List getGiftList();
}
