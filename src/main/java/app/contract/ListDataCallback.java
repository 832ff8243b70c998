/*
 * A LifecycleView whose only method returns a raw List.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface ListDataCallback extends LifecycleView {

    List getData();

}
