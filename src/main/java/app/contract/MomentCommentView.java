package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

/**
 * Comment view for moments. Paging state arrives with each loaded batch.
 */
public interface MomentCommentView extends LifecycleView {
    void addComment(MomentCommentInfo momentCommentInfo, int position);

    /**
     * Carries page, total, hasMore, count and cursor together with the raw list of items.
     */
    void onCommentsLoaded(int page, int total, boolean hasMore, List list, int count, String cursor);

    void clearComments();

    /**
     * Takes a moment id and an action to apply to matching comments.
     */
    void forEachComment(int momentId, Functions.IAction1 action);

    void hideLoading();

    void loadComments(LoadType loadType);

    void onMomentsLoaded(MomentListModel momentListModel);

    void removeComment(MomentCommentInfo momentCommentInfo);

    /**
     * Sets the like count and liked flag for one position together.
     */
    void setLiked(int position, int likeCount, boolean liked);

    void setRefreshing(boolean refreshing);

    void showMoments(MomentListModel momentListModel, int position);

    void updateLikes(int position, int likeCount);

    void sendComment(int replyId, int replyUid, boolean comment, List at, int adapterIndex, String text);

    void deleteComment(int commentId, int position);

    void deleteMoment();

    void likeMoment(boolean enabled);

    void applyMomentAction(MomentListModel item, int value);

    void toggleFollowMoment(MomentListModel item);

    void initData();

    void praiseComment(int value, int position, boolean enabled);

    void applyUserAction(MomentCommentInfo item, int value);

    void toggleFollow(MomentCommentInfo item);

    void loadUserProfile(int userId, Functions.IAction1 action);
}
