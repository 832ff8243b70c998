package contract;

import app.presenter.LifecycleView;

import java.util.List;

/**
 * Shows the lucky bags of a live.
 */
public interface LuckyBagListView extends LifecycleView {
    void showLuckyBags(List list);
}
