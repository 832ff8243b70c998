/*
 * A LifecycleView that only exposes a raw List of items.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface DataListCallback extends LifecycleView {

    List getItems();
}
