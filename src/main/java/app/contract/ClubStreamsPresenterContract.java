/*
 * LifecycleView contract for club streamers: readiness and owner checks, member and streamer loads
 * keyed by LoadType, a load-finished hook, and approve-all.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.LifecycleView;

public interface ClubStreamsPresenterContract extends LifecycleView {

    boolean isReady();

    void loadMembers(LoadType loadType);

    void onLoadFinished();

    void approveAll();

    void loadClubStreamers(LoadType loadType);

    boolean isClubOwner();
}
