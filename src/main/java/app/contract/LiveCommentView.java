package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Same single method as RechargeVipHistoryPresenterContract; the two stay distinct, non-interchangeable types.
 */
public interface LiveCommentView extends LifecycleView {

    void loadComments(LoadType loadType, String anchorId);
}
