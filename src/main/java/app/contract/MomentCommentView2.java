package app.contract;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.LifecycleView;

import java.util.List;
import java.util.ArrayList;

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

    void loadReplies(LoadType loadType);

    void toggleFollow(MomentCommentInfo curReplyInfo);

    void togglePraise(int value, int position, boolean enabled);

    void sendReply(int value, int value2, ArrayList<Object> atBeans, String string);

    void restrictUser(MomentCommentInfo momentCommentInfoHide, int value);

    void loadUserProfile(int toUid, Functions.IAction1 callback);
}
