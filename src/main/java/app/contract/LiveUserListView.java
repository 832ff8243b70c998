/*
 * LifecycleView contract with two separate loads driven by LoadType, one for the user list and one
 * for records.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveUserListView extends LifecycleView {

    void loadUserList(LoadType loadType);

    void loadRecords(LoadType loadType);
}
