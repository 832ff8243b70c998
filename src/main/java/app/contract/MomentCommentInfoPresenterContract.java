/*
 * LifecycleView contract for a moment comment and its replies: paged reply loading, deletion,
 * follow and praise toggles, sending a reply, restricting a user, and loading a profile into a
 * callback.
 */
package app.contract;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.LifecycleView;

import java.util.List;
import java.util.ArrayList;

public interface MomentCommentInfoPresenterContract extends LifecycleView {


    void deleteComment(int position, int re);

    void loadReplies(LoadType loadType);

    void toggleFollow(MomentCommentInfo curReplyInfo);

    /**
     * Passes the wanted praise state as enabled, along with the comment id and its list position.
     */
    void togglePraise(int commentId, int position, boolean enabled);

    /**
     * atBeans is a raw List, so the compiler checks no element type for it.
     */
    void sendReply(int commentId, int parentCommentId, List atBeans, String text);

    void restrictUser(MomentCommentInfo momentCommentInfoHide, int position);

    /**
     * The UserProfileModule arrives through the Functions.IAction1 callback rather than as a
     * return value, so the result can come later.
     */
    void loadUserProfile(int toUid, Functions.IAction1<UserProfileModule> callback);

}
