/*
 * A LifecycleView that loads by LoadType and unblocks a uid at a position.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveViewCallback extends LifecycleView {

    void load(LoadType loadType);

    void unblock(int blackUid, int position);

}
