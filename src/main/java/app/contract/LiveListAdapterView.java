/*
 * Lifecycle-bound view that returns a raw list for the page chosen by LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface LiveListAdapterView extends LifecycleView {

    List loadPage(LoadType loadType);
}
