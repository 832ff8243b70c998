/*
 * PresenterHolder view for a comment reply screen: it shows the comment and paged replies, adds
 * and removes replies and items, updates likes, praise and follow, inserts smiles and at-mentions,
 * and handles a blocked user. Many callbacks take a list position, and some come in pairs with
 * matching arguments, such as onRepliesLoaded and showReplies, or onLikeChanged and updatePraise.
 */
package app.contract;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentReplyListModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.chat.smiles.Smile;
import app.presenter.PresenterHolder;

public interface MomentCommentReplyView extends PresenterHolder {

    void onRepliesLoaded(MomentCommentReplyListModule module, LoadType loadType);

    void onLikeChanged(int position, boolean select);

    void onCommentLoaded(MomentCommentInfo info);

    void onReplyAdded(MomentCommentInfo info, int position);

    void insertSmile(Smile smile);

    void onSmileSelected(String smileId, int position);

    /**
     * removeReply and removeItem both take only a position.
     */
    void removeReply(int position);

    void onCommentAdded(MomentCommentAddModule module);

    void removeItem(int position);

    void showReplies(MomentCommentReplyListModule momentCommentReplyListModuleParams, LoadType loadType);

    void updatePraise(int position, boolean enabled);

    void onUserBlocked(MomentCommentInfo replyInfo, int position);

    /**
     * Receives the text to insert and an int index.
     */
    void addAtUser(String text, int index);

    void handleMomentAction(Smile target);

    void onFollowChanged(MomentCommentInfo curReplyInfo);
}
