/*
 * Lifecycle-bound view whose click and load requests both carry a LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClickView extends LifecycleView {
    void onClick(LoadType loadType);

    void loadData(LoadType loadType);
}
