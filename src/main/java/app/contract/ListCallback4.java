/*
 * A LifecycleView that accepts a raw List and returns one.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface ListCallback4 extends LifecycleView {

    void onListLoaded(List list);

    List getItems();

}
