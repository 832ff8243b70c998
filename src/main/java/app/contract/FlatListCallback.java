/*
 * A LifecycleView whose one method returns a raw List.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface FlatListCallback extends LifecycleView {

    List getItems();

}
