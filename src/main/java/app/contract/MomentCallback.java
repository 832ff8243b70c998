/*
 * Declares the moment feed contract, the only one here that extends InitLifecycle as well as
 * PresenterHolder. It receives MomentListModule pages with a LoadType and a boolean, per-item
 * MomentListModel updates for delete, like, share, report, selection, follow and praise, and
 * MomentPosition or TextToggle events.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.PresenterHolder;
import events.MomentPosition;
import events.TextToggle;

public interface MomentCallback extends InitLifecycle, PresenterHolder {

    /**
     * setMomentList shares this parameter list: a module, a LoadType, then a boolean.
     */
    void onMomentListLoaded(MomentListModule momentList, LoadType loadType, boolean isNext);

    void onMomentRefresh();

    void onMomentDeleted(MomentListModel model);

    void onMomentLiked(MomentListModel model);

    void onMomentShared(MomentListModel model);

    void onMomentReported(MomentListModel model);

    void onMomentSelected(MomentListModel model, int position);

    /**
     * TextToggle is also passed to handleFollow, and MomentPosition to both onMomentPosition and
     * handleAction.
     */
    void onTextToggle(TextToggle textToggle);

    void onMomentPosition(MomentPosition momentPosition);

    /**
     * mode is an int passed with the item, as MomentListCallback.blockUser passes its type.
     */
    void onUserBlocked(MomentListModel item, int mode);

    void onTagFollowChanged(MomentListModel model);

    void onFollowChanged(MomentListModel model);

    void setMomentList(MomentListModule momentListModule, LoadType loadType, boolean hasData);

    void showError();

    void handleAction(MomentPosition payload);

    void onPraiseChanged(MomentListModel model);

    void handleFollow(TextToggle textToggle);
}
