package app.contract;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.LifecycleView;

import java.util.List;

public interface MomentCommentView2 extends LifecycleView {

    void addComment(MomentCommentInfo info);

    void loadCommentList(LoadType loadType);

    void deleteComment(int position, Functions.IAction1 action1);

    void replyComment(MomentCommentInfo info, int position);

    void likeComment(int position, int re, boolean isLike);

    /**
     * images is a raw List, so its elements go unchecked; isFollow is an int, not a boolean.
     */
    void updateComment(int position, int isFollow, List images, String content);

    void updateReplyCount(int position, int re);

}
