package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.module.MissionListModule;

/**
 * Shows the streamer missions.
 */
public interface MissionListView extends PresenterHolder {
    void showMissions(LiveMission info, MissionListModule module);

    void onMissionChecked(int position, String message);

    void showMissionMessage(String message);

    void onMissionAdded(LiveMission.Mission mission);
}
