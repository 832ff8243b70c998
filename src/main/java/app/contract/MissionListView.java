/*
 * Presenter-held mission view. It shows a single mission, the full LiveMission together with its
 * list module, and a title, and it updates a mission's status by mission id.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.module.MissionListModule;

public interface MissionListView extends PresenterHolder {
    void showMission(LiveMission.Mission mission);

    void showMissions(LiveMission liveMission, MissionListModule missionListModule);

    void showTitle(String title);

    void updateMission(int missionId, String status);
}
