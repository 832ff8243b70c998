/*
 * LifecycleView contract with loads driven by LoadType for records and club fans; its loadRecords
 * matches the one in LiveUserListView.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.LifecycleView;

public interface LiveUserViewD extends LifecycleView {

    void loadRecords(LoadType loadType);

    void loadClubFans(LoadType loadType);
}
