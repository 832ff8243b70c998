/*
 * LifecycleView contract that hands out its items as a raw List.
 */
package app.contract;

import app.presenter.LifecycleView;

import java.util.List;

public interface ListProvider extends LifecycleView {

    List getItems();
}
