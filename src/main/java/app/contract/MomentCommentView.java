/*
 * Lifecycle-bound contract for a moment's comment screen. Comments load by LoadType. Sending a
 * comment takes reply ids, a comment flag, a raw list of mentions, the adapter index and the text.
 * Deleting and praising take a comment id and a row. Block and follow actions exist both for
 * comment authors and for the moment's author. loadUserProfile passes the loaded profile to an
 * IAction1 callback.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MomentCommentView extends LifecycleView {

    void loadComments(LoadType loadType);

    void sendComment(int replyId, int replyUid, boolean comment, List at, int adapterIndex, String text);

    void deleteComment(int commentId, int position);

    void deleteMoment();

    void praiseComment(int commentId, int position, boolean enabled);

    void applyUserAction(MomentCommentInfo item, int relationship);

    void toggleFollow(MomentCommentInfo item);

    void loadUserProfile(int userId, Functions.IAction1<UserProfileModule> action);

    void initData();

    void blockMomentUser(MomentListModel model, int relationship);

    void toggleMomentUserFollow(MomentListModel model);

    void togglePraise(boolean praise);

}
