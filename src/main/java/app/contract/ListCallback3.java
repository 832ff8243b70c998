package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

/**
 * Raw List: elements are unchecked until cast at the point of use.
 */
public interface ListCallback3 extends LifecycleView {

    List getItems();

}
