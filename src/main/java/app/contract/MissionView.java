package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.entities.LiveMission;

/**
 * updateProgress receives both the current value and its maximum.
 */
public interface MissionView extends LifecycleView {
    void updateProgress(int progress, int max);

    void showMissions();

    void showMission(LiveMission.Mission mission);

    void loadMissions();

    void checkMission2(int position, int id);

    void addMission2(LiveMission.Mission mission);
}
