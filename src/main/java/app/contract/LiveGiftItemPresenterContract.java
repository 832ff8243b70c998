/*
 * A LifecycleView exposing one raw List of items, elements unchecked.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface LiveGiftItemPresenterContract extends LifecycleView {

    List getItems();

}
