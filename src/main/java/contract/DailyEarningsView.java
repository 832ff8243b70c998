package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.ClubSettleModule;

/**
 * Shows the daily club earnings.
 */
public interface DailyEarningsView extends PresenterHolder {
    void showEarnings(ClubSettleModule module);
}
