/*
 * LifecycleView contract that supplies a raw item list.
 */
package app.contract;

import app.presenter.LifecycleView;

import java.util.List;

public interface MicroSurgeryPresenterContract extends LifecycleView {
    List getItems();
}
