package app.contract;

import app.presenter.LifecycleView;

import java.util.List;

public interface UrlPageCallback extends LifecycleView {
    void setCurrentPage(int currentPage);

    /**
     * Raw List return, so the compiler does not check element types.
     */
    List getUrls();

    String getTitle();

    String getUrl();

    void onPageSelected(int position);

    String getReferer();

    void reload();

    void loadRankList(int selectedIndex);

    void loadRank(int selectedPosition);

    void claimReward();

    List getSubItems();

    List getSubList();

    String getUnitLabel();

    String getRewardFormat();

    void onDestroyView();
}
