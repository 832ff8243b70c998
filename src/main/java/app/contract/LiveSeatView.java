/*
 * Lifecycle-bound view that loads by LoadType and uses or buys a background by id and row.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveSeatView extends LifecycleView {

    void load(LoadType loadType);

    void useBackground(int bgId, int position);

    void buyBackground(int bgId, int position);
}
