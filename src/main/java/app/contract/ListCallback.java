/*
 * A LifecycleView returning a typed List of Task2, unlike the raw lists elsewhere.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;
import app.model.Task2;

public interface ListCallback extends LifecycleView {


    List<Task2> getSearchHistory();
}
