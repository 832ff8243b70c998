package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface UrlCallback extends LifecycleView {

    void onUrlClick();

    String getUrl();

    String getUrlTitle();

    String getUrlText();

    /**
     * Raw List: URL elements are unchecked until cast.
     */
    List getUrls();

    void setType(int type);

    String getPrizeFormat();

    void loadRankList(int index);

    void claimReward();
}
