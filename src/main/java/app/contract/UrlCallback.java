/*
 * A LifecycleView exposing a URL, a raw List of sub-items and two format strings, and it loads
 * ranks by index and claims rewards.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface UrlCallback extends LifecycleView {

    String getUrl();

    List getSubItems();

    String getPrizeFormat();

    void loadRankList(int index);

    void claimReward();

    String getValueFormat();
}
