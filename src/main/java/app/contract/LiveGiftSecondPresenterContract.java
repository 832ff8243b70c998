/*
 * A LifecycleView that returns a raw List from getItems.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface LiveGiftSecondPresenterContract extends LifecycleView {

    List getItems();

}
