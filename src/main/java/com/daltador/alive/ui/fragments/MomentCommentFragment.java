/*
 * Shows one moment comment with its replies in a list, with the parent comment at adapter index 0
 * and its replies after it, and lets the user reply, like, translate, report, hide, remove, block,
 * follow or delete. The fragment sends requests through a presenter contract (loadReplies,
 * sendReply, togglePraise, restrictUser, toggleFollow, deleteComment), and the presenter calls
 * back into showReplies, onCommentAdded, updatePraise, onUserBlocked, onFollowChanged and
 * removeItem, which update the adapter. Reply additions and deletions are also posted on EventBus
 * as MomentCommentPosition events with codes 1, 2 or 3. The keyboard and an emoji panel share the
 * space under the list, and the content's bottom padding follows whichever of them is open. The
 * presenter must be set through setPresenter or setPresenterView before onViewReady runs, since
 * that method calls it.
 */
package com.daltador.alive.ui.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentCommentInfoList;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentReplyListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.AnimatorHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.MessageEmojiPresenter;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.dialogs.AtContactListDialog;
import com.daltador.alive.ui.view.live.AtEditText;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.ProfileNavigator;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.chat.smiles.Smile;
import app.chat.smiles.SmileyRegistry;
import app.contract.MomentCommentReplyView;
import app.contract.MomentCommentInfoPresenterContract;
import errors.ActivityUtils;
import events.MomentCommentPosition;
import input.InputMode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MomentCommentFragment extends ViewFragmentBase
        implements
        MomentCommentReplyView,
        ControlKeyboardDetector.IControlKeyboardDetectorListener,
        View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;

    private AdapterMomentCommentInfoList commentAdapter;

    /**
     * Set through setPresenterView and added as a lifecycle observer; every user action and the
     * delete listeners go through it.
     */
    private MomentCommentInfoPresenterContract presenter;
    /**
     * Reports keyboard show and hide to this fragment once adjustPanelHeight registers it, and
     * caches the keyboard height that sizes the emoji panel.
     */
    private ControlKeyboardCacheDetector keyboardCacheDetector;

    /**
     * Hosts the emoji fragment; whether it is VISIBLE or GONE decides how keyboard and touch
     * events change the padding.
     */
    private MessageContainerPanel containerPanel;

    /**
     * Its layout height is pinned to a pixel value in adjustPanelHeight and read as the starting
     * height by both panel animations.
     */
    private View framePanel;


    /**
     * Its bottom padding equals the height of the open keyboard or emoji panel, keeping the input
     * row above them.
     */
    private View viewContent;

    private AtEditText inputEditText;

    /**
     * Read from the "UserId" argument and compared with the signed-in account id, so that account
     * may delete other people's replies from the action menu.
     */
    private int userId;

    /**
     * Read from the "CommentId" argument and sent in the event posted when a reply is added.
     */
    private int commentId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_info;
    }


    @Override
    protected void onViewReady() {
        // Posted so it runs after layout, when framePanel has a measured height; the keyboard
        // listener is only registered once that height is above zero.
        framePanel.post(() -> adjustPanelHeight());
        // TYPE_NONE marks the first load, which showReplies handles like a refresh: it replaces
        // the data and puts the parent comment first.
        presenter.loadReplies(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        // Without arguments nothing is bound: no views are looked up and no adapter or listeners
        // are created.
        if (this.getArguments() == null) return;
        userId = this.getArguments().getInt("UserId");
        commentId = this.getArguments().getInt("CommentId");
        containerPanel = (MessageContainerPanel) view.findViewById(R.id.containerPanel);
        keyboardCacheDetector = (ControlKeyboardCacheDetector) view.findViewById(R.id.keyboardDetector);
        framePanel = view.findViewById(R.id.framePanel);
        viewContent = view.findViewById(R.id.viewContent);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        inputEditText = (AtEditText) view.findViewById(R.id.edInput);
        view.findViewById(R.id.ivEmoji).setOnClickListener(this);
        view.findViewById(R.id.ivSend).setOnClickListener(this);
        view.findViewById(R.id.ivAt).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // On each finger-down in the list, this hides the keyboard and slides the emoji panel away
        // if it is open; it returns false, so the touch still reaches the items for scrolling and
        // clicks.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    keyboardCacheDetector.hideKeyboard();
                    if (containerPanel.getVisibility() == View.VISIBLE) {
                        animateHidePanel();
                    }
                }
                return false;

            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });
        // The adapter starts empty; rows arrive through onCommentLoaded, showReplies and
        // onReplyAdded.
        commentAdapter = new AdapterMomentCommentInfoList(new ArrayList<>());
        commentAdapter.bindToRecyclerView(recyclerView);
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnItemLongClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        // Each further page is requested with TYPE_LOAD and appended in showReplies.
        commentAdapter.setOnLoadMoreListener(() -> requestLoadMore(), recyclerView);
    }


    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        keyboardCacheDetector.prepareInput();
    }

    @Override
    public void onKeyboardShown() {
        // Pads the content by the keyboard height and caches that height so the emoji panel later
        // opens at the same size; the panel is closed because the keyboard takes its place.
        viewContent.setPadding(0, 0, 0, keyboardCacheDetector.getKeyboardHeight());
        keyboardCacheDetector.saveKeyboardHeight();
        if (containerPanel.getVisibility() == View.VISIBLE) {
            containerPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height) {

    }

    @Override
    public void onKeyboardHidden() {
        // Padding is cleared only when the emoji panel is gone; if the panel is showing, it still
        // needs that room.
        if (containerPanel.getVisibility() == View.GONE) {
            viewContent.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The pressed position is captured, so each menu item acts on the comment that was
        // long-pressed.
        View.OnClickListener actionListener = (v) -> {
            onLongPressMenuClick(position, v);
        };
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_comment_menu, null, false);
        // The profile holds the user id as a string, so the comment's numeric uid is converted
        // before comparing, e.g. "42" against 42. Other people's comments get the full menu, and
        // the user's own comments get only delete.
        if (!getAccount().getProfile().getUserId().equals(String.valueOf(commentAdapter.getItem(position).getUid()))) {
            ItemViewBinder.bindTextItem(menuView, R.id.itemReply, MenuAction.MOMENT_COMMENT_REPLY, R.string.reply, actionListener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemReportUser, MenuAction.MOMENT_COMMENT_REPORT, R.string.report_user, actionListener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemReportContent, MenuAction.MOMENT_COMMENT_REPORT_CONTENT, R.string.report_content, actionListener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemHideUser, MenuAction.MOMENT_COMMENT_HIDE, R.string.hide, actionListener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemBlockItemUser, MenuAction.MOMENT_COMMENT_BLOCK, R.string.block_user, actionListener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemRemoveUser, MenuAction.MOMENT_COMMENT_REMOVE, R.string.remove, actionListener);
            MomentCommentInfo momentCommentInfo = commentAdapter.getItem(position);
            if (momentCommentInfo != null) {
                // The follow item is bound in the callback, so it appears only after the author's
                // profile has loaded.
                presenter.loadUserProfile(momentCommentInfo.getUser().getUid(), (module) -> bindFollowState(momentCommentInfo, menuView, actionListener, module));
            }
            // An empty translation means the original text is showing, so translate is offered;
            // otherwise original is offered to switch back.
            if (TextUtils.isEmpty(commentAdapter.getItem(position).getTranslateText())) {
                ItemViewBinder.bindTextItem(menuView, R.id.itemTranslate, MenuAction.MOMENT_COMMENT_TRANSLATE, R.string.translate, actionListener);
            } else {
                ItemViewBinder.bindTextItem(menuView, R.id.itemTranslate, MenuAction.MOMENT_COMMENT_ORIGINAL, R.string.original, actionListener);
            }
        } else {
            ItemViewBinder.bindTextItem(menuView, R.id.itemDelete, MenuAction.MOMENT_COMMENT_DELETE, R.string.delete, actionListener);
        }
        showMenuDialog(menuView);
        // Returning true consumes the long press, so it is not also handled as an item click.
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.ivAvatar) {
            // The avatar opens the profile of that row's author, built at launch time by
            // buildUserProfileIntent.
            startActivityFromFunction((activity) -> buildUserProfileIntent(position, activity));
        } else if (id == R.id.viewLike) {
            // Sends the current praise state. The counter changes only when updatePraise
            // reports the result.
            presenter.togglePraise(commentAdapter.getItem(position).getId(), position, commentAdapter.getItem(position).isIs_praise());
        } else if (id == R.id.ivExpand) {
            MomentCommentInfo momentCommentInfo = this.commentAdapter.getItem(position);
            if (momentCommentInfo != null) {
                // Clearing the translation shows the original again. The adapter position adds the
                // header count, e.g. data index 3 with one header refreshes adapter row 4.
                momentCommentInfo.setTranslateText("");
                commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
            }
        } else if (id == R.id.ivAction) {
            // The action button builds the same menu as a long press but routes clicks to
            // onMenuClick, where reply only opens the keyboard.
            View.OnClickListener actionListener = (v) -> {
                onMenuClick(position, v);
            };
            View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_comment_menu, null, false);
            if (!getAccount().getProfile().getUserId().equals(String.valueOf(commentAdapter.getItem(position).getUid()))) {
                ItemViewBinder.bindTextItem(menuView, R.id.itemReply, MenuAction.MOMENT_COMMENT_REPLY, R.string.reply, actionListener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemReportUser, MenuAction.MOMENT_COMMENT_REPORT, R.string.report_user, actionListener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemReportContent, MenuAction.MOMENT_COMMENT_REPORT_CONTENT, R.string.report_content, actionListener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemHideUser, MenuAction.MOMENT_COMMENT_HIDE, R.string.hide, actionListener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemBlockItemUser, MenuAction.MOMENT_COMMENT_BLOCK, R.string.block_user, actionListener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemRemoveUser, MenuAction.MOMENT_COMMENT_REMOVE, R.string.remove, actionListener);
                MomentCommentInfo momentCommentInfos = commentAdapter.getItem(position);
                if (momentCommentInfos != null) {
                    presenter.loadUserProfile(momentCommentInfos.getUser().getUid(), (module) -> bindFollowStateForReply(momentCommentInfos, menuView, actionListener, module));
                }
                if (TextUtils.isEmpty(commentAdapter.getItem(position).getTranslateText())) {
                    ItemViewBinder.bindTextItem(menuView, R.id.itemTranslate, MenuAction.MOMENT_COMMENT_TRANSLATE, R.string.translate, actionListener);
                } else {
                    ItemViewBinder.bindTextItem(menuView, R.id.itemTranslate, MenuAction.MOMENT_COMMENT_ORIGINAL, R.string.original, actionListener);
                }
                // The account whose id equals userId may also delete other people's replies from
                // this menu.
                if (getAccount().getProfile().getUserId().equals(String.valueOf(userId))) {
                    ItemViewBinder.bindTextItem(menuView, R.id.itemDelete, MenuAction.MOMENT_COMMENT_DELETE, R.string.delete, actionListener);
                }
            } else {
                ItemViewBinder.bindTextItem(menuView, R.id.itemDelete, MenuAction.MOMENT_COMMENT_DELETE, R.string.delete, actionListener);
            }
            showMenuDialog(menuView);
        }

    }

    /**
     * Stores the fetched follow flag on the comment, so a later onFollowChanged flips from the
     * server's value. It then labels the item Unfollow or Follow to match.
     */
    private static void bindFollowStateForReply(MomentCommentInfo comment, View menuView,
                                                View.OnClickListener actionListener, UserProfileModule module) {
        comment.getUser().setIs_follow(module.isIs_follow());
        if (comment.getUser().isIs_follow()) {
            ItemViewBinder.bindTextItem(menuView, R.id.itemFollowUser, MenuAction.MOMENT_COMMENT_FOLLOW, R.string.unfollow_room, actionListener);
        } else {
            ItemViewBinder.bindTextItem(menuView, R.id.itemFollowUser, MenuAction.MOMENT_COMMENT_FOLLOW, R.string.follow, actionListener);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Send always replies to the parent at index 0, using its id and uid; a null or empty
        // mention list becomes a new empty list, so the presenter never receives null.
        if (id == R.id.ivSend) {
            List<ChatRoomData.AtBean> atBeans = inputEditText.getAtList();
            if (atBeans == null || atBeans.isEmpty()) {
                presenter.sendReply(commentAdapter.getItem(0).getId(), commentAdapter.getItem(0).getUid(), new ArrayList<>(), inputEditText.getText().toString());
            } else {
                presenter.sendReply(commentAdapter.getItem(0).getId(), commentAdapter.getItem(0).getUid(), atBeans, inputEditText.getText().toString());
            }
        } else if (id == R.id.ivEmoji) {
            toggleEmojiPanel();
        } else if (id == R.id.ivAt) {
            showAtContactDialog();
        }
    }

    @Override
    public void onCommentAdded(MomentCommentAddModule module) {
        // Code 1 carries the thread's commentId and the new reply so listeners elsewhere can add
        // it.
        EventBus.getDefault().post(new MomentCommentPosition(1, commentId, module.getInfo()));
        MomentCommentInfo momentCommentInfo = this.commentAdapter.getItem(0);
        if (momentCommentInfo != null) {
            // Increments the parent's reply count on row 0, e.g. 5 becomes 6.
            momentCommentInfo.setSum_reply(momentCommentInfo.getSum_reply() + 1);
            commentAdapter.notifyItemChanged(0);
        }
        // The new reply goes in at index 1, directly under the parent, and the input is cleared
        // afterwards.
        commentAdapter.addData(1, module.getInfo());
        inputEditText.setText("");
    }

    @Override
    public void showReplies(MomentCommentReplyListModule commentListInfos, LoadType loadType) {
        // A failed request (null) only ends the load-more, so it can be tried again.
        if (commentListInfos == null) {
            // This is the only path that calls loadMoreFail.
            commentAdapter.loadMoreFail();
            return;
        }
        // A first load or refresh marks the parent type 1, puts it at the head of the reply list
        // and replaces all data; a load-more page is appended.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            if (commentListInfos.getInfo() != null) {
                commentListInfos.getInfo().setType(1);
                commentListInfos.getList().add(0, commentListInfos.getInfo());
            }
            commentAdapter.setNewData(commentListInfos.getList());
        } else {
            commentAdapter.addData(commentListInfos.getList());
        }

        // An empty page ends paging. For example, a refresh that returns the parent and no replies
        // still has size 1 and completes normally, and a later TYPE_LOAD page of size 0 calls
        // loadMoreEnd.
        if (commentListInfos.getList().size() > 0) {
            commentAdapter.loadMoreComplete();
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onUserBlocked(MomentCommentInfo comment, int remove) {
        List<MomentCommentInfo> list = this.commentAdapter.getData();
        // Walking from the end keeps the indexes still to be visited valid while removeItem
        // deletes rows. Every row by the same uid is removed, and index 0 is reached last, so if
        // the parent is by that user it is handled after the replies by clearing the list and
        // finishing the activity.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getUser().getUid() == comment.getUser().getUid()) {
                removeItem(i);
            }
        }
        // The code passed to restrictUser selects the toast: 1 shows hide, 2 shows remove, and any
        // other value shows block.
        if (remove == 1) {
            ContextHelper.showToastFromResource(R.string.hide_success, Toast.LENGTH_LONG);
        } else if (remove == 2) {
            ContextHelper.showToastFromResource(R.string.remove_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onFollowChanged(MomentCommentInfo comment) {
        // The local flag is flipped after the presenter confirms; it starts from the server's
        // value stored by bindFollowState or bindFollowStateForReply.
        comment.getUser().setIs_follow(!comment.getUser().isIs_follow());
        if (comment.getUser().isIs_follow()) {
            ContextHelper.showToastFromResource(R.string.follow_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToastFromResource(R.string.unfollow_success, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void updatePraise(int position, boolean is_praise) {
        // The counter moves by one each way, e.g. 10 becomes 11 when is_praise is true and 9 when
        // it is false. The row is refreshed at the data position plus the header count.
        MomentCommentInfo momentCommentInfo = this.commentAdapter.getItem(position);
        if (momentCommentInfo != null) {
            momentCommentInfo.setIs_praise(is_praise);
            momentCommentInfo.setSum_praise(is_praise ? momentCommentInfo.getSum_praise() + 1 : momentCommentInfo.getSum_praise() - 1);
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }
    }

    private static void bindFollowState(MomentCommentInfo comment, View menuView,
                                        View.OnClickListener actionListener, UserProfileModule module) {
        // Stores the fetched follow flag on the comment, so a later onFollowChanged flips from the
        // server's value, then labels the item Unfollow or Follow to match.
        comment.getUser().setIs_follow(module.isIs_follow());
        if (comment.getUser().isIs_follow()) {
            ItemViewBinder.bindTextItem(menuView, R.id.itemFollowUser, MenuAction.MOMENT_COMMENT_FOLLOW, R.string.unfollow_room, actionListener);
        } else {
            ItemViewBinder.bindTextItem(menuView, R.id.itemFollowUser, MenuAction.MOMENT_COMMENT_FOLLOW, R.string.follow, actionListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard when the fragment leaves the foreground.
        keyboardCacheDetector.dismissKeyboard();
    }

    @Override
    public void removeItem(int position) {
        // Index 0 is the parent: its event (code 3) is posted before the list is cleared, because
        // it reads item 0, and then the activity is finished since the thread no longer exists.
        if (position == 0) {
            EventBus.getDefault().post(new MomentCommentPosition(3, commentAdapter.getItem(0)));
            commentAdapter.getData().clear();
            commentAdapter.notifyDataSetChanged();
            if (getActivity() != null) {
                ActivityUtils.finish(getActivity());
            }
        } else {
            // Removing a reply lowers the parent's count, e.g. 6 becomes 5, and refreshes row 0.
            commentAdapter.remove(position);
            commentAdapter.getItem(0).setSum_reply(commentAdapter.getItem(0).getSum_reply() - 1);
            commentAdapter.notifyItemChanged(0);
            MomentCommentInfo momentCommentInfo = null;
            // The event (code 2) carries the parent id and the new first reply at index 1, or null
            // when the item count shows that only the parent remains.
            if (commentAdapter.getItemCount() > 1) {
                momentCommentInfo = commentAdapter.getItem(1);
            }
            EventBus.getDefault().post(new MomentCommentPosition(2, commentAdapter.getItem(0).getId(), momentCommentInfo));
        }
    }

    private void onMenuClick(int position, View view) {
        // The menu is closed before any action runs.
        hideMenu();
        int id = view.getId();
        if (id == R.id.itemReply) {
            // Reply here only opens the keyboard; the text is later sent to the parent by the send
            // button.
            keyboardCacheDetector.showKeyboard();
            inputEditText.requestFocus();
        } else if (id == R.id.itemReportUser || id == R.id.itemReportContent) {
            MomentCommentInfo momentCommentInfo = commentAdapter.getItem(position);
            if (momentCommentInfo != null) {
                startActivityFromFunction((activity) -> buildReportIntent(momentCommentInfo, activity));
            }
        } else if (id == R.id.itemHideUser) {
            MomentCommentInfo momentCommentInfoHide = commentAdapter.getItem(position);
            // The codes 1, 2 and 0 come back in onUserBlocked, where they select the hide,
            // remove and block toasts.
            presenter.restrictUser(momentCommentInfoHide, 1);
        } else if (id == R.id.itemRemoveUser) {
            MomentCommentInfo momentCommentInfoRemove = commentAdapter.getItem(position);
            presenter.restrictUser(momentCommentInfoRemove, 2);
        } else if (id == R.id.itemBlockItemUser) {
            MomentCommentInfo momentCommentInfoBlock = commentAdapter.getItem(position);
            presenter.restrictUser(momentCommentInfoBlock, 0);
        } else if (id == R.id.itemFollowUser) {
            MomentCommentInfo momentCommentInfoFollow = commentAdapter.getItem(position);
            presenter.toggleFollow(momentCommentInfoFollow);
        } else if (id == R.id.itemDelete) {
            MomentCommentInfo momentCommentInfoDelete = commentAdapter.getItem(position);
            if (momentCommentInfoDelete != null) {
                // The confirmation dialog needs the foreground activity; when there is none,
                // nothing is shown and nothing is deleted.
                Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
                if (activity == null) return;
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.delete_moment_confirmation),
                        ContextHelper.getString(R.string.yes), new ClickDeleteListener(this, momentCommentInfoDelete, position),
                        null, null, ContextHelper.getString(R.string.no), null);
            }
        }
    }

    @Override
    public void addAtUser(String username, int uid) {
        // Closes the mention picker, then inserts "@" and the name with its uid, so getAtList
        // returns it when the reply is sent.
        FragmentAddUtils.dismissDialog(getChildFragmentManager(), "at_contact_list_dialog");
        inputEditText.insertMention("@", username, uid);
        inputEditText.requestFocus();
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object does not implement
        // MomentCommentInfoPresenterContract.
        setPresenterView((MomentCommentInfoPresenterContract) presenter);
    }

    @Override
    public void handleMomentAction(Smile smile) {
        try {
            // Inserts the smile's name at the cursor or replaces the selected text, covers it with
            // an image span sized by the text_18 dimension, and moves the cursor after it. For
            // example, a 3-character name inserted at cursor 2 spans 2 to 5 and leaves the cursor
            // at 5.
            SpannableStringBuilder builder = new SpannableStringBuilder(inputEditText.getText());
            int start = inputEditText.getSelectionStart();
            int end = inputEditText.getSelectionEnd();
            // A selection beyond the end of the text falls back to 0, e.g. a start of 7 in
            // 5-character text becomes 0.
            if (builder.length() < start) {
                start = 0;
            }
            if (builder.length() < end) {
                end = 0;
            }
            if (start == end) {
                builder.insert(start, smile.name);
            } else {
                builder.replace(start, end, smile.name);
            }
            ImageSpan span = SmileyRegistry.getSmileySpan(smile.name, ContextHelper.getAppContext().getResources().getDimensionPixelSize(R.dimen.text_18));
            // If no span is found for the name, the plain name text stays in the input.
            if (span != null) {
                builder.setSpan(span, start, start + smile.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int newPos = start + smile.name.length();
            // The SPANNABLE buffer type keeps the image span in the field.
            inputEditText.setText(builder, TextView.BufferType.SPANNABLE);
            inputEditText.setSelection(newPos, newPos);
            inputEditText.requestFocus();
        } catch (Exception ex) {
            // Failures are logged, not thrown.
            LogHelper.error(ex);
        }
    }

    public void setPresenterView(MomentCommentInfoPresenterContract presenter) {
        this.presenter = presenter;
        // The presenter is registered as an observer so it receives this fragment's lifecycle
        // events.
        this.getLifecycle().addObserver(this.presenter);
    }

    /**
     * Package-level access lets the two delete listeners reach the private presenter.
     */
    static MomentCommentInfoPresenterContract getPresenter(MomentCommentFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Of the three stored arguments, initControls reads "CommentId" and "UserId".
     */
    public static MomentCommentFragment newInstance(int id, int commentId, int userId) {
        Bundle arguments = new Bundle();
        MomentCommentFragment fragment = new MomentCommentFragment();
        arguments.putInt("Id", id);
        arguments.putInt("CommentId", commentId);
        arguments.putInt("UserId", userId);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void requestLoadMore() {
        // Called by the adapter's load-more listener; the resulting page is appended in
        // showReplies.
        presenter.loadReplies(LoadType.TYPE_LOAD);
    }

    private void adjustPanelHeight() {
        // Replaces any match-parent or wrap-content setting with the measured pixel height, which
        // the animations use as their start; keyboard callbacks begin only after this.
        if (framePanel.getHeight() > 0) {
            framePanel.getLayoutParams().height = framePanel.getHeight();
            keyboardCacheDetector.addListener(this);
        }
    }

    private void animateHidePanel() {
        // The value moves between start minus the keyboard height and start. With a 1600 px frame
        // and a 700 px keyboard it lies between 900 and 1600, so the padding goes from 700 to 0
        // and the panel is set GONE at the end.
        final int start = framePanel.getLayoutParams().height;
        final int end = start - keyboardCacheDetector.getKeyboardHeight();
        AnimatorHelper.animatorBottomUp(end, start, (animator) -> onHideAnimationUpdate(start, animator),
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // The panel is hidden only after the animation, so it stays visible while
                        // it shrinks.
                        containerPanel.setVisibility(View.GONE);


                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    private void onHideAnimationUpdate(int originHeight, ValueAnimator animation) {
        int current = (Integer) animation.getAnimatedValue();
        // Padding is the distance from the frame's pinned height, e.g. current 1200 with origin
        // 1600 gives 400, and it is applied to both the content and the panel.
        int padding = Math.abs(originHeight - current);
        viewContent.setPadding(0, 0, 0, padding);

        containerPanel.setLayoutParams(padding);

    }

    private void toggleEmojiPanel() {
        // The emoji fragment is created once, with a presenter, and looked up by tag afterwards,
        // so repeated taps do not add duplicates.
        EmojiFragment emojiFragment = (EmojiFragment) getChildFragmentManager().findFragmentByTag(InputMode.EMOJI.toString());
        if (emojiFragment == null) {
            emojiFragment = EmojiFragment.newInstance();
            new MessageEmojiPresenter(emojiFragment);
            FragmentAddUtils.addFragmentWithTag(getChildFragmentManager().beginTransaction(), emojiFragment, R.id.containerPanel, InputMode.EMOJI.toString());
        }
        // There are three cases. With the keyboard hidden and the panel gone, the panel slides in.
        // With the keyboard hidden and the panel showing, the keyboard comes back. With the
        // keyboard showing, it is hidden and the panel is shown at once at the cached keyboard
        // height.
        if (keyboardCacheDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            if (containerPanel.getVisibility() == View.GONE) {
                animateShowPanel();
            } else {
                // The panel stays visible here; onKeyboardShown hides it when the keyboard
                // appears.
                inputEditText.requestFocus();
                keyboardCacheDetector.showKeyboard();
            }
        } else {
            keyboardCacheDetector.hideKeyboard();
            containerPanel.setLayoutParams(keyboardCacheDetector.getKeyboardHeight());
            if (containerPanel.getVisibility() == View.GONE) {
                containerPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void animateShowPanel() {
        // Runs the hide animation in reverse: the panel is made visible when the animation starts
        // and grows as the padding rises from 0 to the keyboard height.
        final int start = framePanel.getLayoutParams().height;
        final int end = start - keyboardCacheDetector.getKeyboardHeight();
        AnimatorHelper.animatorBottomUp(start, end, (animator) -> onShowAnimationUpdate(start, animator), new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                containerPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void showAtContactDialog() {
        // The picker is added only when no dialog with this tag exists, so repeated taps open a
        // single copy.
        AtContactListDialog dialog = (AtContactListDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "at_contact_list_dialog");
        if (dialog == null) {
            dialog = AtContactListDialog.newInstance(2);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "at_contact_list_dialog");
        }
    }

    private void onShowAnimationUpdate(int originHeight, ValueAnimator animation) {
        int current = (Integer) animation.getAnimatedValue();
        // The same padding rule as the hide animation, so both directions place the content and
        // panel alike.
        int padding = Math.abs(originHeight - current);
        viewContent.setPadding(0, 0, 0, padding);
        containerPanel.setLayoutParams(padding);

    }

    private void onLongPressMenuClick(int position, View view) {
        hideMenu();
        int id = view.getId();
        // Unlike the action menu, reply here clears the input, tags it with the comment id and
        // pre-fills an @mention of the comment's author.
        if (id == R.id.itemReply) {
            keyboardCacheDetector.showKeyboard();
            MomentCommentInfo momentCommentInfo = commentAdapter.getItem(position);
            if (momentCommentInfo != null) {
                inputEditText.setText("");
                inputEditText.setTag(momentCommentInfo.getId());
                inputEditText.insertMention("@", momentCommentInfo.getUser().getNickname(), momentCommentInfo.getUid());
                inputEditText.requestFocus();
            }
        } else if (id == R.id.itemReportUser || id == R.id.itemReportContent) {
            MomentCommentInfo reportedComment = commentAdapter.getItem(position);
            if (reportedComment != null) {
                startActivityFromFunction((activity) -> buildReportIntentFromLongPress(reportedComment, activity));
            }
        } else if (id == R.id.itemHideUser) {
            MomentCommentInfo momentCommentInfoHide = commentAdapter.getItem(position);
            presenter.restrictUser(momentCommentInfoHide, 1);
        } else if (id == R.id.itemRemoveUser) {
            MomentCommentInfo momentCommentInfoRemove = commentAdapter.getItem(position);
            presenter.restrictUser(momentCommentInfoRemove, 2);
        } else if (id == R.id.itemBlockItemUser) {
            MomentCommentInfo momentCommentInfoBlock = commentAdapter.getItem(position);
            presenter.restrictUser(momentCommentInfoBlock, 0);
        } else if (id == R.id.itemFollowUser) {
            // Toggles following for this comment's author; onFollowChanged then flips the local
            // flag and shows the toast.
            MomentCommentInfo storyInfoFollow = commentAdapter.getItem(position);
            presenter.toggleFollow(storyInfoFollow);
        } else if (id == R.id.itemDelete) {
            MomentCommentInfo momentCommentInfoDelete = commentAdapter.getItem(position);
            if (momentCommentInfoDelete != null) {
                // As in onMenuClick, there is no dialog and no deletion when no activity is in the
                // foreground.
                Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
                if (activity == null) return;
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.delete_moment_confirmation),
                        ContextHelper.getString(R.string.yes), new LongPressDeleteListener(this, momentCommentInfoDelete, position),
                        null, null, ContextHelper.getString(R.string.no), null);
            }
        }
    }

    private static Intent buildReportIntent(MomentCommentInfo contentInfo, Activity activity) {
        // Opens the report screen for this comment's id.
        return ActivityUserReport.createIntent(activity, 4, contentInfo.getId());
    }

    private static Intent buildReportIntentFromLongPress(MomentCommentInfo contentInfo, Activity activity) {
        return ActivityUserReport.createIntent(activity, 4, contentInfo.getId());
    }

    private Intent buildUserProfileIntent(int position, Activity activity) {
        // Looks up the row's author when the activity launches, not when the avatar was tapped.
        return ProfileNavigator.getProfileIntent(activity, commentAdapter.getItem(position).getUser().getUid());
    }

    @Override
    public void onRepliesLoaded(MomentCommentReplyListModule module, LoadType loadType) {
        // Loaded pages go through showReplies, so a null module fails the load-more there.
        showReplies(module, loadType);
    }

    @Override
    public void onLikeChanged(int position, boolean select) {
        // Like results go through updatePraise, which moves the counter by one.
        updatePraise(position, select);
    }

    /**
     * The parent comment stands at index 0, marked type 1.
     */
    @Override
    public void onCommentLoaded(MomentCommentInfo info) {
        info.setType(1);
        // An empty list gets the parent appended; otherwise index 0 is replaced, so reloading does
        // not duplicate the parent.
        if (commentAdapter.getData().isEmpty()) {
            commentAdapter.addData(info);
        } else {
            commentAdapter.setData(0, info);
        }
    }

    @Override
    public void onReplyAdded(MomentCommentInfo info, int position) {
        // The reply is inserted at the presenter's index without changing the parent's reply
        // count.
        commentAdapter.addData(position, info);
    }

    @Override
    public void insertSmile(Smile smile) {
        // Selected smiles go through handleMomentAction, which inserts them at the cursor.
        handleMomentAction(smile);
    }

    @Override
    public void onSmileSelected(String smileId, int position) {
        // Passes smileId as the username and position as the uid to addAtUser.
        addAtUser(smileId, position);
    }

    @Override
    public void removeReply(int position) {
        // Goes through removeItem, so position 0 removes the parent and closes the screen.
        removeItem(position);
    }
}
