package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.LoadType;

public interface MomentListCallback extends LifecycleView {

    /**
     * Liked, deleted, reported and shared match MomentCallback's signatures, so a class
     * implementing both has one body for each.
     */
    void onMomentLiked(MomentListModel moment);

    void onMomentDeleted(MomentListModel moment);

    void onMomentReported(MomentListModel moment);

    void onMomentShared(MomentListModel moment);

    void onMomentPicked(MomentListModel moment, int position);

    void onMomentClicked(MomentListModel moment);

    void onMomentAction(int position, Functions.IAction1 action);

    void onLoadType(LoadType loadType);

    void watchLive(MomentListModel model);

    void blockUser(MomentListModel model, int type);

    void toggleFollow(MomentListModel model);

    void togglePraise(MomentListModel model);

    void toggleTagHighlightFollow(MomentListModel model);

    void loadMomentList(LoadType loadType);

    void deleteMoment(MomentListModel momentListModel);

    void loadUserProfile(int toUid, Functions.IAction1 consumer);
}
