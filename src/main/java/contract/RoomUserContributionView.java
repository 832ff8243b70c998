package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.LiveRankTagModule;

/**
 * The contribution ranking tags of a room.
 */
public interface RoomUserContributionView extends PresenterHolder {
    void showRankTag(LiveRankTagModule module);
}
