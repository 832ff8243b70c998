/*
 * Presenter-held contract for moment and comment screens. It covers list control (clear, refresh,
 * set or show moments, remove by position) and comment callbacks (added, loaded by LoadType,
 * updated, deleted, praised). It also covers moment info loading with a failure callback, click
 * and action events carried as MomentIndexPair or MomentCommentPosition, and text input helpers
 * for smiles and mentions.
 */
package app.contract;

import app.chat.smiles.Smile;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentListModule;
import com.daltador.alive.common.retrofit.module.MomentInfoModule;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.LoadType;
import events.MomentCommentPosition;
import events.MomentIndexPair;

public interface MomentView extends PresenterHolder {
    void addComment(MomentCommentInfo momentCommentInfo);

    void addText(String text, int position);

    void clearMoments();

    void refresh();

    /**
     * Takes the response module, a separate success flag, and the position the comment belongs to.
     */
    void onCommentAdded(MomentCommentAddModule momentCommentAddModule, boolean success, int position);

    void onCommentClicked(MomentCommentPosition momentCommentPosition);

    void onCommentsLoaded(MomentCommentListModule momentCommentListModule, LoadType loadType);

    /**
     * onMomentClicked and onMomentAction both receive a MomentIndexPair, just as onCommentClicked
     * and onCommentAction both receive a MomentCommentPosition.
     */
    void onMomentClicked(MomentIndexPair momentIndexPair);

    void onSmileSelected(Smile smile);

    void removeMoment(int position);

    void setMoments(MomentListModel momentListModel);

    void setRefreshing(boolean refreshing);

    void showMomentInfo(MomentInfoModule momentInfoModule);

    void showMoments(MomentListModel momentListModel, int position);

    void updateComment(MomentCommentInfo momentCommentInfo, int position);

    void updateMoment(int position, boolean liked);

    void onMomentDeleted();

    void onCommentDeleted(int position);

    void onMomentInfoLoaded(MomentInfoModule info);

    void onMomentInfoLoadFailed();

    /**
     * Block and follow callbacks come in pairs: one pair takes a MomentListModel for the moment's
     * author, the other a MomentCommentInfo for a comment's author.
     */
    void onMomentUserBlocked(MomentListModel model, int relationship);

    void onMomentUserFollowChanged(MomentListModel model);

    void insertAtUser(String text, int index);

    void onPraiseChanged(boolean enabled);

    void onCommentPraiseChanged(int position, boolean enabled);

    void onMomentAction(MomentIndexPair e);

    void onCommentAction(MomentCommentPosition e);

    void onChatMomentAction(Smile target);

    void onCommentUserBlocked(MomentCommentInfo model, int relationship);

    void onCommentUserFollowChanged(MomentCommentInfo model);
}
