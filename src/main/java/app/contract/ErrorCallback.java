package app.contract;

import java.util.List;

/**
 * Extends nothing, so implementers carry no PresenterHolder or LifecycleView contract.
 */
public interface ErrorCallback {
    void onTimeout(long sec);

    void onNoData();

    void onData(List data);

    void onError(int code, String message);

    void onProgress(long sec);

    void showLuckyUsers(List list);

    void onLuckyBagOpened(int value);

    void onCountdownFinished();

    void onCountdownTick(long secondsLeft);
}
