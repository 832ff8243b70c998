/*
 * Lifecycle-bound view that loads missions, checks one by row and id, and adds a mission.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.entities.LiveMission;

public interface MissionView extends LifecycleView {

    void loadMissions();

    void checkMission(int position, int id);

    void addMission(LiveMission.Mission mission);
}
