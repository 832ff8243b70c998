package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface ListCallback2 extends LifecycleView {

    /**
     * Raw List: a wrong element cast surfaces only at the point of use.
     */
    List getItems();

    List getGifts();
}
