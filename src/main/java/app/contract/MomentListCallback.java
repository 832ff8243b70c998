/*
 * A LifecycleView that acts on MomentListModel items, such as watch, block, follow, praise, tag
 * follow and delete, and loads lists by LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.LoadType;

public interface MomentListCallback extends LifecycleView {

    void watchLive(MomentListModel model);

    void blockUser(MomentListModel model, int type);

    void toggleFollow(MomentListModel model);

    void togglePraise(MomentListModel model);

    void toggleTagHighlightFollow(MomentListModel model);

    void loadMomentList(LoadType loadType);

    void deleteMoment(MomentListModel momentListModel);

    /**
     * The profile comes back through the IAction1 consumer, not as a return value, so callers
     * continue inside it.
     */
    void loadUserProfile(int toUid, Functions.IAction1<UserProfileModule> consumer);
}
