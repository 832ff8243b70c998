package contract;

import app.presenter.LifecycleView;

/**
 * Loads the room owner centre: party check, own party and settlements.
 */
public interface IRoomUserCenterInfoPresenter extends LifecycleView {
    void loadPartyCheck();

    void loadMyParty();

    void loadSettleStatisRange(String dateFrom, String dateTo);

    void loadSettleStatisDay(String date);

    void loadSettleDate(int type);
}
