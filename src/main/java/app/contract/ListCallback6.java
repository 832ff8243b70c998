package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface ListCallback6 extends LifecycleView {

    /**
     * Raw List: elements are unchecked until cast at the point of use.
     */
    List getItems();

}
