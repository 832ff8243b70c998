/*
 * Standalone callback, extending nothing, for an error code and message, lucky-user lists,
 * opened-bag coin amounts and countdown ticks.
 */
package app.contract;

import java.util.List;

public interface ErrorCallback {
    void onError(int code, String message);

    void showLuckyUsers(List list);

    void onLuckyBagOpened(int coinAmount);

    void onCountdownFinished();

    void onCountdownTick(long secondsLeft);
}
