package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface DataCallback extends LifecycleView {

    List getData();

    int getCount();

    void clear();

    /**
     * Takes any int, and the contract ties it to no range such as getCount().
     */
    String getTextAt(int index);

    String delete();

}
