package contract;

import app.presenter.LifecycleView;

/**
 * Loads the club earnings of yesterday.
 */
public interface DailyEarningsLoader extends LifecycleView {
    void loadYesterdayEarnings();
}
