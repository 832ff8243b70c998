package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface ListCallback2 extends LifecycleView {

    List getGifts();
}
