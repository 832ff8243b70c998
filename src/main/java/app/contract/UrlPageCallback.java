/*
 * LifecycleView contract for a ranked page: selection, sub list, reward format, URL, unit label,
 * rank loading by index and claiming rewards.
 */
package app.contract;

import app.presenter.LifecycleView;

import java.util.List;

public interface UrlPageCallback extends LifecycleView {
    void onSelectedChanged(int position);

    List getSubList();

    String getRewardFormat();

    String getUrl();

    void loadRankList(int selectedIndex);

    String getUnitLabel();

    void claimReward();
}
