package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface ListCallback5 extends LifecycleView {

    List getItems();

}
